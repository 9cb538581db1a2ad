package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites the Movimiento row of a MovimientoData, found by its id, with every column that the
 * insert writes (MovimientoDaoImpl.updateMovimiento).
 */
public final class DeleteMovimientoAdapter extends EntityDeletionOrUpdateAdapter {
    public final InsertMovimientoAdapter columnas;

    public DeleteMovimientoAdapter(RoomDatabase database, int variant) {
        super(database);
        columnas = new InsertMovimientoAdapter(database, 0);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Movimiento` SET `MovimientoId` = ?,`MovimientoFSId` = ?,`MovimientoNombre` = ?,`MovimientoDescripcion` = ?,`MovimientoMonto` = ?,`MovimientoImporte` = ?,`MovimientoSigno` = ?,`MovimientoMoneda` = ?,`MovimientoFecha` = ?,`MovimientoFechaCreacion` = ?,`MovimientoCuentaId` = ?,`MovimientoSubCategoriaId` = ?,`MovimientoAdjuntoPath` = ?,`MovimientoAdjuntoPath2` = ?,`MovimientoAdjuntoPath3` = ?,`MovimientoMovimientoProgramadoId` = ?,`MovimientoUsuarioCreador` = ?,`MovimientoPendiente` = ?,`MovimientoAdelantoMovProg` = ?,`MovimientoByMic` = ?,`MovimientoByMicMensaje` = ? WHERE `MovimientoId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The same 21 values, in the same order, as the insert; then the key.
        columnas.bind(statement, entity);
        statement.bindLong(22, ((MovimientoData) entity).movimientoId);
    }
}
