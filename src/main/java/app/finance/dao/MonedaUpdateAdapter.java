/*
 * Room adapter that rewrites every column of one Moneda row from a Currency. bind fills
 * placeholders 1 to 5 with the new values and placeholder 6 with the id that selects the row.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MonedaUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        // MonedaId is both set and matched using the same id, so it never changes. A Currency with
        // id 12 rewrites only row 12, and if no such row exists nothing happens. OR ABORT makes a
        // constraint conflict throw.
        return "UPDATE OR ABORT `Moneda` SET `MonedaId` = ?,`MonedaSimbolo` = ?,`MonedaDescripcion` = ?,`MonedaFSId` = ?,`MonedaCodigo` = ? WHERE `MonedaId` = ?";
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
        // This is the WHERE key, bound from the same id as slot 1.
        statement.bindLong(6, entity.id);
    }

    public MonedaUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

}
