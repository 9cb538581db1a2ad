/*
 * First of two item fetches for one recognition. On success it saves the temporary items under the
 * recognition's local id. It then fetches the regular items for the recognition at the same index
 * of the shared list, handing them to RecognitionItemsSuccessListener. That listener resumes
 * RecognitionSync.syncRecognitions at the next index.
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

public final class RecognitionItemsListener implements OnCompleteListener<QuerySnapshot> {
	public final RecognitionSync sync;
	public final DTReconocimiento recognition;
	public final int index;
	public final DTQueryParms parms;
	public final ArrayList list;
	public RecognitionItemsListener(RecognitionSync sync, DTReconocimiento reconocimiento,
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
			Log.w("LOGTEST", "Se trajeron items temp success", task.getException());
			ReconocimientoRemoteDelete.saveTempItems(sync.app, task, recognition.getReconocimientoId());

			// Re-read from list at index; RecognitionSync builds this listener with
			// list.get(index), so this is the same object as recognition while the list is
			// unchanged.
			DTReconocimiento reconocimientoEncontrado = (DTReconocimiento) list.get(index);
			String user_id = parms.getUserUID();
			String reconocimiento_fsid = reconocimientoEncontrado.getReconocimientoFSId();
			
			RecognitionItemsSuccessListener listener = new RecognitionItemsSuccessListener(sync, reconocimientoEncontrado, index, parms, list);
			ReconocimientoRemoteDelete.fetchItems(user_id, reconocimiento_fsid, listener);
		} else {
		    // A failure only logs, so the walk ends here and the recognitions LiveData is not set.
		    Log.w("LOGTEST", "Error getting documents.", task.getException());
		}
	}
}
