/*
 * Holds the DAOs and Application used by the movement sync and runs its movement step.
 * syncMovements reads the last movement update date from preferences and fetches the movements
 * changed since then. When any came back, it saves a new last-update date, then fetches transfers
 * with a GroupsListener that fills the transfers LiveData. It is reached from UserSyncListener
 * directly or after ScheduledMovementsListener, and each step goes on only on success. The two
 * constructors fill the same fields, from an Application or from any Context through its
 * application context.
 */
package app.sync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.finance.dao.ExclusionDao;
import app.finance.dao.TipoCambioDao;
import app.finance.dao.TransferenciaDao;
import helpers.ListUtils;
import model.UserRecord;
import app.movements.MovimientoHelper;
import app.movements.TransferSync;
import app.util.DateUtils;
import app.util.FinanzasUtil;

public final class MovementSync {
    /**
     * Not final, unlike the DAO fields; both constructors assign it.
     */
    public Application app;
    public final ExclusionDao accountDao;
    public final TransferenciaDao movementDao;
    public final TipoCambioDao transferDao;
    public LiveData<List<DTTransferencia>> transfers;

    public MovementSync(Application application) {
        FinanzasDataBase db;
        db = FinanzasDataBase.getDatabase(application);
        movementDao = db.getTransferenciaDao();
        transferDao = db.getTipoCambioDao();
        accountDao = db.getExclusionDao();
        app = application;
    }

    public final void syncMovements(DTQueryParms parms, final UserRecord user) {
        final SharedPreferences prefs = app.getSharedPreferences("MisFinanzasPref" , Context.MODE_PRIVATE);
        // The fixed date built by DateUtils is the fallback when no movement update date has been
        // saved yet.
        Date ultimaActualizacionMov = FinanzasUtil.getLastUpdateMovimientos(prefs, DateUtils.createDate(1,1,2000));
        final String user_id = parms.getUserUID();

        MovimientoHelper.fetchUpdatedSince(user_id, ultimaActualizacionMov, new OnCompleteListener<QuerySnapshot>() {
            @Override
            public final void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    ArrayList lista = MovimientoHelper.parseSnapshots(app, task);

                    if (lista.size() > 0) {
                        // Takes the update date of the element ListUtils.getElement returns for 1
                        // as the new last movement update; the size check above keeps an empty
                        // result from touching the saved date.
                        DTMovimiento ultimoCambio = (DTMovimiento) ListUtils.getElement(lista, 1);
                        Date updated = ultimoCambio.getMovimientoFechaActualizacion();
                        FinanzasUtil.saveLastUpdateMovimientos(prefs, updated);
                    }

                    // Transfers are fetched even when no movements changed; only a failed movement
                    // query stops the chain before the transfers step.
                    TransferSync.fetchTransfers(parms.getUserUID(), new GroupsListener(MovementSync.this, user, parms));
                } else {
                    Log.w("LOGTEST", "Error getting documents.", task.getException());
                }
            }
        });
    }

    /**
     * Fills the DAO fields and the application from the context.
     */
    public MovementSync(Context context) {
        FinanzasDataBase db;
        db = FinanzasDataBase.getDatabase(context);
        movementDao = db.getTransferenciaDao();
        transferDao = db.getTipoCambioDao();
        accountDao = db.getExclusionDao();
        // The cast holds because the application context of a normal Android process is its
        // Application object.
        app = (Application) context.getApplicationContext();
    }
}
