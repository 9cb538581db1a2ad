/*
 * Runs between the recognition query and the per-recognition item fetches. On a successful
 * movement query it parses the movements. When any came back, it stores the update date of the
 * element ListUtils.getElement returns for 1 as the last movement update. It then starts
 * RecognitionSync.syncRecognitions at index 0 with the recognition list that SyncTaskListener
 * passed in.
 */
package app.sync;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;
import java.util.Date;

import helpers.ListUtils;
import app.movements.MovimientoHelper;
import app.util.FinanzasUtil;

public final class RecognitionMovementsListener implements OnCompleteListener<QuerySnapshot> {
	public final RecognitionSync sync;
	public final SharedPreferences prefs;
	public final DTQueryParms parms;
	public final ArrayList list;
	public RecognitionMovementsListener(RecognitionSync sync, SharedPreferences prefs,
                                 final DTQueryParms dtParms, final ArrayList lreconocimientos) {
	    this.sync = sync;
		this.prefs = prefs;
        this.parms = dtParms;
        this.list = lreconocimientos;
	}
	
	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
			Log.w("LOGTEST", "Se trajeron movimientos reconocimientos.", task.getException());
			ArrayList lista = MovimientoHelper.parseSnapshots(sync.app, task);

	        // An empty result keeps the previously saved movement date.
	        if (lista.size() > 0) {
	        	DTMovimiento ultimoCambio = (DTMovimiento) ListUtils.getElement(lista, 1);
	        	Date updated = ultimoCambio.getMovimientoFechaActualizacion();
	        	FinanzasUtil.saveLastUpdateMovimientos(prefs, updated);
	        }
		    // Index 0 starts the walk over every recognition and runs whether or not any movements
		    // came back.
		    sync.syncRecognitions(0, parms, list);
		} else {
		    Log.w("LOGTEST", "Error getting documents.", task.getException());
		}
	}
}
