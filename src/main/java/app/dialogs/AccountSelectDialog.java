/*
 * Loads every account from the database and marks each one selected when its id is in cuentaIds,
 * and as the budget account when its id equals the given budget id. It then hands the list and
 * this dialog to an AccountSelectAdapter that shows those flags. On OK, the flagged accounts and
 * the current selectedBudgetAccountId go to the host activity, which must implement Listener.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AccountSelectAdapter;

/**
 * Lets the user pick the accounts shown by the main screen and, among the selected accounts that
 * have budgets, the one whose budgets are shown. With hideCheckboxes a single tap picks one
 * account and closes the dialog.
 */
public class AccountSelectDialog extends DialogFragment {

    /**
     * Implemented by the host activity, which receives the chosen accounts in database order and
     * the id of the account whose budgets are shown.
     */
    public interface Listener {
        void onCuentasSeleccionadas(ArrayList<DTCuenta> cuentas, int cuentaIdPresupuesto);
    }

    public Listener listener;
    public List<DTCuenta> accounts;
    public int[] cuentaIds;
    /**
     * Read only when OK is pressed, so the listener gets whatever value it holds at that moment.
     */
    public int selectedBudgetAccountId;
    public boolean hideCheckboxes;
    public boolean budgetWarningHidden;
    public View budgetWarning;
    public AccountSelectAdapter adapter;

    public AccountSelectDialog(int[] cuentaIds, int cuentaIdPresupuesto, boolean hideCheckboxes) {
        this.cuentaIds = cuentaIds;
        this.selectedBudgetAccountId = cuentaIdPresupuesto;
        this.hideCheckboxes = hideCheckboxes;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement Listener, or this cast throws ClassCastException when the dialog
        // attaches.
        listener = (Listener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getContext());
        // Accounts are reloaded each time the dialog is created, and the flags set below live on
        // these fresh objects.
        accounts = db.getCuentaDao().listAllDt();
        for (DTCuenta cuenta : accounts) {
            boolean selected = false;
            // An id listed twice in cuentaIds just sets the flag again.
            for (int id : cuentaIds) {
                if (id == cuenta.getCuentaId()) {
                    selected = true;
                }
            }
            cuenta.setCuentaIsSelected(selected);
            // Only an account whose id equals selectedBudgetAccountId is marked, and if none
            // matches, no account is.
            cuenta.setPresupuestoSeleccionado(cuenta.getCuentaId() == selectedBudgetAccountId);
        }

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_account_select, null);
        budgetWarning = view.findViewById(R.id.tv_budget_warning);
        budgetWarning.setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.rv_accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AccountSelectAdapter();
        adapter.accounts = accounts;
        adapter.context = getContext();
        // The adapter holds this dialog as selectionState, which gives it access to these fields.
        adapter.selectionState = this;
        adapter.hideCheckboxes = hideCheckboxes;
        recyclerView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // In single-tap mode no OK or Cancel button is added, so this dialog itself never calls
        // the listener.
        if (!hideCheckboxes) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    ArrayList<DTCuenta> seleccionadas = new ArrayList<>();
                    for (DTCuenta cuenta : accounts) {
                        if (cuenta.isCuentaIsSelected()) {
                            seleccionadas.add(cuenta);
                        }
                    }
                    // Keeping at least one account: an empty choice leaves the selection as it was.
                    if (!seleccionadas.isEmpty()) {
                        listener.onCuentasSeleccionadas(seleccionadas, selectedBudgetAccountId);
                    }
                }
            }).setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
