/*
 * When an attachment upload fails, asks the activity to go on with the next index of the same
 * list, so one failure does not stop the remaining uploads.
 */
package listeners;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

/**
 * An attachment that fails to upload is skipped: the next one follows.
 */
public final class AdjuntoUploadErrorListener implements OnFailureListener {
    public final ActivityLoadData activity;
    public final ArrayList<DTAdjunto> adjuntos;
    public final int index;

    public AdjuntoUploadErrorListener(ActivityLoadData activity, ArrayList<DTAdjunto> adjuntos, int index) {
        this.activity = activity;
        this.adjuntos = adjuntos;
        this.index = index;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // index + 1 skips past the failed item, and the same list is passed on so the order is
        // kept.
        activity.uploadAdjuntos(adjuntos, index + 1);
    }
}
