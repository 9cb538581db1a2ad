/*
 * Reusable Room statement whose SQL depends on the kind passed to the constructor. Kind 0 sets a
 * Reconocimiento row's FSId, and any other kind sets a SubCategoria row's state. Both forms select
 * the row by id and take the new value first and the row id second.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReconocimientoStateQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public ReconocimientoStateQuery(RoomDatabase database, int i) {
        super(database);
        this.statementKind = i;
    }

    @Override
    public String createQuery() {
        switch (statementKind) {
            case 0:
                return "UPDATE Reconocimiento SET ReconocimientoFSId = ? WHERE ReconocimientoId = ?";
            default:
                return "UPDATE SubCategoria SET SubCategoriaEstado = ? WHERE SubCategoriaId = ?";
        }
    }

}
