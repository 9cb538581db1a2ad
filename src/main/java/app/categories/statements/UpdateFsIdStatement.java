package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 1 sets a category Firestore id, 2 a card closing Firestore id; 3 deletes the items of one budget group.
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
            case 1:
                return "UPDATE Categoria SET CategoriaFSId = ? WHERE CategoriaId = ?";
            case 2:
                return "UPDATE TarjetaCierre SET TarjetaCierreFSId = ? WHERE TarjetaCierreId = ?";
            default:
                return "DELETE FROM PresupuestoItem WHERE ItemGrupoId = ?";
        }
    }
}
