/*
 * Lists accounts in a RecyclerView whose rows can be dragged to reorder or swiped away. Each row
 * shows the name, currency, balance, movement count, an icon and a color card resolved by resource
 * name, plus a drag handle. The ItemTouchAdapter callbacks edit the accounts list in place and
 * notify the RecyclerView, so list order is on-screen order. Tapping a row opens a screen for that
 * account through clickActivity. Dragging starts through callbackActivity's touch helper.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarCuenta;
import com.fentavo.expenless.Actividades.ActivityCuenta;
import com.fentavo.expenless.Actividades.ActivityTarjeta;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import app.util.FinanzasUtil;

import app.touch.ItemTouchAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public final class AccountListAdapter extends RecyclerView.Adapter
        implements ItemTouchAdapter {

    /**
     * Source of the resources, colors and package name used to resolve icons.
     */
    public final ActivityCuenta hostActivity;
    /**
     * Set after construction. While it is null, row taps do nothing.
     */
    public ActivityCuenta clickActivity;
    /**
     * Shared list changed in place by moves and dismissals. Adapter positions index it directly.
     */
    public List<DTCuenta> accounts;
    /**
     * Owns the touch callback and ItemTouchHelper that DragTouchListener uses to start drags.
     */
    public final ActivityCuenta callbackActivity;

    /**
     * Removes the item from the data first, then notifies only that position, so the other rows
     * shift with an animation instead of a full rebind.
     */
    @Override
    public final void onItemDismiss(int position) {
        accounts.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Moves one item by adjacent swaps, which shifts the items in between by one. From 1 to 4, the
     * swaps are (1,2), (2,3) and (3,4), so the item ends at 4 and the old items 2 to 4 move up to
     * 1 to 3.
     */
    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; ++i) {
                Collections.swap(accounts, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; --i) {
                Collections.swap(accounts, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {

        View view = ViewInflater.inflate(parent, 2131558721, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder viewHolder = (AccountViewHolder) holder;
        TextView nameView = viewHolder.nameView;
        nameView.setText(accounts.get(position).getCuentaNombre());

        int blackWhiteId = hostActivity.getResources().getColor(2131099978);
        nameView.setTextColor(blackWhiteId);

        String currency = accounts.get(position)
                .getCuentaMonedaDescripcion();
        TextView currencyView = viewHolder.currencyView;
        currencyView.setText(currency);
        BigDecimal initialBalance = accounts.get(position).getCuentaSaldoIni();
        BigDecimal balance = accounts.get(position).getCuentaSaldo();
        // The shown balance is the initial plus the current balance. If either is null, the view
        // is cleared.
        if (initialBalance != null && balance != null){
            String text = accounts.get(position).getCuentaMonedaSimbolo() + " " +
                    FinanzasUtil.formatAmount(initialBalance.add(balance));

            TextView balanceView = viewHolder.balanceView;
            balanceView.setText(text);
        } else {
            viewHolder.balanceView.setText("");
        }

        String label = hostActivity.getResources().getString(2131951924);
        String text2 = accounts.get(position).getCuentaCantMovimientos() + " " +
                label;
        TextView countView = viewHolder.countView;
        countView.setText(text2);

        View itemView = viewHolder.itemView;
        Resources res = itemView.getResources();

        String icon = "drawable";

        // getIdentifier looks up the stored icon name as a drawable in this package and returns 0
        // when no such drawable exists.
        int iconId = hostActivity.getResources()
                .getIdentifier(accounts.get(position).getCuentaIcono(),
                        icon, hostActivity.getPackageName());

        ImageView iconView = viewHolder.iconView;
        iconView.setImageResource(iconId);

        String color = accounts.get(position).getCuentaCircleColor();
        String typeColor = "color";

        // The stored color name must name a color resource in this package, since the looked-up id
        // goes straight to getColor.
        int cardColor = res.getColor(
                hostActivity.getResources().getIdentifier(color,
                        typeColor,
                        hostActivity.getPackageName()));
        CardView colorCard = viewHolder.colorCard;
        colorCard.setCardBackgroundColor(cardColor);

        // A fresh listener on each bind ties the handle to the holder being bound.
        DragTouchListener handleIconListener = new DragTouchListener(this, viewHolder);
        ImageView handleIcon = viewHolder.handleIcon;
        handleIcon.setOnTouchListener(handleIconListener);
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    /**
     * Ids equal positions, so an account's id changes when it is moved or when a row above it is
     * removed.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * clickActivity is not set here and must be assigned for row taps to work.
     */
    public AccountListAdapter(ActivityCuenta ctx, List list, ActivityCuenta callbackActivity) {
        hostActivity = ctx;
        accounts = list;
        LayoutInflater.from(ctx);
        this.callbackActivity = callbackActivity;
    }

    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView currencyView;
        public final TextView balanceView;
        public final TextView countView;
        public final ImageView iconView;
        public final CardView colorCard;
        public final ImageView handleIcon;

        public AccountViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131363134);
            currencyView = itemView.findViewById(2131362427);
            balanceView = itemView.findViewById(2131363385);
            countView = itemView.findViewById(2131362209);
            iconView = itemView.findViewById(2131362747);
            colorCard = itemView.findViewById(2131362743);
            handleIcon = itemView.findViewById(2131362757);

            // The listener is set once per holder. The position is read at click time, so it
            // follows moves and removals made after binding.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public final void onClick(View it) {
                            int position = getBindingAdapterPosition();
                            ComponentActivity clickActivity = AccountListAdapter.this.clickActivity;
                            // Taps are ignored until clickActivity is set, and also while the
                            // holder has no adapter position.
                            if (clickActivity == null) return;

                            if (position == RecyclerView.NO_POSITION) return;

                            DTCuenta cuenta = accounts.get(position);
                            // Card accounts open ActivityTarjeta and other accounts open
                            // ActivityAgregarCuenta. Both receive the account id and report back
                            // under request code 18.
                            Intent intent = new Intent(clickActivity, cuenta.isCuentaEsTarjeta() ? ActivityTarjeta.class : ActivityAgregarCuenta.class);
                            intent.putExtra("ParamCuenta", cuenta.getCuentaId());
                            clickActivity.startActivityForResult(intent, 18);
                        }
                    });
        }
    }

}
