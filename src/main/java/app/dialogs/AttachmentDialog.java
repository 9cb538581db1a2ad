package app.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.fentavo.expenless.TiposDatos.DTAdjunto;

import java.io.File;

/**
 * Shows a movement's attachment or a receipt's ticket (its local file) in full.
 */
public class AttachmentDialog extends DialogFragment {

    public final DTAdjunto adjunto;

    public AttachmentDialog(DTAdjunto adjunto) {
        this.adjunto = adjunto;
    }

    /** A file shown by its Uri, such as a receipt's ticket image. */
    public AttachmentDialog(Uri uri) {
        this(new DTAdjunto(uri.getLastPathSegment(), uri.getPath(), uri, null, false));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView imagen = new ImageView(requireContext());
        imagen.setAdjustViewBounds(true);
        Glide.with(this).load(Uri.fromFile(new File(adjunto.getPath()))).into(imagen);
        return new AlertDialog.Builder(requireContext())
                .setTitle(adjunto.getFileName())
                .setView(imagen)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
