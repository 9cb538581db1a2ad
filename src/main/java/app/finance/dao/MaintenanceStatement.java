/*
 * Supplies Room with one reusable SQL statement per kind for reordering accounts, deleting
 * movements, subcategories or imports, and setting exclusion or transfer states.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MaintenanceStatement extends SharedSQLiteStatement {
    public final int kind;

    public MaintenanceStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds 0 to 4 pick a fixed statement and any other value falls to the import delete; kind
        // 4 has one placeholder and touches every transfer with a non-null FSId.
        switch (kind) {
            case 0:
                return "UPDATE Cuenta SET CuentaOrden = ? WHERE CuentaId = ?";
            case 1:
                return "DELETE FROM Movimiento WHERE MovimientoFSId = ?";
            case 2:
                return "UPDATE MovimientoProgramadoExclusion SET ExclusionEstado = ? WHERE ExclusionId = ? ";
            case 3:
                return "DELETE FROM SubCategoria WHERE SubCategoriaCategoriaId = ?";
            case 4:
                return "UPDATE Transferencia SET TransferenciaEstado = ? WHERE TransferenciaFSId IS NOT NULL";
            default:
                return "DELETE FROM MovimientoImport WHERE MIImportId = ?";
        }
    }
}
