package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.HashMap;
import java.util.List;

import access.AccessChecker;
import app.finance.dao.ReconocimientoLinkDao;
import app.sync.MovimientoRepo;

/**
 * Activity-scoped movement state of the paged screens: the query and the movements of each page
 * position, the repositories they are read from and the session values the queries need.
 */
public class ChartManager extends AndroidViewModel {
    public final MovimientoRepo movimientoRepo;
    public final EtiquetaRepo etiquetaRepo;
    public final HashMap<Integer, List> movementsByPosition = new HashMap<>();
    private final HashMap<Integer, DTQueryParms> queryParms = new HashMap<>();
    public boolean proSuscription;
    public String userUID;
    public String monedaSimbolo;

    /** Tag DAO of the shared database. */
    public static final class EtiquetaRepo {
        public final ReconocimientoLinkDao etiquetaDao;

        EtiquetaRepo(ReconocimientoLinkDao etiquetaDao) {
            this.etiquetaDao = etiquetaDao;
        }
    }

    public ChartManager(Application application) {
        super(application);
        movimientoRepo = new MovimientoRepo(application);
        etiquetaRepo = new EtiquetaRepo(FinanzasDataBase.getDatabase(application).getReconocimientoLinkDao());
        proSuscription = AccessChecker.isPremium();
        userUID = application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getString("fsUserId", "");
    }

    public void setQueryParms(int position, DTQueryParms parms) {
        queryParms.put(position, parms);
    }

    public DTQueryParms getQueryParms(int position) {
        return queryParms.get(position);
    }

    /** Movements of the query's accounts and period, refreshed whenever the movements change. */
    public LiveData getBudgetLiveData(DTQueryParms q) {
        return movimientoRepo.movimientoDao.liveByAccountsDates(q.getCuentaIds(), q.getFechaInicio(), q.getFechaFin(), q.getSingo(), q.isExcluirTransferencias());
    }
}
