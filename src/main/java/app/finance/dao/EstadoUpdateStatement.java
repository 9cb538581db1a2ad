package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the state of one card closing period.
 */
public final class EstadoUpdateStatement extends SharedSQLiteStatement {
    // selects the statement returned by createQuery()
    public final int variant;

    public EstadoUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            default:
                return "UPDATE TarjetaCierre SET TarjetaCierreEstado = ? WHERE TarjetaCierreId = ?";
        }
    }
}
