/*
 * Builds Room's shared, reusable delete statements for three tables, each taking one id as its
 * only parameter. The type given at construction fixes the SQL text, and the caller binds the id
 * at position 1 before running the statement.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Type selects the table: 0 Etiqueta, 1 MovimientoEtiqueta by etiqueta, otherwise Presupuesto
public final class EntityDeleteStatement extends SharedSQLiteStatement {
    public final int type;

    public EntityDeleteStatement(final RoomDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
                        // Any type other than 0 or 1, such as 2 or -1, falls through to the
                        // Presupuesto delete.
                        switch (type) {
                            case 0:
                                return "DELETE FROM Etiqueta WHERE EtiquetaId = ?";
                            case 1:
                                return "DELETE FROM MovimientoEtiqueta WHERE MovEtiquetaEtiquetaId = ?";
                            default:
                                final String query = "DELETE FROM Presupuesto WHERE PresupuestoId = ?";
                                return query;
                        }
                    }
}
