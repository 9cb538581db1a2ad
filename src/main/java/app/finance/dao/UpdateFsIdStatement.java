package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the Firestore id of one row: variant 0 a movement, variant 1 a subcategory.
 */
public final class UpdateFsIdStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public UpdateFsIdStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE Movimiento SET MovimientoFSId = ? WHERE MovimientoId = ?";
            default:
                return "UPDATE SubCategoria SET SubCategoriaFSId = ? WHERE SubCategoriaId = ?";
        }
    }
}
