package app.finance.dao;

import app.expense.ExpenseUtils;
import com.fentavo.expenless.Auxiliares.Converters;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import android.database.Cursor;
import n0.o_2;
import p0.a_2;
import p0.b_2;
import util.StringBuilderFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Room-style DAO for movements (Movimiento rows) that maps every cursor row into a DTMovimiento.
 * Each query method compiles its own statement, binds arguments by 1-based index, and always
 * closes the cursor and releases the statement before returning or throwing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovimientoDaoImpl implements MovimientoDao {
  public final FinanzasDataBase_Impl database;

  public final MovimientoAdapter helper;

  // Returns the movements of the given accounts dated between fechaInicio and fechaFin, both ends
  // included by BETWEEN. Only movements with a MovimientoMovimientoProgramadoId other than 0 are
  // returned. Each row carries the account's currency and the subcategory's display data.
  @Override
  public ArrayList<DTMovimiento> listByDatesRange(int[] cuentasId, Date fechaInicio, Date fechaFin) {
    // Many category-level columns are SQL literals, so they hold 0 (false) for every row of this
    // query. They are selected only so the mapping below can find every column by name. The IN
    // list is left open, and the placeholders and closing parenthesis are appended below.
    final String _sql = "SELECT mov.*, 0 as MovimientoCategoriaSigno, 0 as MovimientoTipoItem, "
        + " mon.MonedaId as MovimientoMonedaId, mon.MonedaId as MovimientoCuentaMonedaId, mon.MonedaDescripcion as MovimientoMo, mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, s.SubCategoriaCategoriaId as MovimientoCategoriaId, 0 as MovimientoCategoriaTipo, 0 as MovimientoCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, "
        + " s.SubCategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono "
        + " FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId "
        + " INNER JOIN Cuenta cuenta ON cuenta.CuentaId = MovimientoCuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId WHERE MovimientoCuentaId IN "
        + " (";
    // A null array still takes one placeholder, so the SQL stays "IN (?)" and a single NULL is
    // bound into it.
    final int _inputSize = cuentasId == null ? 1 : cuentasId.length;
    StringBuilder _stringBuilder = StringBuilderFactory.create(_sql);
    ExpenseUtils.appendPlaceholders(_stringBuilder, _inputSize);
    // "!= 0" also drops rows whose MovimientoMovimientoProgramadoId is NULL, because a comparison
    // with NULL is never true in SQL.
    _stringBuilder.append(") AND MovimientoMovimientoProgramadoId != 0 AND mov.MovimientoFecha BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    final String _sql2 = _stringBuilder.toString();
    // One slot per account id plus one for each date. With 3 accounts this gives 5 slots: ids at
    // 1..3, start at 4, end at 5. With a null array it gives 3 slots: NULL at 1, start at 2, end
    // at 3.
    final int _argCount = 1 + _inputSize + 1;
    final o_2 _statement = o_2.e(_argCount, _sql2);
    int _argIndex = 1;
    // IN (NULL) matches no row, so a null account list yields an empty result rather than all
    // accounts.
    if (cuentasId == null) {
      _statement.q0(_argIndex);
    } else {
      // Repeated ids only repeat a value inside IN, so a movement still appears once.
      for (int _item : cuentasId) {
        _statement.j0(_argIndex, _item);
        _argIndex++;
      }
    }
    // Set explicitly instead of relying on the loop's increments, because in the null branch the
    // index is never advanced past the single NULL slot.
    _argIndex = 1 + _inputSize;
    final Long _tmp = Converters.dateToTimestamp(fechaInicio);
    // A null date binds NULL, which makes BETWEEN false for every row, so the result is empty.
    if (_tmp == null) {
      _statement.q0(_argIndex);
    } else {
      _statement.j0(_argIndex, _tmp);
    }
    // The end date always goes in the last slot, _argCount.
    _argIndex = 1 + _inputSize + 1;
    final Long _tmp2 = Converters.dateToTimestamp(fechaFin);
    if (_tmp2 == null) {
      _statement.q0(_argIndex);
    } else {
      _statement.j0(_argIndex, _tmp2);
    }
    database.b();
    final Cursor _cursor = b_2.b(database, _statement, false);
    try {
      // Column positions are looked up by name once, before the row loop, so the per-row reads are
      // index-based. The names must match the aliases in the SQL above.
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
      // From here on, several columns come from the "0 as ..." literals and not from tables. Their
      // values are therefore fixed for this query, whatever the stored data is.
      final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = a_2.b(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
      // Sized from the row count so the list does not grow while filling.
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_1;
        _item_1 = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item_1.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        // Nullable text columns are checked with isNull first, so a NULL stays null in the object
        // instead of being read as a value.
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
        final BigDecimal _tmpMovimientoImporte;
        // The amount is read as text and handed to Converters.toBigDecimal, so it never passes
        // through a double and keeps its exact decimal digits. A NULL amount is passed on as null.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_1);
        _item_1.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item_1.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        // Dates are stored as numeric timestamps. A NULL column becomes a null Long before
        // conversion, so Converters.fromTimestamp receives null rather than 0.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_2);
        _item_1.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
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
        // Kept as Integer so a NULL column maps to null. Under this query's filter the value is
        // never NULL and never 0.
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
        // Flags are stored as integers. Any non-zero value maps to true and 0 maps to false.
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_4 != 0;
        _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_5 != 0;
        _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_6 != 0;
        _item_1.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        // Always 0 in this query, since the column is the literal "0 as MovimientoCategoriaSigno".
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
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
        // Taken from the subcategory's SubCategoriaCategoriaId through the join, not from a
        // Categoria row.
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
        _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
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
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_1.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_11 != 0;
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite the method and parameter names, this filters by category. It returns every movement
  // whose subcategory belongs to the category with id CategoriaId, across all accounts and dates.
  // Rows whose subcategory or category is missing are dropped by the inner joins.
  @Override
  public ArrayList<DTMovimiento> listByCuentaId(int CategoriaId) {
    // Here the category fields (type, sign, both exclude flags) are real joined values. The
    // currency, category id and subcategory display columns are literals instead, so they are
    // fixed for every row.
    final String _sql = "SELECT mov.*, "
        + " 0 as MovimientoTipoItem, "
        + " 0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaId, 0 as MovimientoCategroiaIsColorful, '' as MovimientoSubCategoriaNombre, 0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaColorLight, 0 as MovimientoSubCategoriaIcono,"
        + " 0 as esItemReconocimiento, "
        + " cat.CategoriaTipo as MovimientoCategoriaTipo, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude, cat.CategoriaSigno MovimientoCategoriaSigno "
        + " FROM Movimiento mov "
        + " INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
        + " INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId WHERE cat.CategoriaId = ?";
    // Exactly one placeholder, the category id, bound at index 1.
    final o_2 _statement = o_2.e(1, _sql);
    int _argIndex = 1;
    _statement.j0(_argIndex, CategoriaId);
    database.b();
    final Cursor _cursor = b_2.b(database, _statement, false);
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
      // The columns read from here to the subcategory icon come from literals in this query. The
      // id fields come back as 0 and the colour flags as false.
      final int _cursorIndexOfMovimientoTipoItem = a_2.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = a_2.b(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCategoriaId = a_2.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = a_2.b(_cursor, "MovimientoCategroiaIsColorful");
      // The literal '' is an empty string, not NULL, so the isNull branch below never fires and
      // the name is set to "".
      final int _cursorIndexOfMovimientoSubCategoriaNombre = a_2.b(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
      // Colour, light colour and icon are the literal 0, so they are never NULL here and are set
      // to the text form of that literal rather than null.
      final int _cursorIndexOfMovimientoSubCategoriaColor = a_2.b(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = a_2.b(_cursor, "MovimientoSubCategoriaIcono");
      // Always false here, from the literal "0 as esItemReconocimiento".
      final int _cursorIndexOfEsItemReconocimiento = a_2.b(_cursor, "esItemReconocimiento");
      // From here on the values are real joined category and subcategory data, unlike the literal
      // columns above.
      final int _cursorIndexOfMovimientoCategoriaTipo = a_2.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = a_2.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = a_2.b(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = a_2.b(_cursor, "MovimientoCategoriaSigno");
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item;
        _item = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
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
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
        _item.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
        _item.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        _item.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item.MovimientoCuentaId = _tmpMovimientoCuentaId;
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
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_6 != 0;
        _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_7 != 0;
        _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_8 != 0;
        _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
        _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_10 != 0;
        _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
