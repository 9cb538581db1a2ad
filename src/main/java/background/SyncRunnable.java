package background;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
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
            CollectionReference coleccion = FirebaseFirestore.getInstance().collection("usuarios")
                    .document(activity.viewModel.fsUserId).collection("reconocimientos");
            Task<QuerySnapshot> task = coleccion.get();
            try {
                Tasks.await(task);
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Error getting tickets info", Toast.LENGTH_SHORT).show());
                return;
            }
            // Every receipt kept in the cloud is marked as gone (estado 1) until the download finds it; finishUpload purges the rest.
            FinanzasDataBase.getDatabase(activity).getReconocimientoDao().countByCuenta(1);
            activity.viewModel.reconocimientos = ReconocimientoRemoteDelete.parseRecognitions(activity.getApplication(), task);
            // Each receipt's items and recognized lines; those already kept are skipped.
            for (Object o : activity.viewModel.reconocimientos) {
                DTReconocimiento reconocimiento = (DTReconocimiento) o;
                if (!reconocimiento.isReconocimientoActualizado()) {
                    DocumentReference doc = coleccion.document(reconocimiento.getReconocimientoFSId());
                    Task<QuerySnapshot> items = doc.collection("reconocimientosItems").get();
                    Task<QuerySnapshot> temps = doc.collection("reconocimientosItemsTemps").get();
                    try {
                        Tasks.await(Tasks.whenAll(items, temps));
                    } catch (Exception e) {
                        activity.runOnUiThread(() -> Toast.makeText(activity, "Error getting tickets info", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    ReconocimientoRemoteDelete.saveItems(activity, items, reconocimiento.getReconocimientoId());
                    ReconocimientoRemoteDelete.saveTempItems(activity, temps, reconocimiento.getReconocimientoId());
                }
            }
            FinanzasUtil.saveLastUpdate(activity, 7, activity.viewModel.lastUpdates.getDate(7));
        } else {
            activity.viewModel.reconocimientos = new ArrayList<>();
        }
        activity.calcularMovProgramados();
        activity.runOnUiThread(() -> activity.deleteRemoteReconocimientos(0));
    }
}
