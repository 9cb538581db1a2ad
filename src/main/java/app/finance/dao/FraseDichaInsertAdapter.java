/*
 * Room insertion adapter that writes one FraseDicha row per entity. SQLite assigns the ItemId, and
 * the date is stored as whatever Converters.dateToTimestamp returns.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class FraseDichaInsertAdapter extends EntityInsertionAdapter<FraseDicha> {

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes, instead
        // of replacing or skipping the row.
        return
                "INSERT OR ABORT INTO `FraseDicha` " +
                        "(`ItemId`," +
                        "`ReferenciaFraseId`," +
                        "`FraseDichaFecha`) " +
                        "VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FraseDicha entity) {
        // 0 becomes NULL through nullif, so SQLite assigns the ItemId
        stmt.bindLong(1, 0);

        stmt.bindLong(2, (long) entity.referenciaFraseId);

        // A null date, or one that converts to null, is stored as SQL NULL.
        Long tmp = Converters.dateToTimestamp(entity.fecha);
        if (tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, tmp);
        }
    }

    public FraseDichaInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
