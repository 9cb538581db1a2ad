/*
 * Room deletion adapter that removes the ReconocimientoItemTemp row matching an ItemTemp's id.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemTempDeleter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `ReconocimientoItemTemp` WHERE `ItemTempId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is read, so the item's other field values have no effect on the delete.
        statement.bindLong(1, ((ItemTemp) entity).id);
    }

    public ItemTempDeleter(RoomDatabase database) {
        super(database);
    }
}
