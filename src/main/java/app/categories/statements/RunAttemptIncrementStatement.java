/*
 * Picks between adding one to run_attempt_count for one workspec (variant 0) and, for any other
 * variant, deleting PresupuestoItem rows matching both ItemCategoriaId and ItemGrupoId. The
 * increment happens inside SQL from the stored value, so the caller binds only the id.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RunAttemptIncrementStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public RunAttemptIncrementStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                return "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ? AND ItemGrupoId = ?";
        }
    }
}
