/*
 * Step in ActivityLoadData's chain that removes recognitions one by one through
 * deleteRemoteReconocimientos. Each completion removes the local recognition and moves on to index
 * + 1.
 */
package listeners;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.movements.RecognitionHelper;

/**
 * After a recognition was deleted remotely, it is removed locally and the next one follows.
 */
public final class ReconocimientoDeleteCallback implements OnCompleteListener<Void> {
    public final ActivityLoadData activity;
    public final DTReconocimiento reconocimiento;
    public final int index;

    public ReconocimientoDeleteCallback(ActivityLoadData activity, DTReconocimiento reconocimiento, int index) {
        this.activity = activity;
        this.reconocimiento = reconocimiento;
        this.index = index;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        // This runs without checking task.isSuccessful(), so the local recognition is removed even
        // when the remote delete failed.
        RecognitionHelper.removeRecognition(activity, reconocimiento.getReconocimientoId(), false, null);
        activity.deleteRemoteReconocimientos(index + 1);
    }
}
