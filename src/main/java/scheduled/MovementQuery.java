package scheduled;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.List;

import app.movements.MovimientoHelper;

/**
 * Scheduled movements (MovimientoProgramado) kept in the local database.
 */
public final class MovementQuery {

    private MovementQuery() {
    }

    /**
     * Deletes a scheduled movement with its tags and exclusions. With borrarMovimientos the
     * movements it generated are deleted too; otherwise they stay as plain movements.
     */
    public static void deleteMovimientoProgramado(Context context, int movimientoProgramadoId, boolean borrarMovimientos) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        if (borrarMovimientos) {
            for (DTMovimiento movimiento : (List<DTMovimiento>) db.getReconocimientoItemTempDao().listByProgramado(movimientoProgramadoId)) {
                MovimientoHelper.deleteMovimiento(db.getReconocimientoItemTempDao(), db.getPresupuestoGrupoDao(),
                        db.getTipoCambioDao(), db.getMovimientoProgramadoDao(), db.getDataBackupDao(), movimiento);
            }
        }
        db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(movimientoProgramadoId);
        db.getReconocimientoItemDao().deleteExclusionsByMovimiento(movimientoProgramadoId);
        db.getReconocimientoDao().deleteById(movimientoProgramadoId);
    }
}
