package app.finance.dao;

import androidx.room.RoomSQLiteQuery;

import com.fentavo.expenless.TiposDatos.*;

/**
 * Live rows: kind 0 the DTEtiqueta list of EtiquetaDao_Impl, other kinds the DTReconocimientoItem list of RecognitionItemDaoImpl.
 */
public final class ItemsByReconocimientoCallable extends RowMappingCallable {
    public ItemsByReconocimientoCallable(Object dao, RoomSQLiteQuery query, int kind) {
        super(kind == 0 ? ((EtiquetaDao_Impl) dao).database : ((RecognitionItemDaoImpl) dao).database, query, kind == 0 ? DTEtiqueta.class : DTReconocimientoItem.class, false);
    }
}
