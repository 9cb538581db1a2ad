/*
 * Room adapter that deletes one Moneda row per entity, matched by MonedaId. bind puts the
 * Currency's id into the only placeholder, and the base class runs the statement once for each
 * entity it is given.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MonedaDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public String createQuery() {
        return "DELETE FROM `Moneda` WHERE `MonedaId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        Currency entity = (Currency) object;
        statement.bindLong(1, entity.id);
    }

    public MonedaDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
