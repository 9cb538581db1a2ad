/*
 * Provides one of four SQL statements for Room's shared-statement machinery, chosen by the final
 * variant. The choices delete a work spec's tags, update every Cuenta state, delete the exclusions
 * of a MovimientoProgramado, or, for any other variant, delete one Transferencia.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransferCleanupStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public TransferCleanupStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                // Takes only the new state and updates every Cuenta row with a non-null
                // CuentaFSId.
                return "UPDATE Cuenta SET CuentaEstado = ? WHERE CuentaFSId IS NOT NULL";
            case 2:
                return "DELETE FROM MovimientoProgramadoExclusion WHERE ExclusionMovimientoProgramadoId = ?";
            default:
                return "DELETE FROM Transferencia WHERE TransferenciaId = ?";
        }
    }
}
