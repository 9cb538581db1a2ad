/*
 * Picks between deleting the SystemIdInfo rows of one work_spec_id (variant 0) and, for any other
 * variant, setting EtiquetaEstado on every Etiqueta row that has an EtiquetaFSId. Only the second
 * statement takes two parameters, with the state first.
 */
package app.categories.statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LabelStatusStatement extends SharedSQLiteStatement {
    // selects the statement returned by c()
    public final int variant;

    public LabelStatusStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "UPDATE Etiqueta SET EtiquetaEstado = ? WHERE EtiquetaFSId IS NOT NULL";
        }
    }
}
