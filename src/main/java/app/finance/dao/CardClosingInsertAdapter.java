/*
 * Binds a CardClosingRecord to a single-row insert into TarjetaCierre for Room, converting both
 * dates through Converters and writing NULL for missing values.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class CardClosingInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an unsaved record does not store 0 as its
        // key; OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `TarjetaCierre` (`TarjetaCierreId`,`TarjetaCierreFechaIni`,`TarjetaCierreFechaFin`,`TarjetaCierreCuentaId`,`TarjetaCierreFSId`,`TarjetaCierreEstado`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        CardClosingRecord entity = (CardClosingRecord) o;
        statement.bindLong(1, entity.id);
        // Placeholder indexes follow the column list: 1 id, 2 start date, 3 end date, 4 account, 5
        // FSId, 6 estado; a null timestamp binds NULL instead of a number.
        Long fechaIni = Converters.dateToTimestamp(entity.fechaIni);
        if (fechaIni == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, fechaIni);
        }
        Long fechaFin = Converters.dateToTimestamp(entity.fechaFin);
        if (fechaFin == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, fechaFin);
        }
        statement.bindLong(4, entity.cuentaId);
        if (entity.fsId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.fsId);
        }
        statement.bindLong(6, entity.estado);
    }

    public CardClosingInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
