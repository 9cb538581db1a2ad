/*
 * Serves two flows from one class, picked by kind. Kind 0 saves one category's subcategories, then
 * points CategoryManager.subCategories at that category's subcategories. Any other kind parses
 * recognitions, and when there are any it fetches movements updated since the saved date, using a
 * RecognitionMovementsListener that goes on to sync each recognition. owner and payload are
 * untyped and cast per case. Kind 0 expects a CategoryManager and a DTCategoria, the others a
 * RecognitionSync and a DTQueryParms, and mismatched objects throw ClassCastException on success.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;
import java.util.Date;

import app.movements.CategoriaSync;
import app.movements.MovimientoHelper;
import recognition.ReconocimientoRemoteDelete;
import app.util.DateUtils;
import app.util.FinanzasUtil;

public final class SyncTaskListener implements OnCompleteListener {
    public final Object payload;
    public final Object owner;
    public final int kind;

    public SyncTaskListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    CategoryManager manager = (CategoryManager) owner;
                    DTCategoria categoria = (DTCategoria) payload;
                    CategoriaSync.saveSubCategories(manager.app, categoria, task);
                    manager.subCategories = manager.subCategoryDao.getLiveByCategoryId(categoria.getCategoriaId());

                } else {
                    Log.w("LOGTEST", "Error getting documents.", task.getException());
                }
                break;
            default:
                if (task.isSuccessful()) {
                    Log.w("LOGTEST", "Se trajeron reconocimientos success", task.getException());
                    RecognitionSync recognitionSync = (RecognitionSync) owner;
                    ArrayList lista = ReconocimientoRemoteDelete.parseRecognitions(recognitionSync.app, task);

                    // With no recognitions nothing further runs, so RecognitionSync.recognitions
                    // keeps whatever value it had.
                    if (lista.size() > 0) {
                        SharedPreferences prefs = recognitionSync.app.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                        // Reads the same saved movement date with the same fallback as
                        // MovementSync.syncMovements, so both flows share one last-movement-update
                        // value.
                        Date ultimaActualizacionMov = FinanzasUtil.getLastUpdateMovimientos(prefs, DateUtils.createDate(1, 1, 2000));
                        DTQueryParms parms = (DTQueryParms) payload;
                        String user_id = parms.getUserUID();

                        // lista, the parsed recognitions, becomes the list that RecognitionSync
                        // walks by index.
                        MovimientoHelper.fetchUpdatedSince(user_id, ultimaActualizacionMov, new RecognitionMovementsListener(recognitionSync, prefs, parms, lista));
                    }
                } else {
                    Log.w("LOGTEST", "Error getting documents.", task.getException());
                }
                break;
        }
    }
}
