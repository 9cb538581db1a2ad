package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live rows: kind 0 one DTMovimiento (MovimientoDaoImpl.liveById), other kinds the DTPresupuesto list of PresupuestoDaoImpl.
 */
public final class ObservingRunnable extends RowMappingCallable {
    public ObservingRunnable(Object dao, RoomSQLiteQuery query, int kind) {
        super(kind == 0 ? ((MovimientoDaoImpl) dao).__db : ((PresupuestoDaoImpl) dao).__db, query, kind == 0 ? DTMovimiento.class : DTPresupuesto.class, kind == 0);
    }
}
