/*
 * Room deletion adapter for Frase whose statement deletes the row with a FraseId equal to the
 * entity's fraseId, bound to its single placeholder.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FraseDeleteAdapter2 extends EntityDeletionOrUpdateAdapter<Frase> {

    @Override
    public final String createQuery() {
        return "DELETE FROM `Frase` WHERE `FraseId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Frase entity) {
        stmt.bindLong(1, (long) entity.fraseId);
    }

    public FraseDeleteAdapter2(RoomDatabase database) {
        super(database);
    }
}
