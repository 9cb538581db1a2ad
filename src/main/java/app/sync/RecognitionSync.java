/*
 * Walks a list of recognitions by index, fetching items only for those flagged as updated. It ends
 * by setting the recognitions LiveData to the DAO's recognitions between the query's start and end
 * dates. The DAO fields and app are public and set outside this class.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.finance.dao.ReconciliationDao;
import app.finance.dao.ReconocimientoDao2;
import app.finance.dao.ReconocimientoDao;
import recognition.ReconocimientoRemoteDelete;

public final class RecognitionSync {
    public Application app;
    public LiveData<List<DTReconocimiento>> recognitions;
    public ReconocimientoDao2 itemDao;
    public ReconciliationDao reconciliationDao;
    public ReconocimientoDao recognitionDao;
	/**
	 * Each call handles one index. A recognition not flagged as updated is skipped by a direct
	 * recursive call. An updated one starts the temp-items fetch, whose listeners call back with
	 * index + 1. Example: in a list of three where only the second is updated, index 0 recurses to
	 * 1, index 1 waits for two fetches, and index 2 recurses to 3. At 3 the index equals the size,
	 * so the LiveData is set. An empty list sets it at once, and recognitionDao must be set by
	 * then.
	 */
	public final void syncRecognitions(final int index, final DTQueryParms parms, final ArrayList list){
	    if (index >= list.size()) {
            final Date fecha_inicio = parms.getFechaInicio();
            final Date fecha_fin = parms.getFechaFin();
            recognitions = recognitionDao.liveByDates(fecha_inicio, fecha_fin);
        } else {
	        DTReconocimiento reconocimiento = (DTReconocimiento) list.get(index);
            boolean actualizado = reconocimiento.isReconocimientoActualizado();

            if (actualizado) {
            	String user_id = parms.getUserUID();
                String reconocimiento_fsid = reconocimiento.getReconocimientoFSId();
                OnCompleteListener listener2;

                listener2 = new RecognitionItemsListener(this, reconocimiento, index, parms, list);
                ReconocimientoRemoteDelete.fetchTempItems(user_id, reconocimiento_fsid, listener2);
            } else {
            	// Direct recursion, so each non-updated recognition in a row adds one stack frame.
            	this.syncRecognitions(index + 1, parms, list);
            }
        }
    }
}
