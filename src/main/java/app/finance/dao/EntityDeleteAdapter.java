/*
 * Room runs this delete once per entity passed and binds only its id, so no other SubCategoria
 * field affects which row goes.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes the SubCategoria row of a SubCategoria, found by its id.
 */
public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public EntityDeleteAdapter(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `SubCategoria` WHERE `SubCategoriaId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final SubCategoria row = (SubCategoria) entity;
        // The id fills the only placeholder; an id that matches no row deletes nothing.
        statement.bindLong(1, row.subCategoriaId);
    }
}
