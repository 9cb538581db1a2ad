/*
 * Provides one of three two-parameter SQL statements for Room's shared-statement machinery, chosen
 * by the final variant. The choices delete one generation of a work spec's SystemIdInfo, set one
 * Etiqueta's FSId, or set one Reconocimiento's state.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReconciliationStatusStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public ReconciliationStatusStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // Takes the work_spec_id then the generation, so only that single generation's row
                // is removed.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "UPDATE Etiqueta SET EtiquetaFSId = ? WHERE EtiquetaId = ?";
            default:
                return "UPDATE Reconocimiento SET ReconocimientoEstado = ? WHERE ReconocimientoId = ?";
        }
    }
}
