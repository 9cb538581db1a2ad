package background;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.remote.FirestoreDocumentLoader;
import app.util.FinanzasUtil;
import recognition.ReconocimientoRemoteDelete;

/**
 * Last download step, off the UI thread: the recognitions (key 7), then the local computations of
 * scheduled movements and card payments; the recognitions deleted remotely are then walked on the
 * UI thread, which goes on with the uploads.
 */
public final class SyncRunnable implements Runnable {
    public final ActivityLoadData activity;
    public final int step;

    public SyncRunnable(ActivityLoadData activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (FirestoreDocumentLoader.shouldLoad(activity.viewModel.prefs, activity.viewModel.lastUpdates, 7)) {
            Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("usuarios")
                    .document(activity.viewModel.fsUserId).collection("reconocimientos").get();
            try {
                Tasks.await(task);
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Error getting tickets info", Toast.LENGTH_SHORT).show());
                return;
            }
            activity.viewModel.reconocimientos = ReconocimientoRemoteDelete.parseRecognitions(activity.getApplication(), task);
            FinanzasUtil.saveLastUpdate(activity, 7, activity.viewModel.lastUpdates.getDate(7));
        } else {
            activity.viewModel.reconocimientos = new ArrayList<>();
        }
        activity.calcularMovProgramados();
        activity.runOnUiThread(() -> activity.deleteRemoteReconocimientos(0));
    }
}
