/*
 * Binds a CardClosingRecord to an update of every TarjetaCierre column, matched on its id, with
 * the same date conversion and NULL handling as the insert adapter.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class CardClosingUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        // Seven placeholders: six SET values in column order, then the id for the WHERE clause; OR
        // ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `TarjetaCierre` SET `TarjetaCierreId` = ?,`TarjetaCierreFechaIni` = ?,`TarjetaCierreFechaFin` = ?,`TarjetaCierreCuentaId` = ?,`TarjetaCierreFSId` = ?,`TarjetaCierreEstado` = ? WHERE `TarjetaCierreId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        CardClosingRecord entity = (CardClosingRecord) o;
        // The id is written back into its own column with the same value used to find the row, so
        // the key stays unchanged.
        statement.bindLong(1, entity.id);
        Long fechaIni = Converters.dateToTimestamp(entity.fechaIni);
        if (fechaIni == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2,fechaIni);
        }
        Long fechaFin = Converters.dateToTimestamp(entity.fechaFin);
        if (fechaFin == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3,fechaFin);
        }
        statement.bindLong(4, entity.cuentaId);
        if (entity.fsId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.fsId);
        }
        statement.bindLong(6, entity.estado);
        // Index 7 selects the row; a record whose id matches no row updates nothing.
        statement.bindLong(7, entity.id);
    }

    public CardClosingUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
