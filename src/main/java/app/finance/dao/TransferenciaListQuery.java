/*
 * Runs a prepared Room query for transferencias and maps each result row to a DTTransferencia,
 * returning them in cursor order as a list. It implements Callable so a caller can rerun it, and
 * each call opens a fresh cursor on the DAO's database and closes it before returning. This object
 * owns the statement and hands it back to Room only in finalize. Column positions are fixed, so
 * the query's SELECT list must supply at least these twenty columns in this order.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class TransferenciaListQuery implements Callable<ArrayList> {
    /**
     * Reused by every call and released only in finalize, so it must not be released elsewhere
     * while this object may still run.
     */
    public final RoomSQLiteQuery queryStatement;

    /**
     * Used only for its transferenciaDatabase field, the database the cursor is opened on.
     */
    public final TransferenciaDaoImpl transferenciaDao;

    public TransferenciaListQuery(final TransferenciaDaoImpl transferenciaDaoImpl,
            final RoomSQLiteQuery _statement) {
        super();
                        this.transferenciaDao = transferenciaDaoImpl;
                        this.queryStatement = _statement;
    }

    /**
     * Releasing in finalize ties the statement's lifetime to garbage collection, so the query
     * stays usable for as many calls as the object lives.
     */
    @Override
        public void finalize() {
                        queryStatement.release();
                    }

    @Override
    public ArrayList call() throws Exception {
            // The false flag tells DBUtil not to copy the cursor into memory first, so rows are
            // read straight from the database cursor.
            final Cursor _cursor = DBUtil.query(this.transferenciaDao.transferenciaDatabase, this.queryStatement, false);
            try {
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTTransferencia _item;
                _item = new DTTransferencia();
                // Columns 0 to 2, like the other int columns, are read with getInt and have no
                // null check, unlike the string columns.
                _item.setTransferenciaId(_cursor.getInt(0));
                _item.setCuentaOrigenId(_cursor.getInt(1));
                _item.setCuentaDestinoId(_cursor.getInt(2));
                final String _tmpCuentaOrigenDescripcion;
                        // Each text column is checked with isNull first, so a NULL reaches the
                        // setter as Java null.
                        if (_cursor.isNull(3)) {
                            _tmpCuentaOrigenDescripcion = null;
                        } else {
                            _tmpCuentaOrigenDescripcion=_cursor.getString(3);
                        }
                        _item.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
                        final String _tmpCuentaDestinoDescripcion;
                        if (_cursor.isNull(4)) {
                            _tmpCuentaDestinoDescripcion = null;
                        } else {
                            _tmpCuentaDestinoDescripcion=_cursor.getString(4);
                        }
                        _item.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
                        _item.setMovimientoOrigenId(_cursor.getInt(5));
                        _item.setMovimientoDestinoId(_cursor.getInt(6));
                        final String _tmp;
                        if (_cursor.isNull(7)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(7);
                        }
                        // Monetary amounts arrive as text and are parsed back into BigDecimal by
                        // Converters, matching how the adapters store them as strings.
                        _item.setMovimientoOrigenMonto(Converters.toBigDecimal(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(8)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(8);
                        }
                        _item.setMovimientoDestinoMonto(Converters.toBigDecimal(_tmp_1));
                        // The date column holds a long timestamp. It is read as a boxed Long so
                        // that a NULL stays null before Converters.fromTimestamp turns it into a
                        // Date.
                        final Long _tmp_2;
                        if (_cursor.isNull(9)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(9);
                        }
                        _item.setTransferenciaFecha(Converters.fromTimestamp(_tmp_2));
                        final String _tmpCuentaDestinoIcon;
                        if (_cursor.isNull(10)) {
                            _tmpCuentaDestinoIcon = null;
                        } else {
                            _tmpCuentaDestinoIcon=_cursor.getString(10);
                        }
                        _item.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
                        final String _tmpCuentaOrigenIcon;
                        if (_cursor.isNull(11)) {
                            _tmpCuentaOrigenIcon = null;
                        } else {
                            _tmpCuentaOrigenIcon=_cursor.getString(11);
                        }
                        _item.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
                        final String _tmpCuentaDestinoColor;
                        if (_cursor.isNull(12)) {
                            _tmpCuentaDestinoColor = null;
                        } else {
                            _tmpCuentaDestinoColor=_cursor.getString(12);
                        }
                        _item.setCuentaDestinoColor(_tmpCuentaDestinoColor);
                        final String _tmpCuentaOrigenColor;
                        if (_cursor.isNull(13)) {
                            _tmpCuentaOrigenColor = null;
                        } else {
                            _tmpCuentaOrigenColor=_cursor.getString(13);
                        }
                        _item.setCuentaOrigenColor(_tmpCuentaOrigenColor);
                        // Currency ids at 14 and 15, and the operation and estado at 18 and 19,
                        // are read as plain ints without a null check.
                        final int _tmpCuentaOrigenMonedaId;
                        _tmpCuentaOrigenMonedaId=_cursor.getInt(14);
                        _item.setCuentaOrigenMonedaId(_tmpCuentaOrigenMonedaId);
                        final int _tmpCuentaDestinoMonedaId;
                        _tmpCuentaDestinoMonedaId=_cursor.getInt(15);
                        _item.setCuentaDestinoMonedaId(_tmpCuentaDestinoMonedaId);
                        final String _tmpCuentaOrigenMonedaSimbolo;
                        if (_cursor.isNull(16)) {
                            _tmpCuentaOrigenMonedaSimbolo = null;
                        } else {
                            _tmpCuentaOrigenMonedaSimbolo=_cursor.getString(16);
                        }
                        _item.setCuentaOrigenMonedaSimbolo(_tmpCuentaOrigenMonedaSimbolo);
                        final String _tmpCuentaDestinoMonedaSimbolo;
                        if (_cursor.isNull(17)) {
                            _tmpCuentaDestinoMonedaSimbolo = null;
                        } else {
                            _tmpCuentaDestinoMonedaSimbolo=_cursor.getString(17);
                        }
                        _item.setCuentaDestinoMonedaSimbolo(_tmpCuentaDestinoMonedaSimbolo);
                        final int _tmpMovimientoTipoCambioOperacion;
                        _tmpMovimientoTipoCambioOperacion=_cursor.getInt(18);
                        _item.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
                        final int _tmpTransferenciaEstado;
                        _tmpTransferenciaEstado=_cursor.getInt(19);
                        _item.setTransferenciaEstado(_tmpTransferenciaEstado);
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the SQL gives.
                        _result.add(_item);
                    }
            return _result;
        } finally {
                                    // Runs even if a setter or converter throws, so the cursor is
                                    // always closed; the statement itself stays open for later
                                    // calls.
                                    _cursor.close();
                                }
        }
}
