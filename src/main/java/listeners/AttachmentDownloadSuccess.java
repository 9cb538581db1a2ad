/*
 * When an attachment download finishes, points the attachment at position index to the downloaded
 * file's Uri and redraws only that row of the list.
 */
package listeners;

import android.net.Uri;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

/**
 * A missing attachment copy was downloaded: the row "index" shows the local file again.
 */
public final class AttachmentDownloadSuccess implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final ActivityAgregarMovimiento activity;
    public final int index;
    public final Uri uri;

    public AttachmentDownloadSuccess(ActivityAgregarMovimiento activity, int index, Uri uri) {
        this.activity = activity;
        this.index = index;
        this.uri = uri;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // index must still be within adjuntos when the download ends, or get throws
        // IndexOutOfBoundsException.
        activity.viewModel.adjuntos.get(index).setUri(uri);
        // notifyItemChanged rebinds only this row, not the whole list.
        activity.viewModel.adjuntosAdapter.notifyItemChanged(index);
    }
}
