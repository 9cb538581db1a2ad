package reconocimiento;

import com.fentavo.expenless.Actividades.ActivityReconocimiento;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.util.List;

/**
 * A receipt's ticket image came down from the cloud into its local file: its row of the receipts
 * list is bound again and shows it. The position counts the rows from 1.
 */
public final class RecognitionImageCallback implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    public final ActivityReconocimiento activity;
    public final int posicion;
    public final List recognitions;

    public RecognitionImageCallback(ActivityReconocimiento activity, int posicion, List recognitions) {
        this.activity = activity;
        this.posicion = posicion;
        this.recognitions = recognitions;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        if (activity.adapter != null && activity.adapter.recognitions == recognitions) {
            activity.adapter.notifyItemChanged(posicion - 1);
        }
    }
}
