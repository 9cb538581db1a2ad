/*
 * Asks one fixed question with no title. On OK it calls onAgregarPresupuesto on the host activity,
 * which was captured in onAttach.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * Offers to add a budget for the period on screen. Accepting lets the host ask for the budget type.
 */
public class NewBudgetDialog extends DialogFragment {

    public interface Listener {
        void onAgregarPresupuesto();
    }

    Listener listener;
    private int callerId;
    public boolean modoEdicion;

    public NewBudgetDialog(int callerId) {
        this.callerId = callerId;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast happens at attach time, so a host without Listener fails with a
        // ClassCastException as soon as the fragment attaches.
        listener = (Listener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_nuevo_presupuesto_mensaje)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onAgregarPresupuesto();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
