package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.bumptech.glide.Glide;
import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTAdjunto;

/**
 * Shows a movement's attachment (its local file) in full. In the movement editor, while its
 * attachments can be edited, the attachment can also be removed from the movement.
 */
public class AttachmentDialog extends DialogFragment {

    public final DTAdjunto adjunto;

    public AttachmentDialog(DTAdjunto adjunto) {
        this.adjunto = adjunto;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView imagen = new ImageView(requireContext());
        imagen.setAdjustViewBounds(true);
        Glide.with(this).load(adjunto.getUri()).into(imagen);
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
                    editor.viewModel.adjuntosAdapter.notifyDataSetChanged();
                });
            }
        }
        return builder.create();
    }
}
