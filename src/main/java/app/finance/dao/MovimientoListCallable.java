/*
 * Runs one prepared movement query on the database held by a MovimientoDaoImpl and maps every row,
 * by column name, into a DTMovimiento, returning them as a list. It mirrors case 0 of
 * CursorReadTask but also requires MovimientoCuentaMonedaCodigo. It never reads the category
 * color, light color or icon columns, so those properties are not set here. The query stays with
 * the callable across calls and is released only in finalize.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.TiposDatos.DTMovimiento;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// CALLABLE TASK PARA LEER CURSOR CON IMPLEMENTACIÓN PROPIA DE DT
public final class MovimientoListCallable implements Callable {
    /**
     * Holds the DAO, not the database itself; call reaches the database through the DAO's own __db
     * field.
     */
    public final MovimientoDaoImpl __db;
    /**
     * Bound query owned by this callable until finalize. Each call runs it again.
     */
    public final RoomSQLiteQuery __statement;

    public MovimientoListCallable(final MovimientoDaoImpl db, final RoomSQLiteQuery statement) {
        this.__db = db;
        this.__statement = statement;
    }

    /**
     * Opens a cursor, resolves all column positions, builds one DTMovimiento per row and closes
     * the cursor in finally, including when a lookup or conversion throws. An empty result gives
     * an empty list, never null.
     */
    @Override
    public final Object call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor into memory before it is read.
        Cursor _cursor = DBUtil.query(this.__db.__db, this.__statement, false);
        try {
            // Every name is looked up before any row is read, and getColumnIndexOrThrow throws on
            // the first missing one. A query lacking any of these columns therefore fails before
            // any row is read.
            int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            // This column is required here but not by CursorReadTask, so a query shared by both
            // must include it.
            int _cursorIndexOfMovimientoCuentaMonedaCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaCodigo");
            int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            // Sized to the row count. With zero rows the loop never runs and the empty list is
            // returned.
            final List<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                _item.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
                _item.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
                _item.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
                // The amount is text in the row. On NULL, Converters.toBigDecimal receives null
                // rather than a string.
                final String _tmp = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
                _item.setMovimientoImporte(Converters.toBigDecimal(_tmp));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                // Both dates are longs. On NULL, the isNull check sends null, not 0, to
                // Converters.fromTimestamp.
                final Long _tmp_1 = _cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFecha));
                _item.MovimientoFecha = Converters.fromTimestamp(_tmp_1);
                final Long _tmp_2 = _cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
                // The account id and sub-category id are read as plain ints with no null check,
                // unlike the boxed id read below.
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                _item.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                _item.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                _item.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                // Boxed so that a NULL MovimientoMovimientoProgramadoId stays null instead of
                // becoming a number.
                final Integer _tmp_3 = _cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId));
                _item.setMovimientoMovimientoProgramadoId(_tmp_3);
                _item.setMovimientoUsuarioCreador(_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador) ? null : _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador));
                // Integer flags become booleans by a non-zero test: 0 is false, and any other
                // value, for example 1 or 5, is true. Every flag below follows the same rule.
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
                _item.setMovimientoPendiente(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
                _item.setMovimientoAdelantoMovProg(_tmp_5);
                final boolean _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
                _item.setMovimientoByMic(_tmp_6);
                _item.setMovimientoByMicMensaje(_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje) ? null : _cursor.getString(_cursorIndexOfMovimientoByMicMensaje));
                _item.setMovimientoCuentaNombre(_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaNombre));
                _item.MovimientoCuentaDescripcion = _cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoCuentaMonedaSimbolo(_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo));
                _item.setMovimientoCuentaMonedaCodigo(_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaCodigo) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaCodigo));
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                final boolean _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item.setMovimientoCategroiaIsColorful(_tmp_7);
                _item.setMovimientoCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre));
                _item.setMovimientoSubCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre));
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                final boolean _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
                _item.setEsItemReconocimiento(_tmp_8);
                final boolean _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmp_9);
                _item.setMovimientoSubCategoriaColor(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor));
                _item.setMovimientoSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight));
                _item.setMovimientoSubCategoriaIcono(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono));
                // Lookups and setter calls run in a different order than in CursorReadTask. This
                // changes nothing, because each value is found by name.
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                final boolean _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
                _item.setMovimientoSubCategoriaExclude(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item.setMovimientoCategoriaExclude(_tmp_11);
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                _result.add(_item);
            }
            // Returned inside try, so the finally still closes the cursor before the list reaches
            // the caller.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The query is handed back only when the garbage collector finalizes this object, so it
     * remains usable for repeated calls until then.
     */
    @Override
    public final void finalize() {
        this.__statement.release();
    }
}
