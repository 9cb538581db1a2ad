/*
 * Holds two reusable single-statement SQL forms chosen by type. One changes the state of one
 * Etiqueta row; the other removes every MovimientoEtiqueta link that matches one movement id.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Type 0 updates an etiqueta's state, any other type deletes a movement's etiqueta links
public final class EtiquetaMutationStatement extends SharedSQLiteStatement {
    public final int type;

    public EtiquetaMutationStatement(final RoomDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
                        switch (type) {
                            case 0:
                                // Parameter 1 is the new EtiquetaEstado and parameter 2 the
                                // EtiquetaId, so callers must bind in that order.
                                return "UPDATE Etiqueta SET EtiquetaEstado = ? WHERE EtiquetaId = ?";
                            default:
                                final String query = "DELETE FROM MovimientoEtiqueta WHERE MovEtiquetaMovId = ?";
                                return query;
                        }
                    }
}
