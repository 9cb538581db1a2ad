/*
 * Provides one of three SQL statements for Room's shared-statement machinery, chosen by the final
 * variant. Variant 0 writes a workspec's output, 1 deletes PresupuestoItem rows by
 * ItemSubcategoriaId, and any other value deletes ReconocimientoItemTemp rows by
 * ItemTempReconocimientoId.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkSpecOutputStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public WorkSpecOutputStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // The output value is bound first and the workspec id second.
                return "UPDATE workspec SET output=? WHERE id=?";
            case 1:
                return "DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ?";
            default:
                return "DELETE FROM ReconocimientoItemTemp WHERE ItemTempReconocimientoId = ?";
        }
    }
}
