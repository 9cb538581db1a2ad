/*
 * Builds the delete-by-id statement and binds a MovimientoData to it for Room's deletion adapter.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes the Movimiento row of a MovimientoData, found by its id.
 */
public final class DeleteMovimientoAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteMovimientoAdapter(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Movimiento` WHERE `MovimientoId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final MovimientoData row = (MovimientoData) entity;
        // Only movimientoId is bound and the other fields play no part; an id with no row deletes
        // nothing.
        statement.bindLong(1, row.movimientoId);
    }
}
