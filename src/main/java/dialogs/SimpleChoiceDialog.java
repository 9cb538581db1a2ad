package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

/**
 * Offers to turn the movement being entered into a transfer; the host activity also takes the
 * attachment source and the tags chosen for the movement through this listener.
 */
public class SimpleChoiceDialog extends DialogFragment {

    public interface SimpleChoiceListener {
        void onTransferClick();

        void onAttachmentSourceChosen(int source);

        void setTags(List<DTEtiqueta> tags);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SimpleChoiceListener listener = (SimpleChoiceListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.transferencia)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onTransferClick())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
