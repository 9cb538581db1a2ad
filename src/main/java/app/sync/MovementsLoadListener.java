/*
 * Finishes the tag download started by UserLoadListener2. On success it writes the tag documents
 * into the local database, then replaces the repository's tagsLiveData with a new query; on
 * failure it only logs.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

import app.tags.EtiquetaSync;

public final class MovementsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final ExpenseRepository repository;

    public MovementsLoadListener(ExpenseRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> resultEtiquetas) {
        if (resultEtiquetas.isSuccessful()) {
            // Guardar etiquetas a la base de datos
            Log.w("LOGTEST", "Se trajeron movimientos success", resultEtiquetas.getException());
            EtiquetaSync.importEtiquetas(repository.application, resultEtiquetas);
            // The EtiquetaDao is read through movementDao, and the field gets a new object, so
            // observers of the old one must read the field again.
            repository.tagsLiveData = repository.movementDao.getEtiquetasLiveData();
        } else {
            Log.w("LOGTEST", "Error getting documents.", resultEtiquetas.getException());
        }
    }
}
