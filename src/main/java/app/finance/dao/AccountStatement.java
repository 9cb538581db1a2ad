/*
 * Supplies Room with one reusable SQL statement, chosen by kind, for account, movement, exclusion
 * or transfer rows; callers bind placeholders in the order they appear in the SQL.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AccountStatement extends SharedSQLiteStatement {
    public final int kind;

    public AccountStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds 0 to 2 pick a fixed statement; any other value, negatives included, falls to the
        // transfer update.
        switch (kind) {
            case 0:
                return "UPDATE Cuenta SET CuentaEstado = ? WHERE CuentaId = ?";
            case 1:
                return "DELETE FROM Movimiento WHERE MovimientoId = ?";
            case 2:
                return "UPDATE MovimientoProgramadoExclusion SET ExclusionFSId = ? WHERE ExclusionId = ? ";
            default:
                return "UPDATE Transferencia SET TransferenciaFSId = ? WHERE TransferenciaId = ?";
        }
    }
}
