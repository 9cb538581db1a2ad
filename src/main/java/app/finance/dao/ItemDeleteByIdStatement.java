/*
 * The single placeholder takes the scan id. Room reuses the compiled statement, and an id that has
 * no lines deletes nothing.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every line of one receipt scan.
 */
public final class ItemDeleteByIdStatement extends SharedSQLiteStatement {
    public ItemDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ReconocimientoItem WHERE ItemReconocimientoId = ?";
    }
}
