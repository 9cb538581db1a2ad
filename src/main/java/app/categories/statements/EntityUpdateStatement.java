package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 1 deletes one budget item, 2 sets the text of one receipt line.
 */
public final class EntityUpdateStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public EntityUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 1:
                return "DELETE FROM PresupuestoItem WHERE ItemId = ?";
            default:
                return "UPDATE ReconocimientoItem SET ItemTexto = ? WHERE ItemId = ?";
        }
    }
}
