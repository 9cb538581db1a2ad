/*
 * Last step of the scheduled-movement chain started by ScheduledUserLoadListener. On success it
 * parses the documents into local storage, refreshes the stored update time and replaces
 * scheduledList with a query for the account id in queryParams. On failure it only logs, and
 * scheduledList keeps its old value.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import scheduled.MovementQuery;

public final class ScheduledMovementsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final ScheduledRepository repository;
    public final DTQueryParms queryParams;

    public ScheduledMovementsLoadListener(ScheduledRepository repository, DTQueryParms queryParams) {
        this.repository = repository;
        this.queryParams = queryParams;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> resultMovProg) {
        if (resultMovProg.isSuccessful()) {
            // Guardar movimientos programados a la base de datos
            Log.w("LOGTEST", "Se trajeron movimientos programados success", resultMovProg.getException());
            MovementQuery.parseScheduled(repository.application, resultMovProg);
            MovementQuery.refreshLastUpdate(repository.application);
            // A new LiveData is assigned rather than updated, so anything observing the previous
            // scheduledList must read the field again.
            repository.scheduledList = repository.programmedDao.observeByCuentaId(queryParams.getCuentaIdMovProg());
        } else {
            Log.w("LOGTEST", "Error getting documents. obtenerMovimientosProgramados", resultMovProg.getException());
        }
    }
}
