package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 1 deletes the scheduled-movement links of one tag, 3 one card closing period.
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
                return "DELETE FROM MovimientoProgEtiqueta WHERE MovProgEtiquetaEtiquetaId = ?";
            default:
                return "DELETE FROM TarjetaCierre WHERE TarjetaCierreId = ?";
        }
    }
}
