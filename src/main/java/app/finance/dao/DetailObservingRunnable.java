/*
 * Hands the budget DAO's database and query to the row mapper in single-row mode, so a run gives
 * one DTPresupuesto or null.
 */
package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live row: one DTPresupuesto of PresupuestoDaoImpl.getPresupuestoLiveData.
 */
public final class DetailObservingRunnable extends RowMappingCallable {
    public DetailObservingRunnable(PresupuestoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.__db, query, DTPresupuesto.class, true);
    }
}
