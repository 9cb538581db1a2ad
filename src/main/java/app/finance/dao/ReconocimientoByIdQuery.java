/*
 * Single-row mode of the row mapper: the query's first row becomes one DTReconocimiento, or null
 * when the id matches nothing.
 */
package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live row: one DTReconocimiento (ReconocimientoDaoImpl.liveById).
 */
public final class ReconocimientoByIdQuery extends RowMappingCallable {
    public ReconocimientoByIdQuery(ReconocimientoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.db, query, DTReconocimiento.class, true);
    }
}
