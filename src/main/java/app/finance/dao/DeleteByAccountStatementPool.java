package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 1 deletes the budgets of one account, variant 2 one receipt line.
 */
public final class DeleteByAccountStatementPool extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public DeleteByAccountStatementPool(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 1:
                return "DELETE FROM Presupuesto WHERE PresupuestoCuenta = ?";
            default:
                return "DELETE FROM ReconocimientoItem WHERE ItemId = ?";
        }
    }
}
