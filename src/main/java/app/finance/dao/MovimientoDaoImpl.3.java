package app.finance.dao;

import android.database.Cursor;

import G1.f_2;
import converters.Converters;
import n0.o_2;
import p0.a_2;
import p0.b_2;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes Movimiento rows as DTMovimiento. Every query binds its parameters by position,
 * so the SQL text, the slot count and the bind sequence must always change together.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl __db;

    public final MovimientoEntityAdapter __entityAdapterOfMovimiento;

    public final MovimientoDeletionAdapter __deletionAdapterOfMovimiento;

    @Override
    public final ArrayList<DTMovimiento> listByAccountsDates(int[] cuentas, Date fechaDesde, Date fechaHasta, int excluirTransf, boolean pendientes) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // EXISTS yields 1 when any ReconocimientoItem row references this movimiento and 0
        // otherwise; the loop turns that into a boolean. MovimientoTipoItem is the constant 0 for
        // every row of this query.
        _stringBuilder.append("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,");
        _stringBuilder.append("0 as MovimientoMonedaId,");
        _stringBuilder.append("c.CategoriaId as MovimientoCategoriaId,");
        _stringBuilder.append("c.CategoriaTipo as MovimientoCategoriaTipo,");
        _stringBuilder.append("cuenta.CuentaMonedaId as MovimientoMonedaId,");
        _stringBuilder.append("cuenta.CuentaNombre as MovimientoCuentaNombre,");
        _stringBuilder.append("cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,");
        _stringBuilder.append("mon.MonedaId as MovimientoCuentaMonedaId,");
        _stringBuilder.append("mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,");
        _stringBuilder.append("s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor,");
        _stringBuilder.append(" s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono,");
        _stringBuilder.append(" c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor,");
        _stringBuilder.append(" c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono,");
        _stringBuilder.append("c.CategoriaSigno as MovimientoCategoriaSigno, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,");
        _stringBuilder.append("c.CategoriaExclude as MovimientoCategoriaExclude ");
        _stringBuilder.append("FROM Movimiento mov ");
        // Inner joins drop any movimiento whose subcategory, category, account or currency row is
        // missing, so such movimientos never reach the result.
        _stringBuilder.append("INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  ");
        _stringBuilder.append("INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  ");
        _stringBuilder.append("INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  ");
        _stringBuilder.append("INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  ");
        _stringBuilder.append("WHERE mov.MovimientoCuentaId IN (");
        // A null array still reserves one IN-list slot, and that slot is bound to SQL NULL below.
        // Nothing compares equal to NULL, so the query then matches no account and returns an
        // empty list.
        final int _inputSize = (cuentas == null ? 1 : cuentas.length);
        // The bind indices below assume exactly _inputSize placeholders for the account list.
        f_2.c(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // When excluirTransf is bound to 0, the "? = 0" arms are true and the whole sign group
        // passes every row. Otherwise a row passes when its category sign equals excluirTransf, or
        // when pendientes is false and its own MovimientoSigno equals excluirTransf. AND binds
        // tighter than OR, and the parentheses keep this group as one term of the outer AND chain.
        _stringBuilder.append(" AND ((c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0)");
        _stringBuilder.append("OR((");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 AND mov.MovimientoSigno == ");
        _stringBuilder.append("?");
        _stringBuilder.append(") OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0))  ");
        // SQLite gives NOT lower precedence than =, so this reads as NOT (c.CategoriaTipo = ?).
        // With the values bound below, rows of category type 1 are dropped when pendientes is true
        // and kept when it is false.
        _stringBuilder.append("AND (NOT c.CategoriaTipo =");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 ) ");
        // This slot is bound to the constant 0, so only rows with MovimientoPendiente = 0 are
        // returned.
        _stringBuilder.append("AND MovimientoPendiente = ");
        _stringBuilder.append("?");
        // BETWEEN includes both ends. If either end is bound as NULL, the comparison yields NULL
        // and no row matches.
        _stringBuilder.append(" AND MovimientoFecha BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Newest date comes first. MovimientoId breaks ties, so movimientos on the same date come
        // out in a fixed order.
        _stringBuilder.append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC");
        final String _sql = _stringBuilder.toString();
        // There is one slot per account id, plus the ten literal placeholders in the filter. For
        // example, cuentas = {3, 7} gives 12 slots: ids at 1 and 2, filter values at 3 through 10,
        // and the dates at 11 and 12. Adding or removing a "?" above means changing this count and
        // the bind sequence together.
        final int _argCount = 1 + _inputSize + 9;
        final o_2 _statement = o_2.e(_argCount, _sql);
        int _argIndex = 1;
        if (cuentas == null) {
            _statement.q0(_argIndex);
        } else {
            // Ids are bound in array order to slots 1 through _inputSize. Duplicate ids only
            // repeat a value inside the IN list and do not duplicate rows.
            for (int _item : cuentas) {
                _statement.j0(_argIndex, _item);
                _argIndex++;
            }
        }
        // Binds follow the placeholder order after the account slots: excluirTransf,
        // excluirTransf, pendientes as 1/0, excluirTransf, excluirTransf, the constant 1,
        // pendientes as 1/0, the constant 0, then the two dates. The index is reset here rather
        // than carried over from the loop, because the null branch above never advances it.
        _argIndex = 1 + _inputSize;
        _statement.j0(_argIndex, excluirTransf);
        _argIndex++;
        _statement.j0(_argIndex, excluirTransf);
        _argIndex++;
        _statement.j0(_argIndex, pendientes ? 1 : 0);
        _argIndex++;
        _statement.j0(_argIndex, excluirTransf);
        _argIndex++;
        _statement.j0(_argIndex, excluirTransf);
        _argIndex++;
        _statement.j0(_argIndex, 1);
        _argIndex++;
        _statement.j0(_argIndex, pendientes ? 1 : 0);
        _argIndex++;
        _statement.j0(_argIndex, 0);
        _argIndex++;
        // A null from the converter is bound as SQL NULL, which empties the result through the
        // BETWEEN filter above.
        final Long _tmp = Converters.dateToTimestamp(fechaDesde);
        if (_tmp == null) {
            _statement.q0(_argIndex);
        } else {
            _statement.j0(_argIndex, _tmp);
        }
        _argIndex++;
        final Long _tmp_1 = Converters.dateToTimestamp(fechaHasta);
        if (_tmp_1 == null) {
            _statement.q0(_argIndex);
        } else {
            _statement.j0(_argIndex, _tmp_1);
        }
        this.__db.b();
        final Cursor _cursor = b_2.b(__db, _statement, false);
        // The finally block closes the cursor and releases the statement even when a row
        // conversion throws, so neither is left open on failure.
        try {
            // Each name must match a Movimiento column or an alias in the SELECT. Renaming an
            // alias means renaming it here too.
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
            final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCuentaNombre = a_2.b(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoCuentaDescripcion = a_2.b(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = a_2.b(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaNombre = a_2.b(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaColor = a_2.b(_cursor, "MovimientoCategoriaColor");
            final int _cursorIndexOfMovimientoCategoriaColorLight = a_2.b(_cursor, "MovimientoCategoriaColorLight");
            final int _cursorIndexOfMovimientoCategoriaIcono = a_2.b(_cursor, "MovimientoCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            // The list is sized from the row count so it does not grow while filling. When nothing
            // matches it is empty, never null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                final int _tmpMovimientoId;
                // Primitive fields such as this id are read without an isNull check and rely on
                // the column holding a value.
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item_1.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                // Nullable text columns keep SQL NULL as Java null rather than turning it into a
                // string.
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item_1.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item_1.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                // The amount is read as text and converted to BigDecimal, which keeps the stored
                // decimal digits exactly; reading it as a double would round. A NULL amount is
                // handed to the converter as null.
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_2);
                _item_1.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item_1.setMovimientoSigno(_tmpMovimientoSigno);
                // Dates are stored as integer timestamps. NULL stays null until
                // Converters.fromTimestamp maps it.
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha;
                _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion;
                _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_4);
                _item_1.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item_1.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                // A boxed Integer keeps a missing value as null instead of turning it into 0.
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
                // Booleans are stored as integers, and any non-zero value reads as true.
                final boolean _tmpMovimientoPendiente;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_5 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_6 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_7 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_8 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final String _tmpMovimientoCuentaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _tmpMovimientoCuentaNombre = null;
                } else {
                    _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
                }
                _item_1.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
                final String _tmpMovimientoCuentaDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _tmpMovimientoCuentaDescripcion = null;
                } else {
                    _tmpMovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item_1.MovimientoCuentaDescripcion = _tmpMovimientoCuentaDescripcion;
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item_1.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _item_1.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item_1.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_9 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item_1.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item_1.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item_1.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                final String _tmpMovimientoCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
                    _tmpMovimientoCategoriaNombre = null;
                } else {
                    _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
                }
                _item_1.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final String _tmpMovimientoCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColor)) {
                    _tmpMovimientoCategoriaColor = null;
                } else {
                    _tmpMovimientoCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoCategoriaColor);
                }
                _item_1.setMovimientoCategoriaColor(_tmpMovimientoCategoriaColor);
                final String _tmpMovimientoCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColorLight)) {
                    _tmpMovimientoCategoriaColorLight = null;
                } else {
                    _tmpMovimientoCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoCategoriaColorLight);
                }
                _item_1.setMovimientoCategoriaColorLight(_tmpMovimientoCategoriaColorLight);
                final String _tmpMovimientoCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaIcono)) {
                    _tmpMovimientoCategoriaIcono = null;
                } else {
                    _tmpMovimientoCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoCategoriaIcono);
                }
                _item_1.setMovimientoCategoriaIcono(_tmpMovimientoCategoriaIcono);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_11 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_12 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every movimiento of the given accounts with no joins and no date or sign filter.
     * Columns that the dated query takes from joined tables are supplied here as constant 0, so
     * the same fields can be read. As a result, category, currency and styling flags always come
     * back as 0 or false.
     */
    @Override
    public final ArrayList<DTMovimiento> listByAccounts(int[] cuentas) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // These constant columns exist only so that each lookup below finds its name. Removing one
        // means removing its lookup and setter with it.
        _stringBuilder.append("SELECT *, 0 as MovimientoMonedaId,");
        _stringBuilder.append("0 as MovimientoCuentaMonedaId,");
        _stringBuilder.append("0 as MovimientoCategoriaId,");
        _stringBuilder.append("0 as MovimientoCategoriaTipo,");
        _stringBuilder.append("0 as MovimientoSubCategroiaIsColorful, ");
        _stringBuilder.append("0 as MovimientoCategroiaIsColorful,");
        _stringBuilder.append("0 as MovimientoTipoItem,");
        _stringBuilder.append("0 as esItemReconocimiento, ");
        _stringBuilder.append(" 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, 0 as MovimientoCategoriaSigno ");
        // There is no ORDER BY, so row order is whatever SQLite returns.
        _stringBuilder.append("FROM Movimiento mov  WHERE MovimientoCuentaId IN (");
        // cuentas must be non-null. A null array throws NullPointerException here, unlike in
        // listByAccountsDates.
        final int _inputSize = cuentas.length;
        f_2.c(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the account ids are bound. For example, {3, 7} fills slots 1 and 2.
        final int _argCount = _inputSize;
        final o_2 _statement = o_2.e(_argCount, _sql);
        int _argIndex = 1;
        for (int _item : cuentas) {
            _statement.j0(_argIndex, _item);
            _argIndex++;
        }
        this.__db.b();
        final Cursor _cursor = b_2.b(__db, _statement, false);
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
            final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                final int _tmpMovimientoId;
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item_1.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item_1.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item_1.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
                _item_1.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item_1.setMovimientoSigno(_tmpMovimientoSigno);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha;
                _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
                _item_1.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion;
                _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
                _item_1.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item_1.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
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
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_3 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_5 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                // Every field read from here on comes from the constant columns above and is 0 or
                // false for all rows. Account, currency and category names, colors and icons are
                // never set by this method.
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item_1.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_6 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_8 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_9 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_10 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps one adapter call on __db. n() is reached only when that call returns normally, while
     * j() runs in finally either way, including when the call throws.
     */
    @Override
    public final void updateMovimiento(MovimientoData movimiento) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfMovimiento.f(movimiento);
            __db.n();
        } finally {
            __db.j();
        }
    }
}
