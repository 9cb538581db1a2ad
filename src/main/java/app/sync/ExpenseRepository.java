/*
 * Collects four DAOs from the shared FinanzasDataBase, plus the Application, for the tag sync
 * listeners. The constructor fills every DAO. tagsLiveData starts null, and MovementsLoadListener
 * assigns it after a successful tag download.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

import app.finance.dao.EtiquetaDao;
import app.finance.dao.MovimientoDao;
import app.finance.dao.MovimientoProgramadoExclusionDao;
import app.finance.dao.ReconocimientoLinkDao;

public final class ExpenseRepository {
    /**
     * Field names don't match their types: movementDao holds the EtiquetaDao, tagDao the
     * ReconocimientoLinkDao, scheduledDao the MovimientoDao and accountDao the
     * MovimientoProgramadoExclusionDao.
     */
    public final EtiquetaDao movementDao;
    public final ReconocimientoLinkDao tagDao;
    public LiveData<List<DTEtiqueta>> tagsLiveData;
    public final MovimientoDao scheduledDao;
    public final MovimientoProgramadoExclusionDao accountDao;
    public final Application application;

    public ExpenseRepository(Application application) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        this.movementDao = db.getEtiquetaDao();
        this.tagDao = db.getReconocimientoLinkDao();
        this.accountDao = db.getMovimientoProgramadoExclusionDao();
        this.scheduledDao = db.getMovimientoDao();

        this.application = application;
    }
}
