package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the movements of one account.
 */
public final class DeleteByCuentaIdAdapter extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public DeleteByCuentaIdAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "DELETE FROM Movimiento WHERE MovimientoCuentaId = ?";
        }
    }
}
