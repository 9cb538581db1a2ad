package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the state of every subcategory that has a Firestore id.
 */
public final class UpdateStateStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public UpdateStateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "UPDATE SubCategoria SET SubCategoriaEstado = ? WHERE SubCategoriaFSId IS NOT NULL";
        }
    }
}
