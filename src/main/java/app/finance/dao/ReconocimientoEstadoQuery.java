/*
 * Reusable Room statement that sets ReconocimientoEstado to one bound value on every row whose
 * ReconocimientoFSId is not NULL.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReconocimientoEstadoQuery extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE Reconocimiento SET ReconocimientoEstado = ? WHERE ReconocimientoFSId IS NOT NULL";
    }

    public ReconocimientoEstadoQuery(RoomDatabase __db) {
        super(__db);
    }

}
