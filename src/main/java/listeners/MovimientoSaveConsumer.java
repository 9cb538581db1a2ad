package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

import access.AccessChecker;
import app.movements.MovimientoHelper;
import app.util.FinanzasUtil;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * After the movement is stored (main thread): stores the exclusion of an occurrence paid now,
 * uploads both for a user with cloud sync and closes the editor.
 */
public final class MovimientoSaveConsumer implements Consumer<Integer> {
    public final ActivityAgregarMovimiento activity;
    public final String userId;
    public final int modo;
    public final DTMovimiento movimiento;
    public final List<DTEtiqueta> etiquetas;
    public final DTSubCategoria subCategoria;
    public final DTCuenta cuenta;
    public final DTCategoria categoria;

    public MovimientoSaveConsumer(ActivityAgregarMovimiento activity, String userId, int modo, DTMovimiento movimiento,
                                  List<DTEtiqueta> etiquetas, DTSubCategoria subCategoria, DTCuenta cuenta, DTCategoria categoria) {
        this.activity = activity;
        this.userId = userId;
        this.modo = modo;
        this.movimiento = movimiento;
        this.etiquetas = etiquetas;
        this.subCategoria = subCategoria;
        this.cuenta = cuenta;
        this.categoria = categoria;
    }

    @Override
    public void accept(Integer id) {
        movimiento.setMovimientoId(id);
        // An occurrence paid now (mode 7) keeps the exclusion the editor built for it, so that
        // the occurrence is not generated again.
        activity.saveExclusion();
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(userId)) {
            // The cloud document names its account, subcategory and tags by their cloud ids.
            movimiento.setMovimientoCuentaFSId(cuenta.getCuentaFSId());
            movimiento.setMovimientoSubCategoriaFSId(subCategoria.getSubCategoriaFSId());
            movimiento.setEtiquetas(etiquetas);
            MovimientoHelper.uploadMovimiento(activity, modo, userId, movimiento, movimiento.getMovReconocimientoFSId(),
                    movimiento.getMovReconocimientoItemFSId(), new SyncCallback(0));
            if (modo == 7) {
                activity.syncExclusion(activity.viewModel.exclusion.getExclusionId(), userId);
            }
        }
        activity.finishAndReturn();
    }
}
