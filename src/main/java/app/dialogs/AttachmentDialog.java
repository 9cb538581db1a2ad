package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.TiposDatos.DTAdjunto;

/**
 * Shows one attachment of a movement: its image, full width.
 */
public class AttachmentDialog extends DialogFragment {

    public final DTAdjunto adjunto;

    public AttachmentDialog(DTAdjunto adjunto) {
        this.adjunto = adjunto;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setAdjustViewBounds(true);
        image.setImageURI(adjunto.getUri());
        return new AlertDialog.Builder(requireContext())
                .setView(image)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
