package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the Firestore id of one budget.
 */
public final class FSIdUpdateStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public FSIdUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "UPDATE Presupuesto SET PresupuestoFSId = ? WHERE PresupuestoId = ?";
        }
    }
}
