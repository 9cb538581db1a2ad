/*
 * The placeholder takes a movement id. Every ReconocimientoItem row carrying that id goes at once,
 * and an id with no rows deletes nothing.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the receipt lines linked to one movement.
 */
public final class ItemDeleteCountStatement extends SharedSQLiteStatement {
    public ItemDeleteCountStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ReconocimientoItem WHERE ItemMovimientoId = ?";
    }
}
