/*
 * Supplies one shared, reusable UPDATE through Room's SharedSQLiteStatement; callers bind the new
 * state as parameter 1 and the transfer id as parameter 2.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the state of one transfer.
 */
public final class DeleteTransferenciaByCierreStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public DeleteTransferenciaByCierreStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // There is only a default branch, so every variant yields this statement.
        switch (this.variant) {
            default:
                return "UPDATE Transferencia SET TransferenciaEstado = ? WHERE TransferenciaId = ?";
        }
    }
}
