package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live rows: the DTSubCategoria list of one category (SubCategoriaDaoImpl.getLiveByCategoryId).
 */
public final class ObserveByCategoriaIdCallable extends RowMappingCallable {
    public ObserveByCategoriaIdCallable(SubCategoriaDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.__db, query, DTSubCategoria.class, false);
    }
}
