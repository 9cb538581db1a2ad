package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import converters.Converters;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Reads movements from the Room database held in __db and turns each joined row into one
 * DTMovimiento.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl __db;
    public final MovimientoAdapter helper;

    // Lists every movement with its account, currency and category data, newest first.
    @Override
    public final ArrayList listAllDescending() {
        // The INNER JOINs drop any movement whose account, account currency, subcategory or parent
        // category row is missing, so the list can be shorter than the Movimiento table. The
        // currency comes from the account, not from the movement itself. Every "0 as" column is a
        // constant, so those fields always come back as 0, false or the text "0". SQLite sorts a
        // NULL MovimientoFecha last under DESC, and rows with equal dates come back in no fixed
        // order.
        final String _sql = "SELECT mov.*,  cat.CategoriaNombre as MovimientoCategoriaNombre, sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, c.CuentaNombre as MovimientoCuentaNombre, 0 as MovimientoTipoItem,  mon.MonedaId as MovimientoMonedaId, mon.MonedaId as MovimientoCuentaMonedaId, cat.CategoriaId as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, cat.CategoriaTipo as MovimientoCategoriaTipo,  0 as MovimientoCategroiaIsColorful, mon.MonedaSimbolo as MovimientoMonedaSimbolo, mon.MonedaDescripcion as MovimientoMoneda, mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, mon.MonedaId as MovimientoCuentaMonedaId, c.CuentaDescripcion as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, cat.CategoriaExclude as MovimientoCategoriaExclude, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,  0 as esItemReconocimiento FROM Movimiento mov INNER JOIN Cuenta c ON mov.MovimientoCuentaId = c.CuentaId INNER JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId  INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ORDER BY mov.MovimientoFecha DESC";
        // Zero bind arguments, because the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if the caller is inside a suspending transaction, since this blocking read cannot
        // take part in it.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each lookup throws IllegalArgumentException when the name is absent. Renaming a
            // Movimiento column or any alias in the SQL therefore fails the whole call before any
            // row is read. Names coming from mov.* must not collide with the aliases.
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            // MovimientoCuentaMonedaId is aliased twice in the select list. Both copies and
            // MovimientoMonedaId hold mon.MonedaId, so whichever index is returned gives the same
            // value.
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            // getCount runs the query to the end, so the list is sized to the exact row count. No
            // rows gives an empty list, never null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();
                final int _tmpMovimientoId;
                // getInt reads a NULL column as 0, so plain int fields like this one cannot tell
                // NULL apart from 0.
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                // Text columns are checked for NULL first so that a missing value stays null on
                // the object.
                if (_cursor.isNull(_cursorIndexOfMovimientoFsId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFsId);
                }
                _item.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    // The amount is read as text so its decimal digits never pass through a
                    // double. A NULL amount reaches the converter as null.
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
                _item.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item.setMovimientoSigno(_tmpMovimientoSigno);
                // A boxed Long keeps NULL as null. getLong alone would give 0, the epoch, and the
                // converter could not tell the two apart.
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                _item.MovimientoFecha = Converters.toDate(_tmp_1);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                _item.MovimientoFechaCreacion = Converters.toDate(_tmp_2);
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                // Integer rather than int, so a movement with no scheduled movement keeps null
                // instead of id 0.
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                // Any non-zero value counts as true. NULL reads as 0 and so becomes false.
                _tmpMovimientoPendiente = _tmp_3 != 0;
                _item.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_5 != 0;
                _item.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                final String _tmpMovimientoCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
                    _tmpMovimientoCategoriaNombre = null;
                } else {
                    _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
                }
                _item.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                final String _tmpMovimientoCuentaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _tmpMovimientoCuentaNombre = null;
                } else {
                    _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
                }
                _item.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
                final int _tmpMovimientoTipoItem;
                // Always 0, because the query selects the constant.
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCuentaMonedaId;
                // Taken from the account's currency through the join.
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                // The query selects the constant 0 here, so this flag is always false.
                _tmpMovimientoSubCategroiaIsColorful = _tmp_6 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                // The column is the integer constant 0, and reading it as text gives "0" rather
                // than null. The same holds for the icon below.
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _item.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item.MovimientoCuentaDescripcion = null;
                } else {
                    _item.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                final int _tmpMovimientoCategoriaSigno;
                // Always 0, whatever the category, because the query selects the constant.
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_8 != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                // The query selects the constant 0, so every row from this method has this flag
                // false.
                _tmpEsItemReconocimiento = _tmp_10 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even when a column lookup or a converter throws. Closing the cursor frees
            // its window, and release hands the statement back to Room's pool, so _statement must
            // not be used after this point.
            _cursor.close();
            _statement.release();
        }
    }
}
