/*
 * Picks between setting run_attempt_count to 0 for one workspec (variant 0) and, for any other
 * variant, deleting every PresupuestoItem row with the given ItemCategoriaId. Each statement takes
 * a single id parameter.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RunAttemptResetStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public RunAttemptResetStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            default:
                return "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ?";
        }
    }
}
