/*
 * GroupItemsConsumer subscribes it on the io scheduler. It reads the filtered movements of the
 * query's accounts and range from the local database, starts a remote load for pro users, attaches
 * each movement's tags, and emits the list once to MovementsConsumer.
 */
package app.budget;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.Date;
import java.util.List;

import app.remote.FirestoreDocumentLoader;
import app.sync.MovimientoRepo;
import repo.RemoteMovementsCallback;
import app.util.FinanzasUtil;
import viewmodel.ChartManager;

public final class MovementsLoader implements ObservableOnSubscribe<Object> {
    public final BudgetState presenter;
    public final DTQueryParms query;

    public MovementsLoader(BudgetState presenter, DTQueryParms query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        ChartManager chartManager = presenter.chartManager;
        MovimientoRepo movimientoRepo = chartManager.movimientoRepo;

        int[] arrayCuentaIds = query.getCuentaIds();
        Date startDate = query.getFechaInicio();
        Date endDate = query.getFechaFin();
        int singo = query.getSingo();
        boolean excluirTransferencias = query.isExcluirTransferencias();
        // Movements in other currencies are left out, and the pending argument is always passed as
        // 1.
        boolean incluirOtrasMonedas = false;
        int incluirPendientesM = 1;

        movimientoRepo.movimientos = movimientoRepo.movimientoDao.listFiltered(arrayCuentaIds, startDate, endDate, singo, excluirTransferencias, incluirPendientesM, incluirOtrasMonedas);
        List<DTMovimiento> movimientosBD;

        // The remote load needs both a pro subscription and a non-empty user UID; its callback
        // receives the repository and the query.
        if(query.isProSuscription() && FinanzasUtil.isNotEmpty(query.getUserUID())) {
            FirestoreDocumentLoader.load(query.getUserUID(),new RemoteMovementsCallback(movimientoRepo, query));
        }

        // The emitted list is read from movimientoRepo.movimientos after the remote load has been
        // started.
        movimientosBD = movimientoRepo.movimientos;

        for (DTMovimiento movimiento : movimientosBD) {
            // Tags are fetched with one query per movement, by its id.
            movimiento.setEtiquetas(chartManager.etiquetaRepo.etiquetaDao.getEtiquetasByMovimiento(movimiento.getMovimientoId()));
        }

        emitter.onNext(movimientosBD);
        emitter.onComplete();
    }
}
