package app.finance.dao;

import android.database.Cursor;

import converters.Converters;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;

import G1.f_2;

import n0.o_2;

import p0.a_2;
import p0.b_2;

/**
 * Reads movements joined with their subcategory and category, and with account and currency for
 * the pending list. Each row becomes a DTMovimiento, and every column is found by its alias name.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl database;
    public final MovimientoInsertionAdapter insertionAdapterOfMovimiento;

    @Override
    public final ArrayList listByIdsOrdered(int[] cuentaIds) {
        StringBuilder _sb = new StringBuilder();
        _sb.append("SELECT mov.*, 0 as MovimientoMonedaId,");
        _sb.append("0 as MovimientoCuentaMonedaId,");
        _sb.append("cat.CategoriaId as MovimientoCategoriaId,");
        _sb.append("cat.CategoriaTipo as MovimientoCategoriaTipo,");
        _sb.append("0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoCategroiaIsColorful,");
        _sb.append("0 as MovimientoTipoItem,");
        // The literal 0 columns exist only so every alias read below is present in the result.
        // Each alias must be spelled exactly as in its lookup, including "Categroia", or the index
        // lookup will not find the column.
        _sb.append("0 as esItemReconocimiento, cat.CategoriaExclude as MovimientoCategoriaExclude, subcat.SubCategoriaExclude as MovimientoSubCategoriaExclude, cat.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria subcat ON mov.MovimientoSubCategoriaId = subcat.SubCategoriaId INNER JOIN Categoria cat ON subcat.SubCategoriaCategoriaId = cat.CategoriaId WHERE MovimientoCuentaId IN (");
        // A null id array still gets one placeholder, bound to NULL below
        int _inputSize = cuentaIds == null ? 1 : cuentaIds.length;
        f_2.c(_sb, _inputSize);
        // Pending movements are left out, and the inner joins drop movements whose subcategory or
        // category row is missing.
        _sb.append(") AND MovimientoPendiente = 0");
        String _sql = _sb.toString();
        o_2 _statement = o_2.e(_inputSize, _sql);
        // Placeholders are numbered from 1, so the first id is bound at index 1 and the last at
        // cuentaIds.length.
        int _argIndex = 1;
        if (cuentaIds == null) {
            _statement.q0(1);
        } else {
            for (int _item : cuentaIds) {
                _statement.j0(_argIndex, _item);
                _argIndex = _argIndex + 1;
            }
        }
        this.database.b();
        Cursor _cursor = b_2.b(this.database, _statement, false);
        try {
            // Column indexes are resolved once before the loop. They depend only on the aliases in
            // the SQL above, so renaming a column or alias there needs the same change here.
            int _cursorIndexOfMovimientoId = a_2.b(_cursor, "MovimientoId");
            int _cursorIndexOfMovimientoFSId = a_2.b(_cursor, "MovimientoFSId");
            int _cursorIndexOfMovimientoNombre = a_2.b(_cursor, "MovimientoNombre");
            int _cursorIndexOfMovimientoDescripcion = a_2.b(_cursor, "MovimientoDescripcion");
            int _cursorIndexOfMovimientoImporte = a_2.b(_cursor, "MovimientoImporte");
            int _cursorIndexOfMovimientoSigno = a_2.b(_cursor, "MovimientoSigno");
            int _cursorIndexOfMovimientoFecha = a_2.b(_cursor, "MovimientoFecha");
            int _cursorIndexOfMovimientoFechaCreacion = a_2.b(_cursor, "MovimientoFechaCreacion");
            int _cursorIndexOfMovimientoCuentaId = a_2.b(_cursor, "MovimientoCuentaId");
            int _cursorIndexOfMovimientoSubCategoriaId = a_2.b(_cursor, "MovimientoSubCategoriaId");
            int _cursorIndexOfMovimientoAdjuntoPath = a_2.b(_cursor, "MovimientoAdjuntoPath");
            int _cursorIndexOfMovimientoAdjuntoPath2 = a_2.b(_cursor, "MovimientoAdjuntoPath2");
            int _cursorIndexOfMovimientoAdjuntoPath3 = a_2.b(_cursor, "MovimientoAdjuntoPath3");
            int _cursorIndexOfMovimientoMovimientoProgramadoId = a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            int _cursorIndexOfMovimientoUsuarioCreador = a_2.b(_cursor, "MovimientoUsuarioCreador");
            int _cursorIndexOfMovimientoPendiente = a_2.b(_cursor, "MovimientoPendiente");
            int _cursorIndexOfMovimientoAdelantoMovProg = a_2.b(_cursor, "MovimientoAdelantoMovProg");
            int _cursorIndexOfMovimientoByMic = a_2.b(_cursor, "MovimientoByMic");
            int _cursorIndexOfMovimientoByMicMensaje = a_2.b(_cursor, "MovimientoByMicMensaje");
            int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            // The list is sized from the row count so it does not grow while rows are added.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTMovimiento _item_1 = new DTMovimiento();
                _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                // Declared per row and only set when MovimientoByMicMensaje is not NULL, so a NULL
                // message stays null and never carries over the previous row's text.
                String _tmp = null;
                _item_1.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
                _item_1.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
                _item_1.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
                // The amount is read as text and handed to Converters.toImporte. A NULL column is
                // passed on as null, not as an empty string.
                String _tmp_1 = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
                _item_1.setMovimientoImporte(Converters.toImporte(_tmp_1));
                _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                // Dates are stored as integers. NULL stays null through the Long, so it is never
                // read as 0 before conversion.
                Long _tmp_2 = _cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFecha));
                _item_1.MovimientoFecha = Converters.fromTimestamp(_tmp_2);
                Long _tmp_3 = _cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item_1.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                _item_1.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                _item_1.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                _item_1.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                // A boxed Integer keeps "no programmed movement" (NULL) apart from an id of 0.
                Integer _tmp_4 = _cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId));
                _item_1.setMovimientoMovimientoProgramadoId(_tmp_4);
                _item_1.setMovimientoUsuarioCreador(_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador) ? null : _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador));
                // Flags are stored as integers, and any non-zero value counts as true.
                boolean _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
                _item_1.setMovimientoPendiente(_tmp_5);
                boolean _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmp_6);
                boolean _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
                _item_1.setMovimientoByMic(_tmp_7);
                if (!_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmp);
                // This is always 0 here, because the query selects a literal for
                // MovimientoCuentaMonedaId.
                _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                boolean _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmp_8);
                boolean _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmp_9);
                _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                boolean _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
                _item_1.setEsItemReconocimiento(_tmp_10);
                boolean _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item_1.setMovimientoCategoriaExclude(_tmp_11);
                boolean _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmp_12);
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
    public final ArrayList listPending() {
        // Only rows with a NULL MovimientoFSId are returned, whatever their MovimientoPendiente
        // value, sorted by account and then newest date first. The inner joins drop any movement
        // whose account, currency, subcategory or category row is missing.
        String _sql = "SELECT mov.*,  cat.CategoriaNombre as MovimientoCategoriaNombre, sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, c.CuentaNombre as MovimientoCuentaNombre, 0 as MovimientoTipoItem,  0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, cat.CategoriaId as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, cat.CategoriaTipo as MovimientoCategoriaTipo,  cat.CategoriaExclude as MovimientoCategoriaExclude, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,  0 as MovimientoCategroiaIsColorful, mon.MonedaSimbolo as MovimientoMonedaSimbolo, mon.MonedaDescripcion as MovimientoMoneda, c.CuentaDescripcion as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, 0 as esItemReconocimiento FROM Movimiento mov INNER JOIN Cuenta c ON mov.MovimientoCuentaId = c.CuentaId INNER JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId  INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId  WHERE MovimientoFSId IS NULL ORDER BY c.CuentaId, mov.MovimientoFecha DESC";
        // This query has no parameters, so nothing is bound.
        o_2 _statement = o_2.e(0, _sql);
        this.database.b();
        Cursor _cursor = b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfMovimientoId = a_2.b(_cursor, "MovimientoId");
            int _cursorIndexOfMovimientoFSId = a_2.b(_cursor, "MovimientoFSId");
            int _cursorIndexOfMovimientoNombre = a_2.b(_cursor, "MovimientoNombre");
            int _cursorIndexOfMovimientoDescripcion = a_2.b(_cursor, "MovimientoDescripcion");
            int _cursorIndexOfMovimientoImporte = a_2.b(_cursor, "MovimientoImporte");
            int _cursorIndexOfMovimientoSigno = a_2.b(_cursor, "MovimientoSigno");
            int _cursorIndexOfMovimientoFecha = a_2.b(_cursor, "MovimientoFecha");
            int _cursorIndexOfMovimientoFechaCreacion = a_2.b(_cursor, "MovimientoFechaCreacion");
            int _cursorIndexOfMovimientoCuentaId = a_2.b(_cursor, "MovimientoCuentaId");
            int _cursorIndexOfMovimientoSubCategoriaId = a_2.b(_cursor, "MovimientoSubCategoriaId");
            int _cursorIndexOfMovimientoAdjuntoPath = a_2.b(_cursor, "MovimientoAdjuntoPath");
            int _cursorIndexOfMovimientoAdjuntoPath2 = a_2.b(_cursor, "MovimientoAdjuntoPath2");
            int _cursorIndexOfMovimientoAdjuntoPath3 = a_2.b(_cursor, "MovimientoAdjuntoPath3");
            int _cursorIndexOfMovimientoMovimientoProgramadoId = a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            int _cursorIndexOfMovimientoUsuarioCreador = a_2.b(_cursor, "MovimientoUsuarioCreador");
            int _cursorIndexOfMovimientoPendiente = a_2.b(_cursor, "MovimientoPendiente");
            int _cursorIndexOfMovimientoAdelantoMovProg = a_2.b(_cursor, "MovimientoAdelantoMovProg");
            int _cursorIndexOfMovimientoByMic = a_2.b(_cursor, "MovimientoByMic");
            int _cursorIndexOfMovimientoByMicMensaje = a_2.b(_cursor, "MovimientoByMicMensaje");
            int _cursorIndexOfMovimientoCategoriaNombre = a_2.b(_cursor, "MovimientoCategoriaNombre");
            int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
            int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
            int _cursorIndexOfMovimientoCuentaNombre = a_2.b(_cursor, "MovimientoCuentaNombre");
            int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
            int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
            int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
            int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
            int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
            int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
            int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
            int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            int _cursorIndexOfMovimientoCuentaDescripcion = a_2.b(_cursor, "MovimientoCuentaDescripcion");
            int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
            int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTMovimiento _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                _item.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
                _item.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
                _item.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
                String _tmp_1 = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
                _item.setMovimientoImporte(Converters.toImporte(_tmp_1));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                Long _tmp_2 = _cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFecha));
                _item.MovimientoFecha = Converters.fromTimestamp(_tmp_2);
                Long _tmp_3 = _cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                _item.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                _item.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                _item.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                Integer _tmp_4 = _cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId));
                _item.setMovimientoMovimientoProgramadoId(_tmp_4);
                _item.setMovimientoUsuarioCreador(_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador) ? null : _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador));
                boolean _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
                _item.setMovimientoPendiente(_tmp_5);
                boolean _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
                _item.setMovimientoAdelantoMovProg(_tmp_6);
                boolean _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
                _item.setMovimientoByMic(_tmp_7);
                // Unlike listByIdsOrdered, the NULL check is inline, but the result is the same: a
                // NULL message maps to null.
                _item.setMovimientoByMicMensaje(_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje) ? null : _cursor.getString(_cursorIndexOfMovimientoByMicMensaje));
                _item.setMovimientoCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre));
                _item.setMovimientoSubCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre));
                _item.setMovimientoSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight));
                _item.setMovimientoCuentaNombre(_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaNombre));
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                boolean _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmp_8);
                // MovimientoSubCategoriaColor and MovimientoSubCategoriaIcono come from literal 0
                // in this query, so they are never NULL and arrive as the text "0".
                _item.setMovimientoSubCategoriaColor(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor));
                _item.setMovimientoSubCategoriaIcono(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono));
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                boolean _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item.setMovimientoCategoriaExclude(_tmp_9);
                boolean _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
                _item.setMovimientoSubCategoriaExclude(_tmp_10);
                boolean _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item.setMovimientoCategroiaIsColorful(_tmp_11);
                // The account description is assigned to the field directly, not through a setter.
                _item.MovimientoCuentaDescripcion = _cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                // Here MovimientoCategoriaSigno is the literal 0, while listByIdsOrdered reads the
                // real cat.CategoriaSigno, so callers see a different sign depending on which list
                // they use.
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                boolean _tmp_12 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
                _item.setEsItemReconocimiento(_tmp_12);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
