/*
 * Room calls createQuery for the statement text and bind once per inserted object, filling the 21
 * placeholders in column order. Null references become SQL NULL, booleans become 1 or 0, and dates
 * become timestamps through Converters. The amount is stored twice, as a double and as text.
 * UpdateMovimientoAdapter reuses this bind for its first 21 placeholders, so this order also fixes
 * that statement.
 */
package app.finance.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fentavo.expenless.Auxiliares.Converters;

/**
 * Inserts one Movimiento row from a MovimientoData; variant 1 replaces a row with the same id.
 */
public final class InsertMovimientoAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction: 1 gives INSERT OR REPLACE and any other value INSERT OR ABORT, so a
     * clash on the id either overwrites the old row or aborts the insert.
     */
    public final int variant;

    public InsertMovimientoAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which SQLite replaces with a new key for an
        // integer primary key; a nonzero id is inserted as given. Example: movimientoId 0 gets the
        // next key, movimientoId 7 is stored as 7.
        return (variant == 1 ? "INSERT OR REPLACE" : "INSERT OR ABORT") + " INTO `Movimiento` (`MovimientoId`,`MovimientoFSId`,`MovimientoNombre`,`MovimientoDescripcion`,`MovimientoMonto`,`MovimientoImporte`,`MovimientoSigno`,`MovimientoMoneda`,`MovimientoFecha`,`MovimientoFechaCreacion`,`MovimientoCuentaId`,`MovimientoSubCategoriaId`,`MovimientoAdjuntoPath`,`MovimientoAdjuntoPath2`,`MovimientoAdjuntoPath3`,`MovimientoMovimientoProgramadoId`,`MovimientoUsuarioCreador`,`MovimientoPendiente`,`MovimientoAdelantoMovProg`,`MovimientoByMic`,`MovimientoByMicMensaje`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final MovimientoData row = (MovimientoData) entity;
        statement.bindLong(1, row.movimientoId);
        final String _movimientoFSId = row.fsId;
        if (_movimientoFSId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _movimientoFSId);
        }
        final String _movimientoNombre = row.nombre;
        if (_movimientoNombre == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _movimientoNombre);
        }
        final String _movimientoDescripcion = row.descripcion;
        if (_movimientoDescripcion == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _movimientoDescripcion);
        }
        // MovimientoMonto holds the amount as a double, 0.0 when it is null; the double can lose
        // digits that the text form in MovimientoImporte keeps.
        statement.bindDouble(5, row.importe == null ? 0.0 : row.importe.doubleValue());
        // Converters gives the text form of the amount; when it gives null, the column is bound as
        // NULL.
        final String _movimientoImporte = Converters.bigDecimalToString(row.importe);
        if (_movimientoImporte == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _movimientoImporte);
        }
        // The sign is stored as a plain integer; syncBudget counts a movement as an expense only
        // when its sign is -1.
        statement.bindLong(7, row.signo);
        final String _movimientoMoneda = row.cuentaMoneda;
        if (_movimientoMoneda == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _movimientoMoneda);
        }
        // Both dates go in as the long that Converters.dateToTimestamp gives, and as NULL when it
        // gives null.
        final Long _movimientoFecha = Converters.dateToTimestamp(row.fecha);
        if (_movimientoFecha == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _movimientoFecha);
        }
        final Long _movimientoFechaCreacion = Converters.dateToTimestamp(row.fechaCreacion);
        if (_movimientoFechaCreacion == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _movimientoFechaCreacion);
        }
        // cuentaId and subCategoriaId are bound with no null check, unlike the optional Integer in
        // column 16.
        statement.bindLong(11, row.cuentaId);
        statement.bindLong(12, row.subCategoriaId);
        final String _movimientoAdjuntoPath = row.adjunto1;
        if (_movimientoAdjuntoPath == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _movimientoAdjuntoPath);
        }
        final String _movimientoAdjuntoPath2 = row.adjunto2;
        if (_movimientoAdjuntoPath2 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _movimientoAdjuntoPath2);
        }
        final String _movimientoAdjuntoPath3 = row.adjunto3;
        if (_movimientoAdjuntoPath3 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _movimientoAdjuntoPath3);
        }
        // movimientoProgramadoId is optional: a null value leaves column 16 NULL.
        final Integer _movimientoMovimientoProgramadoId = row.movimientoProgramadoId;
        if (_movimientoMovimientoProgramadoId == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, _movimientoMovimientoProgramadoId);
        }
        final String _movimientoUsuarioCreador = row.usuarioCreador;
        if (_movimientoUsuarioCreador == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _movimientoUsuarioCreador);
        }
        // Each of the three flags is stored as 1 for true and 0 for false.
        statement.bindLong(18, row.pendiente ? 1L : 0L);
        statement.bindLong(19, row.adelantoMovProg ? 1L : 0L);
        statement.bindLong(20, row.byMic ? 1L : 0L);
        final String _movimientoByMicMensaje = row.byMicMensaje;
        if (_movimientoByMicMensaje == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _movimientoByMicMensaje);
        }
    }
}
