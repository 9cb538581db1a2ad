/*
 * Supplies one of three single-parameter SQL statements to Room's shared-statement machinery,
 * chosen by the variant fixed at construction. Variant 0 increments period_count on one workspec
 * row, 1 deletes PresupuestoItem rows by ItemGrupoId, and any other value deletes a TipoCambio row
 * by id.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BudgetCleanupStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public BudgetCleanupStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // variant is final, so the SQL that Room compiles once and then reuses stays the same for
        // the life of this instance; for example, variant 2 or -1 both land in default.
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 1:
                return "DELETE FROM PresupuestoItem WHERE ItemGrupoId = ?";
            default:
                return "DELETE FROM TipoCambio  WHERE TipoCambioId = ?";
        }
    }
}
