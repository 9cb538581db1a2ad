/*
 * Room runs this update once per MovimientoData. bind has an InsertMovimientoAdapter fill
 * placeholders 1 to 21, then binds the id again as placeholder 22 for the WHERE clause.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Updates every column of the Movimiento row of a MovimientoData, found by its id. The columns are
 * bound in the order InsertMovimientoAdapter binds them.
 */
public final class UpdateMovimientoAdapter extends EntityDeletionOrUpdateAdapter {
    public final InsertMovimientoAdapter columns;

    public UpdateMovimientoAdapter(RoomDatabase database) {
        super(database);
        // The insert adapter is used only for its bind. The variant passed changes only that
        // adapter's query text, which this class never runs.
        columns = new InsertMovimientoAdapter(database, 0);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Movimiento` SET `MovimientoId` = ?,`MovimientoFSId` = ?,`MovimientoNombre` = ?,`MovimientoDescripcion` = ?,`MovimientoMonto` = ?,`MovimientoImporte` = ?,`MovimientoSigno` = ?,`MovimientoMoneda` = ?,`MovimientoFecha` = ?,`MovimientoFechaCreacion` = ?,`MovimientoCuentaId` = ?,`MovimientoSubCategoriaId` = ?,`MovimientoAdjuntoPath` = ?,`MovimientoAdjuntoPath2` = ?,`MovimientoAdjuntoPath3` = ?,`MovimientoMovimientoProgramadoId` = ?,`MovimientoUsuarioCreador` = ?,`MovimientoPendiente` = ?,`MovimientoAdelantoMovProg` = ?,`MovimientoByMic` = ?,`MovimientoByMicMensaje` = ? WHERE `MovimientoId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        columns.bind(statement, entity);
        // Placeholder 1 has already set MovimientoId to this same id, so the key does not change;
        // an id with no row updates nothing.
        statement.bindLong(22, ((MovimientoData) entity).movimientoId);
    }
}
