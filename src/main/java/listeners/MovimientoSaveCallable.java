package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.List;

import app.finance.dao.EtiquetaEntity;
import app.finance.dao.IntPair;
import app.finance.dao.MovimientoData;
import app.finance.dao.ReconocimientoLinkDao;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Stores the movement of the editor (off the main thread): a new row (id 0) or the existing one,
 * then its tags as they are now (a new tag stored first). Emits the movement id.
 */
public final class MovimientoSaveCallable implements ObservableOnSubscribe<Integer> {
    public final ActivityAgregarMovimiento activity;
    public final DTMovimiento movimiento;
    public final List<DTEtiqueta> etiquetas;

    public MovimientoSaveCallable(ActivityAgregarMovimiento activity, DTMovimiento movimiento, List<DTEtiqueta> etiquetas) {
        this.activity = activity;
        this.movimiento = movimiento;
        this.etiquetas = etiquetas;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        int id = movimiento.getMovimientoId();
        if (id == 0) {
            id = (int) db.getMovimientoDao().insertMovimiento(new MovimientoData(movimiento));
            movimiento.setMovimientoId(id);
        } else {
            db.getMovimientoDao().updateMovimiento(new MovimientoData(movimiento));
        }
        ReconocimientoLinkDao links = db.getReconocimientoLinkDao();
        links.deleteByMovimiento(id);
        if (etiquetas != null) {
            for (DTEtiqueta etiqueta : etiquetas) {
                // A tag typed in the tag picker (id 0) is stored first.
                if (etiqueta.getEtiquetaId() == 0) {
                    etiqueta.setEtiquetaId((int) db.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity(etiqueta.getEtiquetaNombre(), etiqueta.getEtiquetaColor())));
                }
                links.insert(new IntPair(etiqueta.getEtiquetaId(), id));
            }
        }
        emitter.onNext(id);
        emitter.onComplete();
    }
}
