/*
 * Provides one of five SQL statements for Room's shared-statement machinery, chosen by the final
 * variant. The choices are deleting a workspec by id, updating one Moneda or MovimientoProgramado
 * row, or bulk status updates on Categoria and TipoCambio.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FinanceStateStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public FinanceStateStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM workspec WHERE id=?";
            case 1:
                // Takes only the new state. It changes every Categoria row with a non-null
                // CategoriaFSId, not a single row; the default case works the same way for
                // TipoCambio.
                return "UPDATE Categoria SET CategoriaEstado = ? WHERE CategoriaFSId IS NOT NULL";
            case 2:
                return "UPDATE Moneda SET MonedaFSId = ? WHERE MonedaId = ?";
            case 3:
                return "UPDATE MovimientoProgramado SET MovimientoProgramadoEstado = ? WHERE MovimientoProgramadoId = ?";
            default:
                return "UPDATE TipoCambio SET TipoCambioEstado = ? WHERE TipoCambioFSId IS NOT NULL";
        }
    }
}
