/*
 * Handles the scheduled-movement query that UserSyncListener starts when kind 3 data should load.
 * On success it passes the result to MovementQuery.parseScheduled and saves the user's kind 3
 * update date. It then runs MovementSync.syncMovements, so the movement and transfer steps follow.
 * A failure only logs, and the rest of the chain does not run.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import model.UserRecord;
import scheduled.MovementQuery;
import app.util.FinanzasUtil;

public final class ScheduledMovementsListener implements OnCompleteListener<QuerySnapshot> {
	public final MovementSync sync;
	public final UserRecord user;
	public final DTQueryParms parms;
	public ScheduledMovementsListener(MovementSync sync, UserRecord user, DTQueryParms parms) {
	    this.sync = sync;
		this.user = user;
	    this.parms = parms;
	}
	
	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
			Log.w("LOGTEST", "Se trajeron movimientos programados success", task.getException());
			MovementQuery.parseScheduled(sync.app, task);
			// Saved before syncMovements, so the kind 3 date is recorded even if a later movement
			// or transfer step fails.
			FinanzasUtil.saveLastUpdate(sync.app, 3, user.getUpdateDate(3));
			sync.syncMovements(parms, user);
		} else {
		    Log.w("LOGTEST", "Error getting documents. obtenerMovimientosProgramados", task.getException());
		}
	}
}
