/*
 * Turns the rows of a prepared account query into a list of DTCuenta objects each time it is
 * called. The query and the DAO are supplied at construction. call() runs the query on the DAO's
 * database and looks up every expected column by name once. It then walks the cursor row by row,
 * copying each column into a new DTCuenta: nullable text, integer and date columns map to null,
 * and integer flags map to booleans. The cursor is closed at the end of each call, but the query
 * is released only when the object is finalized, so one instance can be called again.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable so that anything able to run a Callable can run the read. Each call opens
 * its own cursor and builds a new list.
 */
@SuppressWarnings("unchecked")
public final class CuentaQueryCallable implements Callable<List<DTCuenta>> {
  /**
   * Prepared query whose arguments were bound by whoever built it; call() reuses it as it is and
   * never releases it.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Only the DAO's __db field is used here, as the database to query.
   */
  public final AccountDaoImpl dao;

  /**
   * The query must stay unreleased for as long as this object may be called, because call() reads
   * it every time and only finalize() releases it.
   */
  public CuentaQueryCallable(final AccountDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;

    this._statement = _statement;
  }

  /**
   * Returns one DTCuenta per row, in cursor order. An empty result gives an empty list, never
   * null. Any exception from the query, the column lookups or the converters reaches the caller
   * after the cursor has been closed.
   */
  @Override
  public List<DTCuenta> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
    try {
      // All 25 columns are looked up by name before the first row is read. A result set that lacks
      // any of them fails here with an exception, instead of producing partly filled items.
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoIni = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoIni");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      final int _cursorIndexOfCuentaEsTarjeta = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaEsTarjeta");
      final int _cursorIndexOfCuentaFechaCierre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaFechaCierre");
      final int _cursorIndexOfCuentaFechaPago = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaFechaPago");
      final int _cursorIndexOfCuentaCuentaPagoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaCuentaPagoId");
      final int _cursorIndexOfCuentaTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaTipoCambioId");
      final int _cursorIndexOfCuentaLimiteCredito = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaLimiteCredito");
      final int _cursorIndexOfCuentaPagoAutomatico = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaPagoAutomatico");
      final int _cursorIndexOfCuentaTarjetaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaTarjetaCreacion");
      final int _cursorIndexOfCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaFSId");
      final int _cursorIndexOfCuentaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaEstado");
      final int _cursorIndexOfCuentaOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrden");
      final int _cursorIndexOfCuentaOcultarSaldo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOcultarSaldo");
      final int _cursorIndexOfCuentaMonedaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaFSId");
      final int _cursorIndexOfCuentaMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaDescripcion");
      final int _cursorIndexOfCuentaMonedaCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaCodigo");
      // Capacity is set to the row count so the list does not grow while it fills; for example, 12
      // rows give an initial capacity of 12.
      final List<DTCuenta> _result = new ArrayList<DTCuenta>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final DTCuenta _item;
        _item = new DTCuenta();
        final int _tmpCuentaId;
        // Columns read straight into a primitive int, such as this id, have no null check, so the
        // mapping treats them as never NULL.
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _item.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        // Text columns are checked with isNull first, so a SQL NULL reaches the setter as Java
        // null. The same pattern repeats for every String column below.
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _item.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _item.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _item.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _item.setCuentaMonedaId(_tmpCuentaMonedaId);
        // The opening balance is read as text and handed to Converters.toBigDecimal; a NULL column
        // passes null to the converter. The credit limit further down follows the same path.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCuentaSaldoIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCuentaSaldoIni);
        }
        final BigDecimal _tmpCuentaSaldoIni;
        _tmpCuentaSaldoIni = Converters.toBigDecimal(_tmp);
        _item.setCuentaSaldoIni(_tmpCuentaSaldoIni);
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        // Flags stored as integers become booleans by comparing with zero: 0 gives false, and 1 or
        // any other non-zero value gives true.
        _tmpCuentaIconoIsColorful = _tmp_1 != 0;
        _item.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _item.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _item.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _item.setCuentaColorLight(_tmpCuentaColorLight);
        final boolean _tmpCuentaEsTarjeta;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCuentaEsTarjeta);
        _tmpCuentaEsTarjeta = _tmp_2 != 0;
        _item.setCuentaEsTarjeta(_tmpCuentaEsTarjeta);
        // Nullable integer columns are boxed into Integer so that NULL stays distinct from 0. The
        // payment day, the paying account id and the exchange-rate id below use the same pattern.
        final Integer _tmpCuentaFechaCierre;
        if (_cursor.isNull(_cursorIndexOfCuentaFechaCierre)) {
          _tmpCuentaFechaCierre = null;
        } else {
          _tmpCuentaFechaCierre = _cursor.getInt(_cursorIndexOfCuentaFechaCierre);
        }
        _item.setCuentaFechaCierre(_tmpCuentaFechaCierre);
        final Integer _tmpCuentaFechaPago;
        if (_cursor.isNull(_cursorIndexOfCuentaFechaPago)) {
          _tmpCuentaFechaPago = null;
        } else {
          _tmpCuentaFechaPago = _cursor.getInt(_cursorIndexOfCuentaFechaPago);
        }
        _item.setCuentaFechaPago(_tmpCuentaFechaPago);
        final Integer _tmpCuentaCuentaPagoId;
        if (_cursor.isNull(_cursorIndexOfCuentaCuentaPagoId)) {
          _tmpCuentaCuentaPagoId = null;
        } else {
          _tmpCuentaCuentaPagoId = _cursor.getInt(_cursorIndexOfCuentaCuentaPagoId);
        }
        _item.setCuentaCuentaPagoId(_tmpCuentaCuentaPagoId);
        final Integer _tmpCuentaTipoCambioId;
        if (_cursor.isNull(_cursorIndexOfCuentaTipoCambioId)) {
          _tmpCuentaTipoCambioId = null;
        } else {
          _tmpCuentaTipoCambioId = _cursor.getInt(_cursorIndexOfCuentaTipoCambioId);
        }
        _item.setCuentaTipoCambioId(_tmpCuentaTipoCambioId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCuentaLimiteCredito)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCuentaLimiteCredito);
        }
        final BigDecimal _tmpCuentaLimiteCredito;
        _tmpCuentaLimiteCredito = Converters.toBigDecimal(_tmp_3);
        _item.setCuentaLimiteCredito(_tmpCuentaLimiteCredito);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCuentaPagoAutomatico)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCuentaPagoAutomatico);
        }
        // Three-state flag: NULL maps to null, 0 to false and any non-zero value to true. The
        // primitive flags above cannot carry the null case.
        _item.setCuentaPagoAutomatico(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCuentaTarjetaCreacion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCuentaTarjetaCreacion);
        }
        // The creation time is read as a long and passed to Converters.fromTimestamp; a NULL
        // column passes a null Long to it.
        _item.setCuentaTarjetaCreacion(Converters.fromTimestamp(_tmp_5));
        final String _tmpCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfCuentaFSId)) {
          _tmpCuentaFSId = null;
        } else {
          _tmpCuentaFSId = _cursor.getString(_cursorIndexOfCuentaFSId);
        }
        _item.setCuentaFSId(_tmpCuentaFSId);
        // State and order are copied as plain ints with no null handling.
        final int _tmpCuentaEstado;
        _tmpCuentaEstado = _cursor.getInt(_cursorIndexOfCuentaEstado);
        _item.setCuentaEstado(_tmpCuentaEstado);
        final int _tmpCuentaOrden;
        _tmpCuentaOrden = _cursor.getInt(_cursorIndexOfCuentaOrden);
        _item.setCuentaOrden(_tmpCuentaOrden);
        final boolean _tmpCuentaOcultarSaldo;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCuentaOcultarSaldo);
        _tmpCuentaOcultarSaldo = _tmp_6 != 0;
        _item.setCuentaOcultarSaldo(_tmpCuentaOcultarSaldo);
        final String _tmpCuentaMonedaFSId;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaFSId)) {
          _tmpCuentaMonedaFSId = null;
        } else {
          _tmpCuentaMonedaFSId = _cursor.getString(_cursorIndexOfCuentaMonedaFSId);
        }
        _item.setCuentaMonedaFSId(_tmpCuentaMonedaFSId);
        final String _tmpCuentaMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaDescripcion)) {
          _tmpCuentaMonedaDescripcion = null;
        } else {
          _tmpCuentaMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaMonedaDescripcion);
        }
        _item.setCuentaMonedaDescripcion(_tmpCuentaMonedaDescripcion);
        final String _tmpCuentaMonedaCodigo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaCodigo)) {
          _tmpCuentaMonedaCodigo = null;
        } else {
          _tmpCuentaMonedaCodigo = _cursor.getString(_cursorIndexOfCuentaMonedaCodigo);
        }
        _item.setCuentaMonedaCodigo(_tmpCuentaMonedaCodigo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor on every exit path, including exceptions, but leaves the statement bound
      // so later calls can run it again.
      _cursor.close();
    }
  }

  /**
   * Releases the query only when this object is finalized; until then call() can keep using it.
   */
  @Override
  public final void finalize() {
    _statement.release();
  }
}
