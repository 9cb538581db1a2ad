/*
 * Supplies one of three two-parameter SQL statements to Room's shared-statement machinery, chosen
 * by the final variant. The caller must bind in the order the placeholders appear.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EnqueueTimeStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public EnqueueTimeStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // Variant 0 takes the timestamp then the workspec id, 1 takes ItemSubcategoriaId then
        // ItemGrupoId, and any other value takes ItemTempFSId then ItemTempId.
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 1:
                return "DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ? AND ItemGrupoId = ?";
            default:
                return "UPDATE ReconocimientoItemTemp SET ItemTempFSId = ? WHERE ItemTempId = ?";
        }
    }
}
