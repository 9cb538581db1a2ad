package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the Firestore id of one budget item.
 */
public final class AccountDeleteAdapter extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public AccountDeleteAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "UPDATE PresupuestoItem SET ItemFSId = ? WHERE ItemId = ?";
        }
    }
}
