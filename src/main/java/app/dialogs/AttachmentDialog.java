/*
 * Builds an AlertDialog around an ImageView that Glide fills from the attachment's Uri, or from
 * its file path when the Uri is null. The DTAdjunto is rebuilt from the saved bundle after
 * recreation. When the host is ActivityAgregarMovimiento, the dialog reads that editor's view
 * model to decide whether to offer removal.
 */
package app.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTAdjunto;

import java.io.File;

/**
 * Shows a movement's attachment or a receipt's ticket (its local file) in full. In the movement
 * editor, while its attachments can be edited, the attachment can also be removed from the
 * movement.
 */
public class AttachmentDialog extends DialogFragment {

    public DTAdjunto adjunto;

    /**
     * Used when the framework recreates the fragment, in which case adjunto is rebuilt from saved
     * state in onCreateDialog.
     */
    public AttachmentDialog() {
    }

    public AttachmentDialog(DTAdjunto adjunto) {
        this.adjunto = adjunto;
    }

    /** A file shown by its Uri, such as a receipt's ticket image. */
    public AttachmentDialog(Uri uri) {
        // The name is the Uri's last path segment, and the path is uri.getPath().
        this(new DTAdjunto(uri.getLastPathSegment(), uri.getPath(), uri, null, false));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the name, path and Uri are kept. The rebuilt DTAdjunto gets null and false for its
        // other two arguments, as the Uri constructor does.
        outState.putString("fileName", adjunto.getFileName());
        outState.putString("path", adjunto.getPath());
        outState.putParcelable("uri", adjunto.getUri());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            adjunto = new DTAdjunto(savedInstanceState.getString("fileName"), savedInstanceState.getString("path"),
                    savedInstanceState.getParcelable("uri"), null, false);
        }
        ImageView imagen = new ImageView(requireContext());
        imagen.setAdjustViewBounds(true);
        Glide.with(this).load(adjunto.getUri() != null ? adjunto.getUri() : Uri.fromFile(new File(adjunto.getPath()))).into(imagen);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(adjunto.getFileName())
                .setView(imagen)
                .setPositiveButton(android.R.string.ok, null);
        if (requireActivity() instanceof ActivityAgregarMovimiento) {
            ActivityAgregarMovimiento editor = (ActivityAgregarMovimiento) requireActivity();
            if (editor.viewModel.adjuntosAdapter != null && editor.viewModel.adjuntosAdapter.editable
                    && editor.viewModel.adjuntos.contains(adjunto)) {
                builder.setNegativeButton(R.string.word_eliminar, (d, which) -> {
                    editor.viewModel.adjuntos.remove(adjunto);
                    // The adapter is told to redraw its whole list after the removal.
                    editor.viewModel.adjuntosAdapter.notifyDataSetChanged();
                });
            }
        }
        return builder.create();
    }
}
