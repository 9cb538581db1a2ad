package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the transfers that leave from or arrive at one account.
 */
public final class DeleteTransferenciaByIdStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public DeleteTransferenciaByIdStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "DELETE FROM Transferencia WHERE ? IN (CuentaOrigenId, CuentaDestinoId)";
        }
    }
}
