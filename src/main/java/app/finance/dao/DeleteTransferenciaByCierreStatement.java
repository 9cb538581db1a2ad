package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 3 sets the state of one transfer, variant 4 deletes the transfers of one card closing.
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
        switch (this.variant) {
            case 3:
                return "UPDATE Transferencia SET TransferenciaEstado = ? WHERE TransferenciaId = ?";
            default:
                return "DELETE FROM Transferencia WHERE TransferenciaCierreId = ?";
        }
    }
}
