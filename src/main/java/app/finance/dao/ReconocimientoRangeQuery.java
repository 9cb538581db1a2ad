package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live rows: the DTReconocimiento list between two dates (ReconocimientoDaoImpl.liveByDates).
 */
public final class ReconocimientoRangeQuery extends RowMappingCallable {
    public ReconocimientoRangeQuery(ReconocimientoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.db, query, DTReconocimiento.class, false);
    }
}
