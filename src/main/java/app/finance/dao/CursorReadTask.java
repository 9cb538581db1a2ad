/*
 * Runs one prepared query against the app database and turns each result row into a list entry,
 * choosing the row mapping by the integer type given at construction. With type 0 the source must
 * be a MovimientoDaoImpl, and each row becomes a DTMovimiento whose columns are found by name.
 * With any other type the source must be a ReconocimientoItemTempDaoImpl, and each row becomes a
 * DTReconocimientoItem read by column position. The query is kept for the task's whole life, so
 * call can run more than once; it is released only in finalize. MovimientoListCallable follows the
 * same read-and-close pattern for a slightly different movement column set.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;


import java.util.ArrayList;
import java.util.concurrent.Callable;

// CALLABLE TASK PARA LEER CURSOR - UNIFICADO
public final class CursorReadTask implements Callable {
    /**
     * Selects the row mapping in call. Only 0 reads movement rows; every other value, for example
     * 1, 7 or -1, goes to the same DTReconocimientoItem branch.
     */
    public final int type;
    /**
     * DAO whose database is queried. Its runtime class must match type, or the cast in call throws
     * ClassCastException before any query runs.
     */
    public final Object source;
    /**
     * Prepared, already-bound query owned by this task until finalize releases it, so it must not
     * be released or reused elsewhere while the task can still be called.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values without checks, so a mismatch between source and type only shows up
     * when call runs.
     */
    public CursorReadTask(Object source, RoomSQLiteQuery query, int type) {
        this.source = source;
        this.query = query;
        this.type = type;
    }

    /**
     * Returns a new ArrayList of mapped rows. It is empty when the query matches nothing, never
     * null. Both branches close the cursor in a finally block, so a missing column or a failing
     * conversion still frees it before the exception reaches the caller.
     */
    @Override
    public final Object call() {
        switch (type) {
            // CASE 0: MovimientoDaoImpl - CALLABLE DE LISTAR MOVIMIENTOS JOIN
            case 0: {
                // This cast ties case 0 to MovimientoDaoImpl, whose __db field is the database the
                // query runs on.
                MovimientoDaoImpl movDao = (MovimientoDaoImpl) source;
                // The false flag asks DBUtil not to copy the cursor into memory first, so rows are
                // read from the cursor it returns.
                Cursor cursor = DBUtil.query(movDao.__db, this.query, false);
                try {
                    // Every column position is resolved by name once, before the first row.
                    // getColumnIndexOrThrow throws on the first name the result lacks, so the
                    // SELECT must expose each of these names exactly as written, including the
                    // Categroia spellings.
                    int columnIndexMovimientoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoId");
                    int columnIndexMovimientoFsId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFSId");
                    int columnIndexMovimientoNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoNombre");
                    int columnIndexMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoDescripcion");
                    int columnIndexMovimientoImporte = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoImporte");
                    int columnIndexMovimientoSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSigno");
                    int columnIndexMovimientoFecha = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFecha");
                    int columnIndexMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFechaCreacion");
                    int columnIndexMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaId");
                    int columnIndexMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaId");
                    int columnIndexMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath");
                    int columnIndexMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath2");
                    int columnIndexMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath3");
                    int columnIndexMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoMovimientoProgramadoId");
                    int columnIndexMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoUsuarioCreador");
                    int columnIndexMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoPendiente");
                    int columnIndexMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdelantoMovProg");
                    int columnIndexMovimientoByMic = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMic");
                    int columnIndexMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMicMensaje");
                    int columnIndexMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaNombre");
                    int columnIndexMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaDescripcion");
                    int columnIndexMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaMonedaId");
                    int columnIndexMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaMonedaSimbolo");
                    int columnIndexMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaId");
                    int columnIndexMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaTipo");
                    int columnIndexMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoTipoItem");
                    int columnIndexEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(cursor, "esItemReconocimiento");
                    int columnIndexMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaNombre");
                    int columnIndexMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategroiaIsColorful");
                    int columnIndexMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaColor");
                    int columnIndexMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaColorLight");
                    int columnIndexMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaIcono");
                    int columnIndexMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaNombre");
                    int columnIndexMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategroiaIsColorful");
                    int columnIndexMovimientoCategoriaColor = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaColor");
                    int columnIndexMovimientoCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaColorLight");
                    int columnIndexMovimientoCategoriaIcono = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaIcono");
                    int columnIndexMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaExclude");
                    int columnIndexMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaExclude");
                    int columnIndexMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaSigno");
                    // Capacity is set to the row count up front. A query with no rows skips the
                    // loop and yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DTMovimiento item = new DTMovimiento();
                        // Columns read with a plain getInt have no null check, so the query is
                        // expected to give them a value. Nullable columns are tested with isNull
                        // first, and SQL NULL becomes Java null.
                        item.setMovimientoId(cursor.getInt(columnIndexMovimientoId));
                        item.setMovimientoFSId(cursor.isNull(columnIndexMovimientoFsId) ? null : cursor.getString(columnIndexMovimientoFsId));
                        item.setMovimientoNombre(cursor.isNull(columnIndexMovimientoNombre) ? null : cursor.getString(columnIndexMovimientoNombre));
                        item.setMovimientoDescripcion(cursor.isNull(columnIndexMovimientoDescripcion) ? null : cursor.getString(columnIndexMovimientoDescripcion));
                        // The amount is read as text and handed to Converters.toBigDecimal; a NULL
                        // column passes null instead of a string.
                        item.setMovimientoImporte(Converters.toBigDecimal(cursor.isNull(columnIndexMovimientoImporte) ? null : cursor.getString(columnIndexMovimientoImporte)));
                        item.setMovimientoSigno(cursor.getInt(columnIndexMovimientoSigno));
                        // Dates are read as longs. A NULL column passes null, not 0, to
                        // Converters.fromTimestamp.
                        item.MovimientoFecha = Converters.fromTimestamp(cursor.isNull(columnIndexMovimientoFecha) ? null : Long.valueOf(cursor.getLong(columnIndexMovimientoFecha)));
                        item.MovimientoFechaCreacion = Converters.fromTimestamp(cursor.isNull(columnIndexMovimientoFechaCreacion) ? null : Long.valueOf(cursor.getLong(columnIndexMovimientoFechaCreacion)));
                        item.MovimientoCuentaId = cursor.getInt(columnIndexMovimientoCuentaId);
                        item.setMovimientoSubCategoriaId(cursor.getInt(columnIndexMovimientoSubCategoriaId));
                        item.setMovimientoAdjuntoPath(cursor.isNull(columnIndexMovimientoAdjuntoPath) ? null : cursor.getString(columnIndexMovimientoAdjuntoPath));
                        item.setMovimientoAdjuntoPath2(cursor.isNull(columnIndexMovimientoAdjuntoPath2) ? null : cursor.getString(columnIndexMovimientoAdjuntoPath2));
                        item.setMovimientoAdjuntoPath3(cursor.isNull(columnIndexMovimientoAdjuntoPath3) ? null : cursor.getString(columnIndexMovimientoAdjuntoPath3));
                        // Unlike the plain-int sub-category id above, this id is boxed, and the
                        // isNull check keeps NULL distinct from any number.
                        item.setMovimientoMovimientoProgramadoId(cursor.isNull(columnIndexMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(cursor.getInt(columnIndexMovimientoMovimientoProgramadoId)));
                        item.setMovimientoUsuarioCreador(cursor.isNull(columnIndexMovimientoUsuarioCreador) ? null : cursor.getString(columnIndexMovimientoUsuarioCreador));
                        // Flags are stored as integers and become true for any non-zero value: 0
                        // gives false, while 1 or 2 give true. The same rule applies to every flag
                        // below.
                        item.setMovimientoPendiente(cursor.getInt(columnIndexMovimientoPendiente) != 0);
                        item.setMovimientoAdelantoMovProg(cursor.getInt(columnIndexMovimientoAdelantoMovProg) != 0);
                        item.setMovimientoByMic(cursor.getInt(columnIndexMovimientoByMic) != 0);
                        item.setMovimientoByMicMensaje(cursor.isNull(columnIndexMovimientoByMicMensaje) ? null : cursor.getString(columnIndexMovimientoByMicMensaje));
                        item.setMovimientoCuentaNombre(cursor.isNull(columnIndexMovimientoCuentaNombre) ? null : cursor.getString(columnIndexMovimientoCuentaNombre));
                        item.MovimientoCuentaDescripcion = cursor.isNull(columnIndexMovimientoCuentaDescripcion) ? null : cursor.getString(columnIndexMovimientoCuentaDescripcion);
                        item.setMovimientoCuentaMonedaId(cursor.getInt(columnIndexMovimientoCuentaMonedaId));
                        item.setMovimientoCuentaMonedaSimbolo(cursor.isNull(columnIndexMovimientoCuentaMonedaSimbolo) ? null : cursor.getString(columnIndexMovimientoCuentaMonedaSimbolo));
                        item.setMovimientoCategoriaId(cursor.getInt(columnIndexMovimientoCategoriaId));
                        item.setMovimientoCategoriaTipo(cursor.getInt(columnIndexMovimientoCategoriaTipo));
                        item.setMovimientoTipoItem(cursor.getInt(columnIndexMovimientoTipoItem));
                        item.setEsItemReconocimiento(cursor.getInt(columnIndexEsItemReconocimiento) != 0);
                        item.setMovimientoSubCategoriaNombre(cursor.isNull(columnIndexMovimientoSubCategoriaNombre) ? null : cursor.getString(columnIndexMovimientoSubCategoriaNombre));
                        item.setMovimientoSubCategroiaIsColorful(cursor.getInt(columnIndexMovimientoSubCategroiaIsColorful) != 0);
                        item.setMovimientoSubCategoriaColor(cursor.isNull(columnIndexMovimientoSubCategoriaColor) ? null : cursor.getString(columnIndexMovimientoSubCategoriaColor));
                        item.setMovimientoSubCategoriaColorLight(cursor.isNull(columnIndexMovimientoSubCategoriaColorLight) ? null : cursor.getString(columnIndexMovimientoSubCategoriaColorLight));
                        item.setMovimientoSubCategoriaIcono(cursor.isNull(columnIndexMovimientoSubCategoriaIcono) ? null : cursor.getString(columnIndexMovimientoSubCategoriaIcono));
                        item.setMovimientoCategoriaNombre(cursor.isNull(columnIndexMovimientoCategoriaNombre) ? null : cursor.getString(columnIndexMovimientoCategoriaNombre));
                        item.setMovimientoCategroiaIsColorful(cursor.getInt(columnIndexMovimientoCategroiaIsColorful) != 0);
                        item.setMovimientoCategoriaColor(cursor.isNull(columnIndexMovimientoCategoriaColor) ? null : cursor.getString(columnIndexMovimientoCategoriaColor));
                        item.setMovimientoCategoriaColorLight(cursor.isNull(columnIndexMovimientoCategoriaColorLight) ? null : cursor.getString(columnIndexMovimientoCategoriaColorLight));
                        item.setMovimientoCategoriaIcono(cursor.isNull(columnIndexMovimientoCategoriaIcono) ? null : cursor.getString(columnIndexMovimientoCategoriaIcono));
                        item.setMovimientoSubCategoriaExclude(cursor.getInt(columnIndexMovimientoSubCategoriaExclude) != 0);
                        item.setMovimientoCategoriaExclude(cursor.getInt(columnIndexMovimientoCategoriaExclude) != 0);
                        item.setMovimientoCategoriaSigno(cursor.getInt(columnIndexMovimientoCategoriaSigno));
                        arrayList.add(item);
                    }
                    // Returning inside try still runs the finally, so the cursor is closed after
                    // the list is built.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // CASE DEFAULT: ReconocimientoItemTempDaoImpl
            default: {
                ReconocimientoItemTempDaoImpl dao = (ReconocimientoItemTempDaoImpl) source;
                // This DAO exposes its database as database rather than __db. The same no-copy
                // query call is used.
                Cursor cursor2 = DBUtil.query(dao.database, this.query, false);
                try {
                    // Columns are read by position, not by name, so the query must return exactly
                    // this order: 0 ItemId, 1 ItemReconocimientoId, 2 ItemTexto, 3
                    // ItemTempProductoOPrecio, 4 to 7 box top, bottom, left, right, 8
                    // ItemSubcategoriaId, 9 ItemReconocimientoSubcategoriaId, 10 to 13 the price
                    // box in the same order, 14 the date. Reordering the SELECT would feed values
                    // to the wrong setters or fail on a type mismatch.
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        DTReconocimientoItem item2 = new DTReconocimientoItem();
                        item2.setItemId(cursor2.getInt(0));
                        item2.setItemReconocimientoId(cursor2.isNull(1) ? null : Integer.valueOf(cursor2.getInt(1)));
                        item2.setItemTexto(cursor2.isNull(2) ? null : cursor2.getString(2));
                        // Position 3 is an integer flag; any non-zero value sets it true.
                        item2.setItemTempProductoOPrecio(cursor2.getInt(3) != 0);
                        item2.setItemBoxTop(cursor2.getInt(4));
                        item2.setItemBoxBottom(cursor2.getInt(5));
                        item2.setItemBoxLeft(cursor2.getInt(6));
                        item2.setItemBoxRight(cursor2.getInt(7));
                        // Positions 1, 8 and 9 are nullable and become null on SQL NULL. The box
                        // positions 4 to 7 and 10 to 13 are read without a null check.
                        item2.setItemSubcategoriaId(cursor2.isNull(8) ? null : Integer.valueOf(cursor2.getInt(8)));
                        item2.setItemReconocimientoSubcategoriaId(cursor2.isNull(9) ? null : Integer.valueOf(cursor2.getInt(9)));
                        item2.setItemBoxPrecioTop(cursor2.getInt(10));
                        item2.setItemBoxPrecioBottom(cursor2.getInt(11));
                        item2.setItemBoxPrecioLeft(cursor2.getInt(12));
                        item2.setItemBoxPrecioRight(cursor2.getInt(13));
                        // Position 14 is the only date. A NULL there passes null to
                        // Converters.fromTimestamp.
                        item2.setItemReconocimientoDate(Converters.fromTimestamp(cursor2.isNull(14) ? null : Long.valueOf(cursor2.getLong(14))));
                        arrayList2.add(item2);
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            }
        }
    }

    /**
     * The query stays bound and reusable for repeated calls until the garbage collector finalizes
     * this task. When that release happens is up to the collector.
     */
    @Override
    public final void finalize() {
        // Libera la query del pool al ser recolectado
        query.release();
    }

}
