/*
 * Ends the movement sync chain. On a successful transfer query it imports the transfers and saves
 * the user's kind 6 update date as the last update. It then points MovementSync.transfers at the
 * DAO's transfers between the query's start and end dates.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import model.UserRecord;
import app.movements.TransferSync;
import app.util.FinanzasUtil;

public final class GroupsListener implements OnCompleteListener<QuerySnapshot> {
	public final MovementSync sync;
	public final UserRecord user;
	public final DTQueryParms parms;
	public GroupsListener(MovementSync sync, UserRecord user, DTQueryParms parms) {
	    this.sync = sync;
		this.user = user;
	    this.parms = parms;
	}
	
	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
			Log.w("LOGTEST", "Se trajeron grupos!.", task.getException());
		    TransferSync.importTransfers(sync.app, task);
		    // Saved only after the import, inside the success branch, so a failed transfer query
		    // does not advance the kind 6 timestamp.
		    FinanzasUtil.saveLastUpdate(sync.app, 6, user.getUpdateDate(6));
		    sync.transfers = sync.movementDao.getTransferenciasLiveDataBetween(parms.getFechaInicio(), parms.getFechaFin());
		}else {
		    Log.w("LOGTEST", "Error getting documents.", task.getException());
		}
	}
}
