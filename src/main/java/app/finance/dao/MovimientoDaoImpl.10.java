package app.finance.dao;

import android.database.Cursor;

import builders.SqlBuilderUtil;
import converters.Converters;
import app.expense.ExpenseUtils;

import n0.o_2;
import p0.a_2;
import p0.b_2;
import r0.f_2;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;

/**
 * This implements MovimientoDao over the Movimiento table. Reads map cursor rows to DTMovimiento
 * by column name, and every method releases its statement on all exit paths, including exceptions.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl __db;
    public final MovimientoInsertionAdapter __insertionAdapterOfDtoMovimiento;
    public final UpdateFsIdStatement __preparedStmtOfUpdateFsId;

    // Movements that have at least one attachment path set.
    @Override
    public final ArrayList<DTMovimiento> listAllPending() {
        // The literal '' and 0 columns give this row the same column names the mapping below
        // reads, in place of values that listByCuentaAndState takes from joined tables. So items
        // from this list always carry empty strings, 0 or false for the category, subcategory,
        // currency and account fields, never real values and never null. NULL and empty paths both
        // count as no attachment.
        final String _sql = "SELECT mov.*,  '' as MovimientoCategoriaNombre, '' as MovimientoSubCategoriaNombre, '' as MovimientoSubCategoriaColorLight, 0 as MovimientoTipoItem,  0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, 0 as MovimientoCategoriaTipo,  0 as MovimientoCategroiaIsColorful, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude,  '' as MovimientoMonedaSimbolo, '' as MovimientoMoneda, '' as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, 0 as esItemReconocimiento FROM Movimiento mov WHERE                    (MovimientoAdjuntoPath IS NOT NULL AND MovimientoAdjuntoPath <> '')                OR (MovimientoAdjuntoPath2 IS NOT NULL AND MovimientoAdjuntoPath2 <>'')                 OR (MovimientoAdjuntoPath3 IS NOT NULL AND MovimientoAdjuntoPath3 <>'') ";
        final o_2 _statement = o_2.e(0, _sql);
        this.__db.b();
        final Cursor _cursor = b_2.b(this.__db, _statement, false);
        try {
            // Each column index is computed once, before the row loop, and every row is then read
            // by position.
            final int _cursorIndexOfMovimientoId = a_2.b(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = a_2.b(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = a_2.b(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = a_2.b(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = a_2.b(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = a_2.b(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = a_2.b(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = a_2.b(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = a_2.b(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = a_2.b(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = a_2.b(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = a_2.b(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = a_2.b(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = a_2.b(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = a_2.b(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = a_2.b(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = a_2.b(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = a_2.b(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaNombre = a_2.b(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCuentaDescripcion = a_2.b(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            // The list is sized to the row count up front, so adding each item never has to grow
            // it.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _item.setMovimientoFSId(null);
                } else {
                    _item.setMovimientoFSId(_cursor.getString(_cursorIndexOfMovimientoFSId));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _item.setMovimientoNombre(null);
                } else {
                    _item.setMovimientoNombre(_cursor.getString(_cursorIndexOfMovimientoNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _item.setMovimientoDescripcion(null);
                } else {
                    _item.setMovimientoDescripcion(_cursor.getString(_cursorIndexOfMovimientoDescripcion));
                }
                // The amount is read as text, not as a number, and goes to Converters.fromString.
                // A NULL column passes null through to it.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                _item.setMovimientoImporte(Converters.fromString(_tmp));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                // The NULL check keeps a missing date null. Cursor.getLong on a NULL column
                // returns 0, which Converters.fromTimestamp would then receive as timestamp 0
                // instead of null.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmp_3;
                _tmp_3 = Converters.fromTimestamp(_tmp_2);
                _item.MovimientoFecha = _tmp_3;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmp_5;
                _tmp_5 = Converters.fromTimestamp(_tmp_4);
                _item.MovimientoFechaCreacion = _tmp_5;
                // Int columns are read without a NULL check, so a NULL account or subcategory id
                // becomes 0.
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _item.setMovimientoAdjuntoPath(null);
                } else {
                    _item.setMovimientoAdjuntoPath(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _item.setMovimientoAdjuntoPath2(null);
                } else {
                    _item.setMovimientoAdjuntoPath2(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _item.setMovimientoAdjuntoPath3(null);
                } else {
                    _item.setMovimientoAdjuntoPath3(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                }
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
                // Flags are stored as integers, and any non-zero value reads as true. There is no
                // isNull check here, so a NULL flag reads as 0 and becomes false.
                final boolean _tmpMovimientoPendiente;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_6 != 0;
                _item.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_7 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_8 != 0;
                _item.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                // The '' constants from the query are never NULL, so these fields end up as empty
                // strings and not null.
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
                // These columns are constant 0 in the query. The ints set here and the flags that
                // follow are always 0 or false in this list.
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_9 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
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
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_11 != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_12 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item.MovimientoCuentaDescripcion = null;
                } else {
                    _item.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_13 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on every exit, including an exception while mapping a row. The cursor is
            // closed and the statement released even when no list is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<DTMovimiento> listByCuentaAndState(final int[] ids, final int limit) {
        // The inner joins keep only movements whose subcategory, category, account and currency
        // rows all exist. A movement missing any one of them is left out of the result. The left
        // join keeps movements with no programmed movement; for those, MovimientoProgramadoFSId
        // comes back NULL.
        final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT mov.*, 0 as MovimientoTipoItem, c.CategoriaTipo as MovimientoCategoriaTipo, mon.MonedaSimbolo as MovimientoMonedaSimbolo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, 1 as MovimientoTipoItem, 0 as MovimientoMonedaId,0 as MovimientoCategoriaId, 0 as esItemReconocimiento,  mp.MovimientoProgramadoFSId as MovimientoProgramadoFSId, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful,  s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight,  s.SubCategoriaIcono as MovimientoSubCategoriaIcono,  s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, 0 as MovimientoCategroiaIsColorful,0 as MovimientoCategoriaSigno  FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  LEFT JOIN MovimientoProgramado mp ON mov.MovimientoMovimientoProgramadoId = mp.MovimientoProgramadoId WHERE mov.MovimientoCuentaId IN (");
        // A null array still counts as one placeholder, so the IN list is never written empty and
        // the argument count below matches the SQL text. No account id is supplied for that one
        // slot.
        final int _inputSize = ids == null ? 1 : ids.length;
        ExpenseUtils.appendPlaceholders(_stringBuilder, _inputSize);
        // The highest MovimientoId comes first, so limit N returns the N largest ids for the
        // accounts. SQLite treats a negative LIMIT as no upper bound, and a limit of 0 returns an
        // empty list.
        _stringBuilder.append(") ORDER BY MovimientoId DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Ids take positions 1 to _inputSize and the limit takes the last position. For ids {4, 7,
        // 9} there are three placeholders: positions 1 to 3 hold 4, 7 and 9, position 4 holds
        // limit, and _argCount is 4.
        final int _argCount = 0 + _inputSize + 1;
        final o_2 _statement = o_2.e(_argCount, _sql);
        int _argIndex = 1;
        if (ids == null) {
            _statement.q0(_argIndex);
        } else {
            for (int _item : ids) {
                _statement.j0(_argIndex, _item);
                _argIndex++;
            }
        }
        // This is recomputed from _inputSize rather than taken from the loop counter, so the limit
        // lands after the ids on both paths. On the null path the loop never runs, and the limit
        // still goes to position 2.
        _argIndex = 1 + _inputSize;
        _statement.j0(_argIndex, limit);
        this.__db.b();
        final Cursor _cursor = b_2.b(this.__db, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = a_2.b(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = a_2.b(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = a_2.b(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = a_2.b(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = a_2.b(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = a_2.b(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = a_2.b(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = a_2.b(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = a_2.b(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = a_2.b(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = a_2.b(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = a_2.b(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = a_2.b(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = a_2.b(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = a_2.b(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = a_2.b(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = a_2.b(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = a_2.b(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            // CategoriaTipo comes from the joined Categoria row. The inner join guarantees that
            // row exists for every result.
            final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCuentaNombre = a_2.b(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoCuentaDescripcion = a_2.b(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = a_2.b(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoProgramadoFSId = a_2.b(_cursor, "MovimientoProgramadoFSId");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            // The row loop only reads columns. Its result depends on the ids and limit bound
            // above, and it returns an empty list when no account in the list has movements.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _item_1.setMovimientoFSId(null);
                } else {
                    _item_1.setMovimientoFSId(_cursor.getString(_cursorIndexOfMovimientoFSId));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _item_1.setMovimientoNombre(null);
                } else {
                    _item_1.setMovimientoNombre(_cursor.getString(_cursorIndexOfMovimientoNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _item_1.setMovimientoDescripcion(null);
                } else {
                    _item_1.setMovimientoDescripcion(_cursor.getString(_cursorIndexOfMovimientoDescripcion));
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                _item_1.setMovimientoImporte(Converters.fromString(_tmp_1));
                _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmp_4;
                _tmp_4 = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoFecha = _tmp_4;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmp_6;
                _tmp_6 = Converters.fromTimestamp(_tmp_5);
                _item_1.MovimientoFechaCreacion = _tmp_6;
                _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _item_1.setMovimientoAdjuntoPath(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _item_1.setMovimientoAdjuntoPath2(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath2(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _item_1.setMovimientoAdjuntoPath3(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath3(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                }
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_7 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_8 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_9 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _item_1.setMovimientoCuentaNombre(null);
                } else {
                    _item_1.setMovimientoCuentaNombre(_cursor.getString(_cursorIndexOfMovimientoCuentaNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item_1.MovimientoCuentaDescripcion = null;
                } else {
                    _item_1.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                // This currency id comes from the joined Moneda row through an inner join, so it
                // is present for every row returned.
                _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _item_1.setMovimientoCuentaMonedaSimbolo(null);
                } else {
                    _item_1.setMovimientoCuentaMonedaSimbolo(_cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo));
                }
                // MovimientoCategoriaId, esItemReconocimiento, MovimientoCategroiaIsColorful and
                // MovimientoCategoriaSigno are constant 0 in this query. Every item gets 0 or
                // false for them, whatever the stored categories hold.
                _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_10 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                // This is NULL for movements without a programmed movement, because of the left
                // join, and it stays null on the item.
                final String _tmpMovimientoProgramadoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFSId)) {
                    _tmpMovimientoProgramadoFSId = null;
                } else {
                    _tmpMovimientoProgramadoFSId = _cursor.getString(_cursorIndexOfMovimientoProgramadoFSId);
                }
                _item_1.setMovimientoProgramadoFSId(_tmpMovimientoProgramadoFSId);
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _item_1.setMovimientoSubCategoriaNombre(null);
                } else {
                    _item_1.setMovimientoSubCategoriaNombre(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre));
                }
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_11 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _item_1.setMovimientoSubCategoriaColor(null);
                } else {
                    _item_1.setMovimientoSubCategoriaColor(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _item_1.setMovimientoSubCategoriaColorLight(null);
                } else {
                    _item_1.setMovimientoSubCategoriaColorLight(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _item_1.setMovimientoSubCategoriaIcono(null);
                } else {
                    _item_1.setMovimientoSubCategoriaIcono(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono));
                }
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_12 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_13 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_14 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                _item_1.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Date maxFecha(final int[] ids) {
        final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT MIN(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId IN (");
        // Same rule as the list query: a null array still produces one placeholder, so the IN
        // clause is never empty. The argument count equals the number of placeholders; for ids {2,
        // 5} it is 2.
        final int _inputSize = ids == null ? 1 : ids.length;
        ExpenseUtils.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final o_2 _statement = o_2.e(_argCount, _sql);
        int _argIndex = 1;
        if (ids == null) {
            _statement.q0(_argIndex);
        } else {
            for (int _item : ids) {
                _statement.j0(_argIndex, _item);
                _argIndex++;
            }
        }
        this.__db.b();
        final Cursor _cursor = b_2.b(this.__db, _statement, false);
        try {
            final Date _result;
            // An aggregate without GROUP BY yields exactly one row. Its value is NULL when no
            // movement matches, for example with a null id array, and the method then returns
            // null. The else branch only covers a cursor with no row at all.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // NULL is checked before getLong so that "no matching movement" stays null rather
                // than becoming timestamp 0.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = Converters.fromTimestamp(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void updateFsId(final int movId, final String fsId) {
        this.__db.b();
        final f_2 _stmt = this.__preparedStmtOfUpdateFsId.a();
        // A null fsId goes through q0 instead of d0, so d0 never receives null.
        if (fsId == null) {
            _stmt.q0(1);
        } else {
            _stmt.d0(1, fsId);
        }
        _stmt.j0(2, movId);
        // n() is reached only when w() returns without throwing, while j() runs in both cases. If
        // the write fails, n() is skipped.
        try {
            this.__db.c();
            try {
                _stmt.w();
                this.__db.n();
            } finally {
                this.__db.j();
            }
        } finally {
            // The outer finally hands the statement back through d() even when the write throws.
            this.__preparedStmtOfUpdateFsId.d(_stmt);
        }
    }

    @Override
    public final int countActive(final int cuentaId) {
        final String _sql = "SELECT count(*) FROM Movimiento mov  WHERE MovimientoCuentaId = ?";
        final o_2 _statement = o_2.e(1, _sql);
        int _argIndex = 1;
        _statement.j0(_argIndex, cuentaId);
        this.__db.b();
        final Cursor _cursor = b_2.b(this.__db, _statement, false);
        try {
            final int _result;
            // count(*) always returns one row, holding 0 when nothing matches. The 0 fallback is
            // reached only if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
