/*
 * Shows transfers between two accounts as RecyclerView cards. Each card has the origin and
 * destination descriptions, an outgoing origin amount in the expense color and an incoming
 * destination amount in the income color, each with its own currency symbol. Date and time format
 * codes are read from preferences once in the constructor, while the show-time setting is read
 * again on every bind. Each card is tinted with the origin account's color, found by resource
 * name, and gets a click listener that carries the caller's TransferListener and that row's
 * transfer.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.Date;
import java.util.List;

// region TransferAdapter

public final class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DTTransferencia> transfers;
    public final TransferListener listener;
    public final Context context;
    /**
     * Both codes default to 1 and are fixed at construction, so a preference change only takes
     * effect in a newly built adapter.
     */
    public final int dateFormat, timeFormat;

    public TransferAdapter(Context appContext,
                           final List<DTTransferencia> transfers,
                           TransferListener listener) {
        this.context = appContext;
        this.transfers = transfers;
        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref",
                Context.MODE_PRIVATE);
        this.dateFormat = sharedPrefs.getInt("FechaFormato", 1);
        this.timeFormat = sharedPrefs.getInt("HoraFormato", 1);
        this.listener = listener;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    /**
     * Callback handed to the click listener of each transfer item.
     */
    public interface TransferListener {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewInflater.inflate(parent, R.layout.mvertransferencia_item, parent, false);
        return new TransferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Resources res = context.getResources();
        ((TransferViewHolder) holder).originDescription.
                setText(transfers.get(position).getCuentaOrigenDescripcion());

        String s = transfers.get(position).getCuentaDestinoDescripcion();
        ((TransferViewHolder) holder).destinationDescription.setText(s);

        // The origin leg shows as an outflow and the destination leg as an inflow: amounts
        // formatted as A and B with symbols S and T read "- A S" and "+ B T". Each side keeps its
        // own symbol, since the origin and destination amounts and currencies are read separately.
        String originAmount = "- " + FinanzasUtil.formatAmount(
                transfers.get(position).getMovimientoOrigenMonto()) + " " +
                transfers.get(position).getCuentaOrigenMonedaSimbolo();

        ((TransferViewHolder) holder).originAmount.
                setText(originAmount);

        String destinationAmount = "+ " + FinanzasUtil.formatAmount(    transfers.get(position).getMovimientoDestinoMonto()) +
        " " + transfers.get(position).getCuentaDestinoMonedaSimbolo();
        ((TransferViewHolder) holder).destinationAmount.setText(destinationAmount);

        ((TransferViewHolder) holder).originAmount.
                setTextColor(res.getColor(R.color.expense));
        ((TransferViewHolder) holder).destinationAmount.
                setTextColor(res.getColor(R.color.income));

        Date tDate = transfers.get(position).getTransferenciaFecha();
        ((TransferViewHolder) holder).date.
                setText(String.valueOf( DateUtils.formatDate(dateFormat, tDate)));
        // Time
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisFinanzasPref",
                Context.MODE_PRIVATE);
        // The time is shown by default when the preference has never been written. The view is
        // hidden when the setting is off and made visible again when it is on, so recycled rows
        // switch correctly.
        boolean showTime = sharedPreferences.getBoolean("ShowTimeTransactions", true);

        if (showTime) {
            // The time comes from the same transfer date value as the date text and uses the
            // cached time format.
            Date tTime = transfers.get(position).getTransferenciaFecha();
            ((TransferViewHolder)holder).time.setText(DateUtils.formatTime(timeFormat, tTime));
            ((TransferViewHolder)holder).time.setVisibility(View.VISIBLE);
        }
        else {
            ((TransferViewHolder)holder).time.setVisibility(View.GONE);
        }

        DTTransferencia tran = transfers.get(position);
        // A new listener on each bind ties the click to the transfer now at this position rather
        // than to the row the holder showed before.
        holder.itemView.setOnClickListener(new TransferEditClickListener(listener, tran));

        // The origin account's color name is looked up among this package's color resources, so it
        // has to match a defined color resource.
        final int color = res.getColor(res.getIdentifier(
                transfers.get(position).getCuentaOrigenColor(), "color",
                context.getPackageName()));

        ((TransferViewHolder)holder).card.setCardBackgroundColor(color);

    }

    @Override
    public final int getItemCount() {
        return transfers.size();
    }

    /**
     * RecyclerView ViewHolder for displaying a transfer movement in the list.
     */
    public static final class TransferViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView
                originDescription,
                destinationDescription,
                originAmount,
                destinationAmount,
                date,
                time;

        /**
         * Views are found once per inflated row so that binding only sets text, visibility and
         * colors.
         */
        public TransferViewHolder(final View view) {
            super(view);
            this.originDescription = view.findViewById(R.id.ItemOriginDescription);
            this.destinationDescription = view.findViewById(R.id.ItemDestinationDescription);
            this.originAmount = view.findViewById(R.id.ItemAmountFrom);
            this.destinationAmount = view.findViewById(R.id.ItemAmountTo);
            this.date = view.findViewById(R.id.transfer_date);
            this.time = view.findViewById(R.id.tv_time);
            ConstraintLayout layout = view.findViewById(R.id.conlLayMovProg);
            this.card = view.findViewById(R.id.cardView);
        }
    }
}
// endregion
