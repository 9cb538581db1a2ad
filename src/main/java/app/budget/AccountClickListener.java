package app.budget;

import android.view.View;

import dialogs.CuentaPickerDialog;

/**
 * A tap on the receipt's account opens the account list; the picked account goes to the fragment.
 */
public final class AccountClickListener implements View.OnClickListener {

    public final ReceiptFragment fragment;

    public AccountClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CuentaPickerDialog dialog = new CuentaPickerDialog(true);
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getParentFragmentManager(), "missiles");
    }
}
