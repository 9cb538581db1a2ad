/*
 * Last step for one recognition. On a successful items query it saves the items under the
 * recognition's local id and resumes RecognitionSync.syncRecognitions at index + 1 with the same
 * parameters and list. Once that index reaches the list size, syncRecognitions sets the
 * recognitions LiveData.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.util.ArrayList;

import recognition.ReconocimientoRemoteDelete;

public final class RecognitionItemsSuccessListener implements OnCompleteListener<QuerySnapshot> {
	public final RecognitionSync sync;
	public final DTReconocimiento recognition;
	public final int index;
	public final DTQueryParms parms;
	public final ArrayList list;
	public RecognitionItemsSuccessListener(RecognitionSync sync, DTReconocimiento reconocimiento,
                                    int i, DTQueryParms dtParms, final ArrayList lreconocimientos) {
	    this.sync = sync;
		this.recognition = reconocimiento;
		this.index = i;
        this.parms = dtParms;
        this.list = lreconocimientos;
	}
	
	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
			Log.w("LOGTEST", "Se trajeron items success", task.getException());
			ReconocimientoRemoteDelete.saveItems(sync.app, task, recognition.getReconocimientoId());
		    // This call is what advances the walk; on failure it is skipped, so the remaining
		    // recognitions are never synced.
		    sync.syncRecognitions(index +1, parms, list);
		} else {
		    Log.w("LOGTEST", "Error getting documents.", task.getException());
		}
	}
}
