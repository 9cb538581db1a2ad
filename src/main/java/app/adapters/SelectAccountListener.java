/*
 * Handles a tap on an account row in two modes set by the adapter's hideCheckboxes flag. With
 * checkboxes hidden it acts as a single choice: it reports only the tapped account and its id to
 * the dialog's listener, then closes the dialog. Otherwise it flips the row's checkbox and has the
 * adapter toggle the selection for that position.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

import app.dialogs.AccountSelectDialog;

public final class SelectAccountListener implements View.OnClickListener {
    public final AccountSelectAdapter owner;
    public final AccountSelectAdapter.AccountSelectViewHolder holder;
    public final int position;

    public SelectAccountListener(AccountSelectAdapter owner,
                                 AccountSelectAdapter.AccountSelectViewHolder holder,
                                 int position) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.hideCheckboxes) {
            final AccountSelectDialog dialog = owner.selectionState;
            ArrayList<DTCuenta> list = new ArrayList<>();
            list.add(dialog.accounts.get(position));
            dialog.listener.onCuentasSeleccionadas(list, dialog.accounts.get(position).getCuentaId());
            dialog.dismiss();
            // Returning here keeps the multi-select branch from running after the dialog has been
            // dismissed.
            return;
        }

        final AccountSelectAdapter.AccountSelectViewHolder holder = this.holder;
        final CompoundButton checkBox = holder.checkBox;

        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        owner.toggleSelection(holder, position);
    }
}
