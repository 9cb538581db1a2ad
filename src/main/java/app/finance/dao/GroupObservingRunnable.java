package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live rows: kind 0 the DTPresupuestoGrupo list of PresupuestoDaoImpl, other kinds the DTSubCategoria list of SubCategoriaDaoImpl.
 */
public final class GroupObservingRunnable extends RowMappingCallable {
    public GroupObservingRunnable(Object dao, RoomSQLiteQuery query, int kind) {
        super(kind == 0 ? ((PresupuestoDaoImpl) dao).__db : ((SubCategoriaDaoImpl) dao).__db, query, kind == 0 ? DTPresupuestoGrupo.class : DTSubCategoria.class, false);
    }
}
