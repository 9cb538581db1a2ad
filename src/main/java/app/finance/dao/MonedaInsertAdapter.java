/*
 * Room adapter that inserts Currency entities into Moneda. bind fills the five placeholders in the
 * column order of createQuery, and each null string is bound as SQL NULL.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MonedaInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so a new entity with id 0 gets a key chosen by
        // SQLite when MonedaId is the integer primary key. OR ABORT makes a conflicting row throw
        // and undoes only this statement.
        return "INSERT OR ABORT INTO `Moneda` (`MonedaId`,`MonedaSimbolo`,`MonedaDescripcion`,`MonedaFSId`,`MonedaCodigo`) VALUES (nullif(?, 0),?,?,?,?)";
    }
    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        Currency entity = (Currency) object;
        statement.bindLong(1, entity.id);
        String symbol = entity.symbol;
        if (symbol == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, symbol);
        }
        String description = entity.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }
        String fsId = entity.fsId;
        if (fsId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fsId);
        }
        String code = entity.code;
        if (code == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, code);
        }
    }
    public MonedaInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
