package exclusions;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.math.BigDecimal;
import java.util.Date;

import app.finance.dao.ExclusionEntity;

/**
 * Exclusions of scheduled-movement occurrences: the downloaded "exclusiones" documents (the fields
 * ExclusionSerializer writes) become local rows, their FSIds turned into local ids.
 */
public final class ExclusionFactory {

    public static void fromSnapshot(Activity activity, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        for (QueryDocumentSnapshot document : task.getResult()) {
            DTMovimientoProgramado mp = db.getReconocimientoDao().getByFsId(document.getString("ExclusionMovimientoProgramadoFSId"));
            if (mp == null) {
                continue;
            }
            ExclusionEntity exclusion = new ExclusionEntity();
            exclusion.fsId = document.getId();
            exclusion.movimientoProgramadoId = mp.getMovimientoProgramadoId();
            exclusion.fecha = fecha(document.get("ExclusionDate"));
            exclusion.accion = entero(document.getLong("ExclusionAccion"));
            exclusion.estado = 2;
            exclusion.importe = decimal(document.getString("ExclusionImporte"));
            DTSubCategoria sub = db.getMonedaDao().getByFsId(document.getString("ExclusionSubcategoriaFSId"));
            exclusion.subcategoriaId = sub == null ? null : sub.getSubCategoriaId();
            DTCuenta cuenta = db.getCuentaDao().getDtByFsId(document.getString("ExclusionCuentaFSId"));
            exclusion.cuentaId = cuenta == null ? null : cuenta.getCuentaId();
            exclusion.descripcion = document.getString("ExclusionDescripcion");
            exclusion.hora = fecha(document.get("ExclusionHora"));
            DTCuenta destino = db.getCuentaDao().getDtByFsId(document.getString("ExclusionTransfCuentaDestinoFSId"));
            exclusion.transfCuentaDestinoId = destino == null ? null : destino.getCuentaId();
            exclusion.transfImporteDestino = decimal(document.getString("ExclusionTransfImporteDestino"));
            exclusion.importeTipoCambio = decimal(document.getString("TipoCambioImp"));
            exclusion.operacion = entero(document.getLong("TipoCambioOperacion"));
            db.getReconocimientoItemDao().insertExclusion(exclusion);
        }
    }

    private static BigDecimal decimal(String texto) {
        return texto == null ? null : new BigDecimal(texto);
    }

    private static int entero(Long valor) {
        return valor == null ? 0 : valor.intValue();
    }

    private static Date fecha(Object valor) {
        return valor instanceof Timestamp ? ((Timestamp) valor).toDate() : (Date) valor;
    }
}
