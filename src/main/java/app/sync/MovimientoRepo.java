package app.sync;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.Date;
import java.util.List;

import app.finance.dao.ExclusionDao;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.MovimientoDao;
import app.finance.dao.TipoCambioDao;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import listeners.SyncCompleteListener;

/**
 * Movement DAO of the shared database and the last movement list loaded through it; also the
 * movement and transfer editors' deletes, exclusions and exchange rates.
 */
public final class MovimientoRepo {
    public final FinanzasDataBase db;
    public final MovimientoDao movimientoDao;
    public final ExclusionDao exclusionDao;
    public final TipoCambioDao tipoCambioDao;
    public List<DTMovimiento> movimientos;
    public final Context context;

    public MovimientoRepo(Context context) {
        this.context = context;
        this.db = FinanzasDataBase.getDatabase(context);
        this.movimientoDao = db.getMovimientoDao();
        this.exclusionDao = db.getExclusionDao();
        this.tipoCambioDao = db.getTipoCambioDao();
    }

    /** Deletes a movement (both legs when it is a transfer) with its tag links. */
    public void deleteMovimiento(DTMovimiento movimiento) {
        MovimientoHelper.deleteMovimiento(movimientoDao, db.getReconocimientoLinkDao(), db.getReconocimientoDao2(),
                db.getTransferenciaDao(), db.getIdRemover(), movimiento);
    }

    /**
     * The dates or the frequency of the scheduled movement changed: its exclusions no longer fit
     * and are deleted, locally and (with sync) their documents.
     */
    public void syncMovimiento(int movimientoProgramadoId, String uid, boolean sync) {
        List<ExclusionEntity> exclusiones = exclusionDao.findExclusionsBetween(movimientoProgramadoId, new Date(0),
                DateUtils.createDate(1, 1, 2200));
        exclusionDao.deleteExclusionsByMovimiento(movimientoProgramadoId);
        if (sync && FinanzasUtil.isNotEmpty(uid)) {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            DocumentReference usuario = firestore.collection("usuarios").document(uid);
            WriteBatch batch = firestore.batch();
            for (ExclusionEntity exclusion : exclusiones) {
                if (exclusion.fsId != null) {
                    batch.delete(usuario.collection("exclusiones").document(exclusion.fsId));
                }
            }
            batch.update(usuario, "lastUpdateMPExclusion", DateUtils.now());
            batch.commit().addOnCompleteListener(new SyncCompleteListener(3));
        }
    }
}
