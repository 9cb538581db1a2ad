/*
 * Makes the clicked row the single budget account of the account selection dialog reached through
 * the adapter's selectionState. It rewrites the budget flag on every account in the dialog's list,
 * keeps the chosen account id on the dialog, then has the dialog's adapter redraw all rows.
 */
package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import app.dialogs.AccountSelectDialog;

public final class BudgetSelectListener implements View.OnClickListener {
    public final AccountSelectAdapter owner;
    public final int position;

    public BudgetSelectListener(AccountSelectAdapter owner,
                                AccountSelectAdapter.AccountSelectViewHolder holder,
                                int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final AccountSelectDialog dialog = owner.selectionState;

        // Marks only the clicked account as the selected budget account
        int j = 0;
        for (DTCuenta cuenta : dialog.accounts) {
            // The counter j tracks the list index, so position must index dialog.accounts; if
            // position is past the end, every flag ends false and the stored id stays as it was.
            if (j == position) {
                cuenta.setPresupuestoSeleccionado(true);
                dialog.selectedBudgetAccountId = cuenta.getCuentaId();
            } else
                cuenta.setPresupuestoSeleccionado(false);
            j++;
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
