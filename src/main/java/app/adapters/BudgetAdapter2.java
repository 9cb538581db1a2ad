/*
 * Shows one row per budget in a list view, each row giving a period label, the amount spent
 * against the total, and a progress bar of the share spent. getCount reads the same list that is
 * passed to the ArrayAdapter superclass, and getView builds each row from that list's entry at the
 * given position. The mode chosen at construction decides whether rows are labelled by month and
 * year or by year alone.
 */
package app.adapters;


import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class BudgetAdapter2 extends ArrayAdapter<DTPresupuesto> {

    public final ArrayList budgets;

    public final LayoutInflater inflater;

    public final int mode;

    public final Context context;

    /**
     * A mode of 2 selects month-and-year labels in getView, and any other value labels rows by
     * year only. The list is held both here and by the superclass, so both refer to the same
     * entries.
     */
    public BudgetAdapter2(Context context, int mode, ArrayList arrayList) {
        super(context, 2131558757, arrayList);
        this.context = context;
        this.budgets = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        new SparseBooleanArray();
        FinanzasDataBase.getDatabase(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.budgets.size();
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a new row from the layout and fills it from scratch; the view
        // argument offered for reuse is not read.
        View inflate = this.inflater.inflate(2131558757, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(2131362630);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131363289);
        TextView textView2 = (TextView) inflate.findViewById(2131363286);
        TextView textView3 = (TextView) inflate.findViewById(2131363271);
        TextView textView4 = (TextView) inflate.findViewById(2131363273);
        ArrayList arrayList = this.budgets;
        ((DTPresupuesto) arrayList.get(position)).getPresupuestoFecha();
        String valueOf = String.valueOf(((DTPresupuesto) arrayList.get(position)).getPresupuestoAnio());
        String monthName = DateUtils.getMonthName(DateUtils.createMonthDate(((DTPresupuesto) arrayList.get(position)).getPresupuesotMes(), ((DTPresupuesto) arrayList.get(position)).getPresupuestoAnio()));
        // The length guards the substring below, so a month name shorter than three characters is
        // shown whole instead of throwing.
        int length = monthName.length();
        // With year 2024 and month name "March", mode 2 shows "Mar" and "2024" in the two small
        // labels and "2024 March" as the title. Other modes show "2024" as the title and in the
        // first small label, and clear the second.
        if (this.mode == 2) {
            String concat = valueOf + " " + monthName;
            if (length >= 3) {
                textView3.setText(monthName.substring(0, 3));
            } else {
                textView3.setText(monthName.substring(0, length));
            }
            textView4.setText(valueOf);
            valueOf = concat;
        } else {
            textView3.setText(valueOf);
            textView4.setText("");
        }
        textView.setText(valueOf);
        String presupuestoMonedaSimbolo = ((DTPresupuesto) arrayList.get(position)).getPresupuestoMonedaSimbolo();
        String string = this.context.getResources().getString(2131953638);
        BigDecimal presupuestoTotal = ((DTPresupuesto) arrayList.get(position)).getPresupuestoTotal();
        BigDecimal presupuestoResto = ((DTPresupuesto) arrayList.get(position)).getPresupuestoResto();
        ((DTPresupuesto) arrayList.get(position)).getPresupuestoFuera();
        // Spent is total minus remaining: a total of 500 with 120 remaining gives 380, shown as
        // symbol, 380, a resource word, symbol, 500, with both amounts passed through
        // FinanzasUtil.formatAmount.
        BigDecimal subtract = presupuestoTotal.subtract(presupuestoResto);
        textView2.setText(new StringBuilder(presupuestoMonedaSimbolo).append(" ").append(FinanzasUtil.formatAmount(subtract)).append(" ").append(string)
                .append(" ").append(presupuestoMonedaSimbolo).append(" ").append(FinanzasUtil.formatAmount(presupuestoTotal)).toString());
        // The zero-total check comes first so the division never runs with a divisor of 0, and
        // zero or negative spending shows 0. The division keeps the scale of spent×100 and rounds
        // up at that scale before intValue drops any fraction, so 380 of 500 gives 76.
        progressBar.setProgress((presupuestoTotal.compareTo(BigDecimal.ZERO) == 0 || subtract.compareTo(BigDecimal.ZERO) <= 0) ? 0 : subtract.multiply(new BigDecimal(100)).divide(presupuestoTotal, RoundingMode.CEILING).intValue());
        return inflate;
    }
}
