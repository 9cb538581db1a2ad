/*
 * Renders scheduled movements as RecyclerView cards, in a light or full row layout chosen by the
 * compact flag. There is no constructor, so callers must set the public movements, context,
 * account and compact fields before the list binds. Binding looks up the icon and card color by
 * resource name from each movement. It colors the amount as expense or income and appends the
 * account's currency symbol. In the full layout it also builds a localized schedule sentence from
 * the recurrence frequency, the start date and an optional end date.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.util.Date;
import java.util.List;

// region ScheduledMovementAdapter

public final class ScheduledMovementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions index straight into this list, and its size is the item count.
     */
    public List<DTMovimientoProgramado> movements;
    /**
     * True picks the light row layout when holders are created and skips the category and schedule
     * text when binding.
     */
    public boolean compact;
    public Context context;
    /**
     * Its currency symbol is appended to every amount, so it must be set before the first bind.
     */
    public DTCuenta account;

    /**
     * Looks up the row views once per inflated layout so that binding only sets text, images and
     * colors.
     */
    public static final class ScheduledMovementViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount, description, category, details, quantity;
        public final ImageView icon;
        public final CardView cardView;

        public ScheduledMovementViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cardView);
            this.icon = itemView.findViewById(R.id.subc_Image);
            this.description = itemView.findViewById(R.id.tvDescriptionMovProg);
            this.category = itemView.findViewById(R.id.tvCategoryMovProg);
            TextView secondaryText = itemView.findViewById(2131363533);
            this.details = itemView.findViewById(R.id.tvDetailsMovProg);
            this.amount = itemView.findViewById(R.id.tvAmountMovProg);
            ConstraintLayout layout = itemView.findViewById(R.id.conlLayMovProg);
            this.quantity = itemView.findViewById(R.id.tvQuantity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so RecyclerView may reuse any holder for any position.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The layout is chosen from compact as it stands when each holder is created.
        if (compact) {
            return new ScheduledMovementAdapter.ScheduledMovementViewHolder(
                    ViewInflater.inflate(parent, R.layout.mmovimientos_programados_item_light, parent, false));
        }
        return new ScheduledMovementAdapter.ScheduledMovementViewHolder(
                ViewInflater.inflate(parent, R.layout.mmovimientos_programados_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Resources res = context.getResources();
        ((ScheduledMovementViewHolder) holder).amount.setText(FinanzasUtil.formatAmount(            movements.get(position).getMovimientoProgramadoMontoTotal()));

        // Icon and color are resolved by name at bind time; getIdentifier returns 0 when no
        // resource of that name and type exists in the app package.
        int icon = context.getResources().getIdentifier(
                movements.get(position).getMovimientoProgramadoSubCategoriaIcono(), "drawable",
                context.getPackageName());
        ((ScheduledMovementViewHolder) holder).icon.setImageResource(icon);

        final int colorId = res.getIdentifier(movements.get(position).getMovimientoSubCategoriaCircleColor(), "color", context.getPackageName());
        final int color = res.getColor(colorId);

        ((ScheduledMovementViewHolder)holder).cardView.setCardBackgroundColor(color);

        int qty = movements.get(position).getMovimientoProgramadoCantidad();

        // The quantity badge appears only for counts above one, e.g. 3 shows "x3". It is hidden
        // explicitly otherwise, so that a recycled holder does not keep an earlier row's badge.
        if (qty > 1) {
            ((ScheduledMovementViewHolder)holder).quantity.setVisibility(View.VISIBLE);
            ((ScheduledMovementViewHolder)holder).quantity.setText("x" + movements.get(position).getMovimientoProgramadoCantidad());
        }
        else {
            ((ScheduledMovementViewHolder)holder).quantity.setVisibility(View.GONE);
        }
        String description = movements.get(position).getMovimientoProgramadoDescripcion();
        // A row without its own description shows its subcategory name instead.
        if (description == null || description.equals("")) {
            ((ScheduledMovementViewHolder)holder).description.setText(
                    movements.get(position).getMovimientoProgramadoSubCategoriaNombre());
        }
        else
            ((ScheduledMovementViewHolder)holder).description.setText(description);

        // A category sign of -1 marks an expense and uses the expense color, and any other sign
        // uses the income color. Both branches replace the amount text set earlier with the
        // formatted amount, a space and the account's currency symbol.
        if (movements.get(position).getMovimientoProgramadoCategoriaSigno() == - 1) {
            ((ScheduledMovementViewHolder)holder).amount.setTextColor(context.getResources().getColor(R.color.expense));
            ((ScheduledMovementViewHolder)holder).amount.setText( FinanzasUtil.formatAmount(
                movements.get(position).getMovimientoProgramadoMontoTotal()) + " " + account.getCuentaMonedaSimbolo());
        }
        else {
            ((ScheduledMovementViewHolder)holder).amount.setTextColor(context.getResources().getColor(R.color.income));
            ((ScheduledMovementViewHolder)holder).amount.setText( FinanzasUtil.formatAmount(
                movements.get(position).getMovimientoProgramadoMontoTotal()) + " " + account.getCuentaMonedaSimbolo());
        }
        // Category and schedule details are filled only in the full layout.
        if (!compact) {
            String category = movements.get(position).getMovimientoProgramadoCategoriaNombre();
            ((ScheduledMovementViewHolder)holder).category.setText(category);

            int day = movements.get(position).getMovimientoProgramadoDia();
            int month = movements.get(position).getMovimientoProgramadoMes();
            int year = movements.get(position).getMovimientoProgramadoAnio();
            int frequency = movements.get(position).getMovimientoProgramadoFrecuencia();
            Date movFin = movements.get(position).getMovimientoProgramadoFin();

            // The date format code is read from preferences on every bind, defaulting to 1 when
            // unset. It is used for both the start date and the end date.
            SharedPreferences sharedPreferences = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            int dateFormat = sharedPreferences.getInt("FechaFormato", 1);

            // Day, month and year are combined into one Date so that the weekday and month names
            // can be formatted for the current locale.
            Date date = DateUtils.createDate(day, month, year);
            // Form date text
            String dayOfWeek = (String) DateFormat.format("EEEE", date);
            String monthString = (String) DateFormat.format("MMMM", date);
            String dayNumber = String.valueOf(day);
            String monthNumber = String.valueOf(month);
            String yearNumber = String.valueOf(year);
            String mDate = DateUtils.formatDate(dateFormat, DateUtils.createDate(day, month, year) );
            // Day number, the From text and the full month name are joined by spaces, e.g. for day
            // 5 of a March date: 5, the From text, then March.
            String dateDA = new StringBuilder(dayNumber).append(" ").append(res.getString(R.string.From))
                    .append(" ").append(monthString).toString();
            String text_daily = res.getString(R.string.Monthly_daily);
            String text_days = res.getString(R.string.Monthly_days);
            String text_weekly = res.getString(R.string.Weekly);
            String text_once_month = res.getString(R.string.Once_a_month);
            String dateMONTHLY = text_once_month + " " + mDate;
            String on = res.getString(R.string.On);
            String text_two_weeks = res.getString(R.string.Two_weeks);
            String every = res.getString(R.string.Every);
            res.getString(2131952998);
            String string = "";

            // Frequency codes 1 to 8 pick the sentence pattern, and any other value leaves the
            // text empty. For example, code 3 with a Monday start joins the On text, Monday and
            // the Weekly text with spaces, while code 4 shows only the two-weeks text.
            switch (frequency)
            {
                case 1:
                    string = on + " " + dateDA + " " + text_daily;
                    break;
                case 2:
                    string = on + " " + dayNumber + " " + text_days;
                    break;
                case 3:
                    string = on + " " + dayOfWeek + " " + text_weekly;
                    break;
                case 4:
                    string = text_two_weeks;
                    break;
                case 5:
                    string = dateMONTHLY;
                    break;
                case 6:
                    string = on + " " + dayNumber + " " + res.getString(R.string.Three_weeks);
                    break;
                case 7:
                    string = on + " " + dayNumber + " " + res.getString(R.string.Four_weeks);
                    break;
                case 8:
                    string = on + " " + dayNumber + " " + res.getString(R.string.semiennially);
            }
            // For every frequency except 5, the Every text and the formatted end date are appended
            // when an end date exists; code 5 already carries the start date inside dateMONTHLY.
            // setText always runs, so a recycled holder never keeps the previous row's schedule
            // text.
            if (frequency != 5 && movFin != null) {
                string = string + " " + every + " " + DateUtils.formatDate(dateFormat, movFin);
            }
            ((ScheduledMovementViewHolder)holder).details.setText(string);
        }
    }

    @Override
    public int getItemCount() {
        return movements.size();
    }
}

// endregion
