package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites the Movimiento row of a MovimientoData, found by its id: the same 21 columns in the
 * same order as InsertMovimientoAdapter, then the id of the WHERE as the 22nd value.
 */
public final class UpdateMovimientoAdapter extends EntityDeletionOrUpdateAdapter {
    public final InsertMovimientoAdapter columns;

    public UpdateMovimientoAdapter(RoomDatabase database, int variant) {
        super(database);
        columns = new InsertMovimientoAdapter(database, 0);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Movimiento` SET `MovimientoId` = ?,`MovimientoFSId` = ?,`MovimientoNombre` = ?,`MovimientoDescripcion` = ?,`MovimientoMonto` = ?,`MovimientoImporte` = ?,`MovimientoSigno` = ?,`MovimientoMoneda` = ?,`MovimientoFecha` = ?,`MovimientoFechaCreacion` = ?,`MovimientoCuentaId` = ?,`MovimientoSubCategoriaId` = ?,`MovimientoAdjuntoPath` = ?,`MovimientoAdjuntoPath2` = ?,`MovimientoAdjuntoPath3` = ?,`MovimientoMovimientoProgramadoId` = ?,`MovimientoUsuarioCreador` = ?,`MovimientoPendiente` = ?,`MovimientoAdelantoMovProg` = ?,`MovimientoByMic` = ?,`MovimientoByMicMensaje` = ? WHERE `MovimientoId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        columns.bind(statement, entity);
        statement.bindLong(22, ((MovimientoData) entity).movimientoId);
    }
}
