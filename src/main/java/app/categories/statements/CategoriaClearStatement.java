package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 3 sets a budget group Firestore id, 4 links a receipt line to a movement.
 */
public final class CategoriaClearStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public CategoriaClearStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 3:
                return "UPDATE PresupuestoGrupo SET GrupoFSId = ? WHERE GrupoId = ?";
            default:
                return "UPDATE ReconocimientoItem SET ItemMovimientoId = ? WHERE ItemId = ?";
        }
    }
}
