package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 1 deletes one receipt scan, variant 3 one subcategory.
 */
public final class DeleteByIdStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public DeleteByIdStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 1:
                return "DELETE FROM Reconocimiento WHERE ReconocimientoId = ?";
            default:
                return "DELETE FROM SubCategoria WHERE SubCategoriaId = ?";
        }
    }
}
