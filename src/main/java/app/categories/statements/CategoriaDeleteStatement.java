/*
 * Prepared statement that Room shares and reuses to remove one budget group row, with the group id
 * bound as its only parameter.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one budget group.
 */
public final class CategoriaDeleteStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public CategoriaDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // The switch has only a default branch, so every variant gives the same query.
        switch (this.variant) {
            default:
                return "DELETE FROM PresupuestoGrupo WHERE GrupoId = ?";
        }
    }
}
