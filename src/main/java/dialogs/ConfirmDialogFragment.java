package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * Whether a subcategory is left out of the totals: ticked as it is now; OK gives the host
 * activity the state its list shows (a re-created dialog's list keeps the user's tick).
 */
public class ConfirmDialogFragment extends DialogFragment {

    public interface ConfirmListener {
        void onExcludeToggled(boolean state);
    }

    public final boolean excluida;

    public ConfirmDialogFragment() {
        this(false);
    }

    public ConfirmDialogFragment(boolean excluida) {
        this.excluida = excluida;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean[] estado = {excluida};
        ConfirmListener listener = (ConfirmListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(new String[]{getString(R.string.activities2_excluir)}, estado, (d, which, checked) -> estado[0] = checked)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onExcludeToggled(((AlertDialog) d).getListView().isItemChecked(0)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
