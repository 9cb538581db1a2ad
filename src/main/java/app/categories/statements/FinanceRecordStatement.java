/*
 * Provides one of five SQL statements for Room's shared-statement machinery, chosen by the final
 * variant. Variants 0, 1, 3 and the default each update one column of a single row and take the
 * new value first and the row id second.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FinanceRecordStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public FinanceRecordStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 1:
                return "UPDATE Categoria SET CategoriaEstado = ? WHERE CategoriaId = ?";
            // This one has no placeholder and removes every Moneda row, so callers bind nothing.
            case 2:
                return "DELETE FROM Moneda";
            case 3:
                return "UPDATE MovimientoProgramado SET MovimientoProgramadoFechaUltimoMov = ? WHERE MovimientoProgramadoId = ?";
            default:
                return "UPDATE TipoCambio SET TipoCambioEstado = ? WHERE TipoCambioId = ?";
        }
    }
}
