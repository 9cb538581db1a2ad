/*
 * Chains attachment uploads: when the upload at index completes successfully, the activity is
 * asked to upload the item after it in the same list.
 */
package listeners;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

/**
 * When one attachment upload ends, the next attachment is uploaded.
 */
public final class AdjuntoUploadProgressListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final ActivityLoadData activity;
    public final ArrayList<DTAdjunto> adjuntos;
    public final int index;

    public AdjuntoUploadProgressListener(ActivityLoadData activity, ArrayList<DTAdjunto> adjuntos, int index) {
        this.activity = activity;
        this.adjuntos = adjuntos;
        this.index = index;
    }

    @Override
    public final void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
        // A failed completion does nothing here. Moving on after a failure is left to
        // AdjuntoUploadErrorListener.
        if (task.isSuccessful()) {
            activity.uploadAdjuntos(adjuntos, index + 1);
        }
    }
}
