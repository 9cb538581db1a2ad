package app.finance.dao;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import db.Converters;
import G1.f_2;
import n0.o_2;
import n0.q_2;
import p0.b_2;

import java.util.ArrayList;
import java.util.Date;

public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl __db;

    // Every movement joined with its account, currency, subcategory and category, for export.
    @Override
    public final ArrayList exportMovimientos() {
        final String _sql = "SELECT mov.MovimientoId as MovimientoId , mov.MovimientoNombre as MovimientoNombre , mov.MovimientoDescripcion as MovimientoDescripcion, mov.MovimientoImporte as MovimientoImporte, mov.MovimientoSigno as MovimientoSigno, mov.MovimientoMoneda as MovimientoMoneda, mov.MovimientoFecha as MovimientoFecha, mov.MovimientoFechaCreacion as MovimientoFechaCreacion, mov.MovimientoCuentaId as MovimientoCuentaId,mov.MovimientoSubCategoriaId as MovimientoSubCategoriaId, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo,s.SubCategoriaNombre as MovimientoSubCategoriaNombre, cat.CategoriaId as MovimientoCategoriaId, cat.CategoriaNombre as MovimientoCategoriaNombre,  s.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude,mov.MovimientoAdjuntoPath as MovimientoAdjuntoPath, mov.MovimientoAdjuntoPath2 as MovimientoAdjuntoPath2, mov.MovimientoAdjuntoPath3 as MovimientoAdjuntoPath3, mov.MovimientoMovimientoProgramadoId as MovimientoMovimientoProgramadoId,mov.MovimientoPendiente as MovimientoPendiente,mov.MovimientoAdelantoMovProg as MovimientoAdelantoMovProg FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria cat ON s.SubCategoriaCategoriaId = cat.CategoriaId INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId ";
        final o_2 _statement = o_2.e(0, _sql);
        __db.b();
        final Cursor _cursor = b_2.b(__db, _statement, false);
        final ArrayList _result;
        try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTExportMovimiento _item = new DTExportMovimiento();
                // Columns are read by position, so every index here follows the order of the
                // SELECT list; inserting or reordering a column in the query shifts all later
                // indexes.
                _item.setMovimientoId(_cursor.getInt(0));
                _item.setMovimientoNombre(_cursor.isNull(1) ? null : _cursor.getString(1));
                _item.setMovimientoDescripcion(_cursor.isNull(2) ? null : _cursor.getString(2));
                // The amount is stored as text and parsed by the converter; a NULL column reaches
                // the converter as null.
                _item.setMovimientoImporte(Converters.importeFromString(_cursor.isNull(3) ? null : _cursor.getString(3)));
                _item.setMovimientoSigno(_cursor.getInt(4));
                _item.setMovimientoMoneda(_cursor.isNull(5) ? null : _cursor.getString(5));
                // Dates are stored as epoch-millisecond longs; a NULL column stays null instead of
                // becoming 0.
                _item.setMovimientoFecha(Converters.fromTimestamp(_cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6))));
                _item.setMovimientoFechaCreacion(Converters.fromTimestamp(_cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7))));
                _item.setMovimientoCuentaId(_cursor.getInt(8));
                _item.setMovimientoSubCategoriaId(_cursor.getInt(9));
                _item.setMovimientoCuentaNombre(_cursor.isNull(11) ? null : _cursor.getString(11));
                _item.setMovimientoSubCategoriaNombre(_cursor.isNull(16) ? null : _cursor.getString(16));
                _item.setMovimientoCategoriaId(_cursor.getInt(17));
                _item.setMovimientoCategoriaNombre(_cursor.isNull(18) ? null : _cursor.getString(18));
                _item.setMovimientoAdjuntoPath(_cursor.isNull(21) ? null : _cursor.getString(21));
                _item.setMovimientoAdjuntoPath2(_cursor.isNull(22) ? null : _cursor.getString(22));
                _item.setMovimientoAdjuntoPath3(_cursor.isNull(23) ? null : _cursor.getString(23));
                // The isNull check keeps a missing scheduled-movement link as null; getInt alone
                // would turn it into 0.
                if (_cursor.isNull(24)) {
                    _item.MovimientoMovimientoProgramadoId = null;
                } else {
                    _item.MovimientoMovimientoProgramadoId = _cursor.getInt(24);
                }
                // SQLite has no boolean type, so any nonzero integer means true.
                _item.setMovimientoPendiente(_cursor.getInt(25) != 0);
                _item.setMovimientoAdelantoMovProg(_cursor.getInt(26) != 0);
                _result.add(_item);
            }
        } finally {
            // The finally block closes the cursor and releases the statement even when reading a
            // row throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final q_2 liveByAccountsDates(int[] idCuentas, Date fechaInicio, Date fechaFin, int signoMovimiento, boolean excluirTipo) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId,c.CategoriaTipo as MovimientoCategoriaTipo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono,c.CategoriaSigno as MovimientoCategoriaSigno, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
        // A null array still gets one placeholder, bound to NULL below; "IN (NULL)" is never true,
        // so no rows match.
        final int _inputSize = idCuentas == null ? 1 : idCuentas.length;
        f_2.c(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0)  AND (NOT c.CategoriaTipo =");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 ) AND MovimientoPendiente = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND MovimientoFecha BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Newest first; the id breaks ties between movements on the same date so the order is
        // stable.
        _stringBuilder.append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC");
        final String _sql = _stringBuilder.toString();
        // Account ids followed by the seven fixed arguments of the filter.
        final int _argCount = 7 + _inputSize;
        final o_2 _statement = o_2.e(_argCount, _sql);
        if (idCuentas == null) {
            _statement.q0(1);
        } else {
            int _argIndex = 1;
            for (int _item : idCuentas) {
                _statement.j0(_argIndex, _item);
                _argIndex++;
            }
        }
        long signoMovimiento_param = signoMovimiento;
        // The sign is bound twice so that a sign of 0 disables the filter ("? = 0" is true) and
        // any other value must equal CategoriaSigno.
        _statement.j0( _inputSize + 1, signoMovimiento_param);
        _statement.j0( _inputSize + 2, signoMovimiento_param);
        // Category type 1 is excluded only when excluirTipo is true; binding 0 in the next slot
        // makes the clause always true.
        _statement.j0( _inputSize + 3, 1 );
        _statement.j0( _inputSize + 4, excluirTipo ? 1 : 0 );
        // Only non-pending movements are returned.
        _statement.j0( _inputSize + 5,0);
        // Example: with 3 account ids, argCount is 10, the sign sits at 4 and 5, the type flags at
        // 6 and 7, pending at 8, and the dates at 9 and 10. BETWEEN includes both ends; a null
        // date binds NULL, and a comparison with NULL is never true, so no rows match.
        final Long _tmp_1 = Converters.dateToTimestamp( fechaInicio);
        if (_tmp_1 == null) {
            _statement.q0( _inputSize + 6);
        } else {
            _statement.j0( _inputSize + 6, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp( fechaFin);
        if (_tmp_2 == null) {
            // argCount equals inputSize + 7, the last placeholder.
            _statement.q0(_argCount);
        } else {
            _statement.j0(_argCount, _tmp_2);
        }
        // The list names every table the query reads, including ReconocimientoItem, which only the
        // EXISTS subquery uses; a new join needs its table added here.
        return __db.d.a(new String[] {"ReconocimientoItem", "Movimiento", "SubCategoria", "Categoria", "Cuenta", "Moneda"}, new PageFragments( this,_statement,0));
    }

}
