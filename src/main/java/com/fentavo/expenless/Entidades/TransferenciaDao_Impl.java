/*
 * Reads and writes rows of the Transferencia table through Room's RoomDatabase and turns them into
 * Transferencia, DTTransferencia or DTExportTransferencia objects. Writes go through three
 * statement adapters built once in the constructor, and each write method wraps its adapter call
 * in a transaction that rolls back if the call throws. Reads borrow a pooled RoomSQLiteQuery, bind
 * parameters by position, open a cursor, look each column up by name, copy every row into a fresh
 * object, and then close the cursor and release the query in a finally block. Three reads join
 * Cuenta and Moneda to add account and currency details, and dates pass through the static
 * Converters methods as Long values.
 */
package com.fentavo.expenless.Entidades;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.Auxiliares.Converters;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransferenciaDao_Impl implements TransferenciaDao {
  // Every statement and query in this class runs against this database, and the write methods also
  // use it to begin, mark and end their transactions.
  private final RoomDatabase __db;

  // Created once in the constructor and reused on every insertAll call. It binds eleven of the
  // twelve columns named in its INSERT; the twelfth gets a fixed literal.
  private final EntityInsertionAdapter<Transferencia> __insertionAdapterOfTransferencia;

  // Matches rows by TransferenciaId only. Every other field of the entity passed to delete is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Transferencia> __deletionAdapterOfTransferencia;

  // Rewrites every column except TransferenciaEstado on the row whose TransferenciaId equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<Transferencia> __updateAdapterOfTransferencia;

  // Stores the database and builds the three adapters. No SQL runs here; statements are first
  // compiled when a DAO method uses them.
  public TransferenciaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransferencia = new EntityInsertionAdapter<Transferencia>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a TransferenciaId of 0 into NULL, so an object still holding id 0
        // lets SQLite choose the key for an integer primary key, while any other id is stored as
        // given. TransferenciaEstado is not bound: every inserted row gets the literal 0. OR ABORT
        // makes a constraint clash, such as an id that already exists, throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `Transferencia` (`TransferenciaId`,`TransferenciaFecha`,`TransferenciaDescripcion`,`CuentaOrigenId`,`CuentaDestinoId`,`MovimientoOrigenId`,`MovimientoDestinoId`,`MovimientoOrigenMonto`,`MovimientoDestinoMonto`,`MovimientoTipoCambio`,`MovimientoTipoCambioOperacion`,`TransferenciaEstado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transferencia value) {
        // Positions follow the column list in createQuery: 1 is the id, 2 the date, 3 the
        // description, 4 and 5 the accounts, 6 and 7 the movements, 8 to 10 the amounts and rate,
        // and 11 the operation code. Changing the column list without changing these positions
        // shifts every value into the wrong column.
        stmt.bindLong(1, value.getTransferenciaId());
        final Long _tmp;
        // The date is stored as whatever Long Converters produces. When Converters returns null,
        // the column gets SQL NULL instead of a number.
        _tmp = Converters.dateToTimestamp(value.getTransferenciaFecha());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // A null description is stored as SQL NULL through bindNull. Only a non-null string
        // reaches bindString.
        if (value.getTransferenciaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransferenciaDescripcion());
        }
        stmt.bindLong(4, value.getCuentaOrigenId());
        stmt.bindLong(5, value.getCuentaDestinoId());
        stmt.bindLong(6, value.getMovimientoOrigenId());
        stmt.bindLong(7, value.getMovimientoDestinoId());
        // The two amounts and the exchange rate are bound as doubles. Every reader in this class
        // takes them back with getFloat, so a value read back is rounded to float precision.
        stmt.bindDouble(8, value.getMovimientoOrigenMonto());
        stmt.bindDouble(9, value.getMovimientoDestinoMonto());
        stmt.bindDouble(10, value.getMovimientoTipoCambio());
        stmt.bindLong(11, value.getMovimientoTipoCambioOperacion());
      }
    };
    this.__deletionAdapterOfTransferencia = new EntityDeletionOrUpdateAdapter<Transferencia>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Transferencia` WHERE `TransferenciaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transferencia value) {
        // Only the key is bound. A stale copy with other fields changed still deletes the row, and
        // a key that matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getTransferenciaId());
      }
    };
    this.__updateAdapterOfTransferencia = new EntityDeletionOrUpdateAdapter<Transferencia>(__db) {
      @Override
      public String createQuery() {
        // The key appears both in SET and in WHERE, and both places take the same getter value, so
        // an update never moves a row to a different key. TransferenciaEstado is missing from the
        // SET list, so an update keeps the state the row already had.
        return "UPDATE OR ABORT `Transferencia` SET `TransferenciaId` = ?,`TransferenciaFecha` = ?,`TransferenciaDescripcion` = ?,`CuentaOrigenId` = ?,`CuentaDestinoId` = ?,`MovimientoOrigenId` = ?,`MovimientoDestinoId` = ?,`MovimientoOrigenMonto` = ?,`MovimientoDestinoMonto` = ?,`MovimientoTipoCambio` = ?,`MovimientoTipoCambioOperacion` = ? WHERE `TransferenciaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transferencia value) {
        // Positions 1 to 11 are bound exactly as in the insert adapter. Position 12 belongs to the
        // WHERE clause.
        stmt.bindLong(1, value.getTransferenciaId());
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getTransferenciaFecha());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getTransferenciaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransferenciaDescripcion());
        }
        stmt.bindLong(4, value.getCuentaOrigenId());
        stmt.bindLong(5, value.getCuentaDestinoId());
        stmt.bindLong(6, value.getMovimientoOrigenId());
        stmt.bindLong(7, value.getMovimientoDestinoId());
        stmt.bindDouble(8, value.getMovimientoOrigenMonto());
        stmt.bindDouble(9, value.getMovimientoDestinoMonto());
        stmt.bindDouble(10, value.getMovimientoTipoCambio());
        stmt.bindLong(11, value.getMovimientoTipoCambioOperacion());
        // The WHERE key is bound again from the same getter as position 1. If no row has this id,
        // the UPDATE changes nothing and raises no error.
        stmt.bindLong(12, value.getTransferenciaId());
      }
    };
  }

  // Inserts every element of the varargs array in one transaction. Passing no arguments inserts
  // nothing and still opens and commits an empty transaction.
  @Override
  public void insertAll(Transferencia... tran) {
    // Room's guard that throws IllegalStateException when this blocking call is made from a
    // coroutine context that belongs to a suspending transaction but is not itself inside that
    // transaction. It keeps the write from running outside the transaction the caller meant to
    // join.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If any row fails under OR ABORT, control
    // jumps to finally without setTransactionSuccessful, and every row already inserted by this
    // call is rolled back.
    __db.beginTransaction();
    try {
      // The adapter runs one INSERT per element, in array order. The keys SQLite assigns are not
      // written back into the objects, so an object inserted with id 0 still holds 0 afterwards.
      __insertionAdapterOfTransferencia.insert(tran);
      // This must be the last step inside try. Anything that throws after it would still be
      // committed by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached. Otherwise it rolls back, and the
      // exception from the try block still reaches the caller.
      __db.endTransaction();
    }
  }

  // Deletes one row by key inside its own transaction, using the same begin, mark-successful and
  // end pattern as insertAll.
  @Override
  public void delete(Transferencia tran) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but this method drops it, so callers cannot
      // tell whether a matching row existed.
      __deletionAdapterOfTransferencia.handle(tran);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the stored columns of the row that has the entity's key. The call runs in a
  // transaction, so a constraint failure under OR ABORT leaves the row unchanged and throws.
  @Override
  public void updateTransferencia(Transferencia trans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and it is discarded here. An entity whose id is
      // 0 or unknown updates nothing and raises no error.
      __updateAdapterOfTransferencia.handle(trans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as a Transferencia. TransferenciaEstado is selected by the star but never
  // read, so the returned objects do not carry it.
  @Override
  public List<Transferencia> getAll() {
    final String _sql = "SELECT * FROM Transferencia";
    // Room pools query objects. acquire borrows one sized for zero arguments, and the release in
    // finally returns it to the pool, so the statement must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag tells Room to hand back the cursor directly instead of copying it into memory
    // first, and null means no cancellation signal. The cursor stays open on the database until it
    // is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the loop. If any named column is missing from
      // the result, for example after a schema rename, this throws before a single row is read.
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      // getCount only sizes the list up front. An empty table gives an empty list, never null.
      final List<Transferencia> _result = new ArrayList<Transferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transferencia _item;
        _item = new Transferencia();
        final int _tmpTransferenciaId;
        // getInt narrows the stored integer to the int that the entity setters take.
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        // getLong on a NULL column would read 0, so this null check is what keeps a missing date
        // from becoming a real timestamp of 0. The null is passed on to Converters instead.
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        // As with the date, NULL is checked first, so a missing description comes back as Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        // The amounts and the rate are read as float, matching the float setters of Transferencia,
        // whatever precision the stored value had.
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _item.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _item.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
        // Rows are added in the order SQLite returns them. The query has no ORDER BY, so that
        // order is not guaranteed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query happen on a normal return and on an
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // count(*) with no GROUP BY always returns exactly one row, so an empty table gives 0 through
    // the first branch below, not the else branch.
    final String _sql = "SELECT count(*) FROM Transferencia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch only guards against a cursor with no rows. In that case the method reports
      // 0.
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

  // Returns the rows whose key appears in the array. Duplicate ids in the array do not duplicate
  // rows, and the result follows database order, not array order.
  @Override
  public List<Transferencia> loadAllByIds(int[] transferenciaIds) {
    // The IN list length depends on the input, so the SQL text is built per call instead of being
    // a fixed string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Transferencia WHERE TransferenciaId IN (");
    // A null array throws NullPointerException here. An empty array gives IN (), which SQLite
    // accepts and matches against nothing, so the result is an empty list.
    final int _inputSize = transferenciaIds.length;
    // appendPlaceholders writes one comma-separated ? per id. For ids {4, 9, 12} the SQL ends in
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each id uses one bound parameter, so very large arrays run into SQLite's limit on host
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1, because SQL parameters are 1-based. For {4, 9, 12}, position 1 gets 4,
    // position 2 gets 9 and position 3 gets 12.
    for (int _item : transferenciaIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup, null handling and float reads match getAll. Only the WHERE clause differs.
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      final List<Transferencia> _result = new ArrayList<Transferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transferencia _item_1;
        // Named _item_1 because _item already names the loop variable over transferenciaIds in
        // this method.
        _item_1 = new Transferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item_1.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item_1.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _item_1.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item_1.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item_1.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item_1.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item_1.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        _item_1.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item_1.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _item_1.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _item_1.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
        _result.add(_item_1);
      }
      // Ids with no matching row are simply absent from the list. No placeholder or null is added
      // for them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with this key as a list, with no LIMIT. A missing id gives an empty list
  // instead of null.
  @Override
  public List<Transferencia> findByTransferencia(int transferenciaId) {
    final String _sql = "SELECT * FROM Transferencia WHERE TransferenciaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder gets the id widened from int to long.
    _statement.bindLong(_argIndex, transferenciaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      // The list is sized from the cursor count, so it holds as many entries as rows matched.
      final List<Transferencia> _result = new ArrayList<Transferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transferencia _item;
        _item = new Transferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _item.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _item.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
        _result.add(_item);
      }
      // Unlike findById, this method never returns null; callers check for an empty list instead.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with this key, or null when none exists.
  @Override
  public Transferencia findById(int transferenciaId) {
    // LIMIT 1 caps the cursor at one row, so the code below reads at most the first match.
    final String _sql = "SELECT * FROM Transferencia WHERE TransferenciaId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transferenciaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      final Transferencia _result;
      // moveToFirst returns false on an empty cursor. That is the only path that yields null.
      if(_cursor.moveToFirst()) {
        _result = new Transferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _result.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _result.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _result.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _result.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _result.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _result.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _result.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        _result.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _result.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _result.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _result.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
      } else {
        // No matching row returns null rather than an empty object, so callers must check before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the transfer that uses the given movement on either side, origin or destination.
  @Override
  public Transferencia findByMovimiento(int codMovimiento) {
    // The same id is compared with both movement columns. Without ORDER BY, if several rows match,
    // which one LIMIT 1 keeps is not fixed.
    final String _sql = "SELECT * FROM Transferencia WHERE MovimientoOrigenId = ? OR MovimientoDestinoId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codMovimiento);
    // Each ? is a separate parameter, so the same value is bound at position 1 and again at
    // position 2. Leaving position 2 unbound would compare MovimientoDestinoId with NULL, and that
    // comparison never matches.
    _argIndex = 2;
    _statement.bindLong(_argIndex, codMovimiento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      final Transferencia _result;
      // Only the first row is mapped. Any other row that matched is never read.
      if(_cursor.moveToFirst()) {
        _result = new Transferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _result.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _result.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _result.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _result.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _result.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _result.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _result.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        _result.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _result.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _result.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _result.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
      } else {
        // No transfer uses this movement on either side, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like findByMovimiento, but it joins in the two accounts and their currencies and returns a
  // DTTransferencia, or null when nothing matches.
  @Override
  public DTTransferencia findTransferenciaDTByMovimiento(int codMovimiento) {
    // Cuenta and Moneda are each joined twice under separate aliases, one for the origin side and
    // one for the destination side. Because all joins are INNER, a transfer whose account or
    // currency row is missing returns nothing here, even though findByMovimiento would still find
    // it. The aliases in the SELECT list must match the names looked up below.
    final String _sql = "SELECT t.TransferenciaId as TransferenciaId, t.CuentaOrigenId as CuentaOrigenId, t.CuentaDestinoId as CuentaDestinoId, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,t.MovimientoOrigenId as MovimientoOrigenId, t.MovimientoDestinoId as MovimientoDestinoId, t.MovimientoOrigenMonto as MovimientoOrigenMonto,t.MovimientoDestinoMonto as MovimientoDestinoMonto, t.TransferenciaFecha as TransferenciaFecha, cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaDescripcion, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaDescripcion  FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId WHERE t.MovimientoOrigenId = ? OR t.MovimientoDestinoId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codMovimiento);
    _argIndex = 2;
    _statement.bindLong(_argIndex, codMovimiento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The names looked up are the SELECT aliases, not table columns. Renaming an alias in the
      // SQL without renaming it here makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfCuentaOrigenDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenDescripcion");
      final int _cursorIndexOfCuentaDestinoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoDescripcion");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfCuentaDestinoIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoIcon");
      final int _cursorIndexOfCuentaOrigenIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenIcon");
      final int _cursorIndexOfCuentaDestinoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoColor");
      final int _cursorIndexOfCuentaOrigenColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenColor");
      final int _cursorIndexOfCuentaOrigenMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaDescripcion");
      final int _cursorIndexOfCuentaDestinoMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaDescripcion");
      final DTTransferencia _result;
      if(_cursor.moveToFirst()) {
        _result = new DTTransferencia();
        final int _tmpTransferenciaId;
        // The description, exchange rate and operation code of the transfer are not selected, so
        // this object never receives them.
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _result.setTransferenciaId(_tmpTransferenciaId);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _result.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _result.setCuentaDestinoId(_tmpCuentaDestinoId);
        final String _tmpCuentaOrigenDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenDescripcion)) {
          _tmpCuentaOrigenDescripcion = null;
        } else {
          _tmpCuentaOrigenDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenDescripcion);
        }
        _result.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
        final String _tmpCuentaDestinoDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoDescripcion)) {
          _tmpCuentaDestinoDescripcion = null;
        } else {
          _tmpCuentaDestinoDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoDescripcion);
        }
        _result.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _result.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _result.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        // Float.toString yields the shortest decimal that identifies the float, and BigDecimal
        // parses that text. For example, 0.1f becomes BigDecimal 0.1, whereas new BigDecimal(0.1f)
        // would give 0.100000001490116119384765625.
        _result.setMovimientoOrigenMonto(new BigDecimal(Float.toString(_tmpMovimientoOrigenMonto)));
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _result.setMovimientoDestinoMonto(new BigDecimal(Float.toString(_tmpMovimientoDestinoMonto)));
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        // The date goes through the same null check and Converters path as in the plain entity
        // reads.
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _result.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpCuentaDestinoIcon;
        // Icons and colours come from the joined Cuenta rows and are read as strings. A NULL in
        // either account gives Java null.
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoIcon)) {
          _tmpCuentaDestinoIcon = null;
        } else {
          _tmpCuentaDestinoIcon = _cursor.getString(_cursorIndexOfCuentaDestinoIcon);
        }
        _result.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
        final String _tmpCuentaOrigenIcon;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenIcon)) {
          _tmpCuentaOrigenIcon = null;
        } else {
          _tmpCuentaOrigenIcon = _cursor.getString(_cursorIndexOfCuentaOrigenIcon);
        }
        _result.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
        final String _tmpCuentaDestinoColor;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoColor)) {
          _tmpCuentaDestinoColor = null;
        } else {
          _tmpCuentaDestinoColor = _cursor.getString(_cursorIndexOfCuentaDestinoColor);
        }
        _result.setCuentaDestinoColor(_tmpCuentaDestinoColor);
        final String _tmpCuentaOrigenColor;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenColor)) {
          _tmpCuentaOrigenColor = null;
        } else {
          _tmpCuentaOrigenColor = _cursor.getString(_cursorIndexOfCuentaOrigenColor);
        }
        _result.setCuentaOrigenColor(_tmpCuentaOrigenColor);
        final String _tmpCuentaOrigenMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenMonedaDescripcion)) {
          _tmpCuentaOrigenMonedaDescripcion = null;
        } else {
          // Despite the name of the setter, this value comes from Moneda.MonedaSimbolo of the
          // origin account's currency.
          _tmpCuentaOrigenMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenMonedaDescripcion);
        }
        _result.setCuentaOrigenMonedaDescripcion(_tmpCuentaOrigenMonedaDescripcion);
        final String _tmpCuentaDestinoMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoMonedaDescripcion)) {
          _tmpCuentaDestinoMonedaDescripcion = null;
        } else {
          // The destination symbol comes from the second Moneda join, so it can differ from the
          // origin symbol when the two accounts use different currencies.
          _tmpCuentaDestinoMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoMonedaDescripcion);
        }
        _result.setCuentaDestinoMonedaDescripcion(_tmpCuentaDestinoMonedaDescripcion);
      } else {
        // When no transfer matches, or when a join drops the only match, the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every transfer that survives the four inner joins, each as a DTTransferencia with
  // account and currency details.
  @Override
  public List<DTTransferencia> getAllTransferencia() {
    // There is no WHERE and no ORDER BY, so the list covers all joinable rows in whatever order
    // SQLite produces them.
    final String _sql = "SELECT t.TransferenciaId as TransferenciaId, t.CuentaOrigenId as CuentaOrigenId, t.CuentaDestinoId as CuentaDestinoId, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,t.MovimientoOrigenId as MovimientoOrigenId, t.MovimientoDestinoId as MovimientoDestinoId, t.MovimientoOrigenMonto as MovimientoOrigenMonto,t.MovimientoDestinoMonto as MovimientoDestinoMonto, t.TransferenciaFecha as TransferenciaFecha, cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaDescripcion, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaDescripcion  FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfCuentaOrigenDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenDescripcion");
      final int _cursorIndexOfCuentaDestinoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoDescripcion");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfCuentaDestinoIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoIcon");
      final int _cursorIndexOfCuentaOrigenIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenIcon");
      final int _cursorIndexOfCuentaDestinoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoColor");
      final int _cursorIndexOfCuentaOrigenColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenColor");
      final int _cursorIndexOfCuentaOrigenMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaDescripcion");
      final int _cursorIndexOfCuentaDestinoMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaDescripcion");
      // The list is sized from the number of joined rows, which can be smaller than getCount's
      // total when joins drop rows.
      final List<DTTransferencia> _result = new ArrayList<DTTransferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTTransferencia _item;
        _item = new DTTransferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final String _tmpCuentaOrigenDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenDescripcion)) {
          _tmpCuentaOrigenDescripcion = null;
        } else {
          _tmpCuentaOrigenDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenDescripcion);
        }
        _item.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
        final String _tmpCuentaDestinoDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoDescripcion)) {
          _tmpCuentaDestinoDescripcion = null;
        } else {
          _tmpCuentaDestinoDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoDescripcion);
        }
        _item.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        // The amounts are converted from float to BigDecimal through the decimal string, as in
        // findTransferenciaDTByMovimiento.
        _item.setMovimientoOrigenMonto(new BigDecimal(Float.toString(_tmpMovimientoOrigenMonto)));
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(new BigDecimal(Float.toString(_tmpMovimientoDestinoMonto)));
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpCuentaDestinoIcon;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoIcon)) {
          _tmpCuentaDestinoIcon = null;
        } else {
          _tmpCuentaDestinoIcon = _cursor.getString(_cursorIndexOfCuentaDestinoIcon);
        }
        _item.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
        final String _tmpCuentaOrigenIcon;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenIcon)) {
          _tmpCuentaOrigenIcon = null;
        } else {
          _tmpCuentaOrigenIcon = _cursor.getString(_cursorIndexOfCuentaOrigenIcon);
        }
        _item.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
        final String _tmpCuentaDestinoColor;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoColor)) {
          _tmpCuentaDestinoColor = null;
        } else {
          _tmpCuentaDestinoColor = _cursor.getString(_cursorIndexOfCuentaDestinoColor);
        }
        _item.setCuentaDestinoColor(_tmpCuentaDestinoColor);
        final String _tmpCuentaOrigenColor;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenColor)) {
          _tmpCuentaOrigenColor = null;
        } else {
          _tmpCuentaOrigenColor = _cursor.getString(_cursorIndexOfCuentaOrigenColor);
        }
        _item.setCuentaOrigenColor(_tmpCuentaOrigenColor);
        final String _tmpCuentaOrigenMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenMonedaDescripcion)) {
          _tmpCuentaOrigenMonedaDescripcion = null;
        } else {
          _tmpCuentaOrigenMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenMonedaDescripcion);
        }
        _item.setCuentaOrigenMonedaDescripcion(_tmpCuentaOrigenMonedaDescripcion);
        final String _tmpCuentaDestinoMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoMonedaDescripcion)) {
          _tmpCuentaDestinoMonedaDescripcion = null;
        } else {
          _tmpCuentaDestinoMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoMonedaDescripcion);
        }
        _item.setCuentaDestinoMonedaDescripcion(_tmpCuentaDestinoMonedaDescripcion);
        // A transfer appears once per joined row. Because each join matches on a single id, one
        // transfer yields at most one row when those ids are unique in Cuenta and Moneda.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the joined transfers whose date falls in the given range, newest first.
  @Override
  public List<DTTransferencia> getTransferenciaBetweenDates(Date desde, Date hasta) {
    // BETWEEN includes both ends, so a transfer dated exactly at desde or at hasta is returned. If
    // desde is later than hasta, no row matches, and rows with a NULL date never match.
    final String _sql = "SELECT t.TransferenciaId as TransferenciaId, t.CuentaOrigenId as CuentaOrigenId, t.CuentaDestinoId as CuentaDestinoId, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,t.MovimientoOrigenId as MovimientoOrigenId, t.MovimientoDestinoId as MovimientoDestinoId, t.MovimientoOrigenMonto as MovimientoOrigenMonto,t.MovimientoDestinoMonto as MovimientoDestinoMonto, t.TransferenciaFecha as TransferenciaFecha, cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaDescripcion, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaDescripcion  FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId  WHERE t.TransferenciaFecha BETWEEN ? AND ? ORDER BY t.TransferenciaFecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The range bounds go through the same Converters call as stored dates, so they are compared
    // in the same Long form as the column.
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(desde);
    // If Converters returns null, the bound is SQL NULL. A comparison with NULL is never true, so
    // the whole result is then empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // hasta fills the second placeholder, the upper bound. Swapping the two bindings would turn
    // most ranges into empty results.
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(hasta);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfCuentaOrigenDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenDescripcion");
      final int _cursorIndexOfCuentaDestinoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoDescripcion");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfCuentaDestinoIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoIcon");
      final int _cursorIndexOfCuentaOrigenIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenIcon");
      final int _cursorIndexOfCuentaDestinoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoColor");
      final int _cursorIndexOfCuentaOrigenColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenColor");
      final int _cursorIndexOfCuentaOrigenMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaDescripcion");
      final int _cursorIndexOfCuentaDestinoMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaDescripcion");
      // The list keeps the descending date order from the ORDER BY clause.
      final List<DTTransferencia> _result = new ArrayList<DTTransferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTTransferencia _item;
        _item = new DTTransferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final String _tmpCuentaOrigenDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenDescripcion)) {
          _tmpCuentaOrigenDescripcion = null;
        } else {
          _tmpCuentaOrigenDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenDescripcion);
        }
        _item.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
        final String _tmpCuentaDestinoDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoDescripcion)) {
          _tmpCuentaDestinoDescripcion = null;
        } else {
          _tmpCuentaDestinoDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoDescripcion);
        }
        _item.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        // The same float-to-decimal conversion is used as in the other DTTransferencia reads.
        _item.setMovimientoOrigenMonto(new BigDecimal(Float.toString(_tmpMovimientoOrigenMonto)));
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(new BigDecimal(Float.toString(_tmpMovimientoDestinoMonto)));
        final Date _tmpTransferenciaFecha;
        // Named _tmp_2 because _tmp and _tmp_1 already hold the bound range values in this method.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp_2);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpCuentaDestinoIcon;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoIcon)) {
          _tmpCuentaDestinoIcon = null;
        } else {
          _tmpCuentaDestinoIcon = _cursor.getString(_cursorIndexOfCuentaDestinoIcon);
        }
        _item.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
        final String _tmpCuentaOrigenIcon;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenIcon)) {
          _tmpCuentaOrigenIcon = null;
        } else {
          _tmpCuentaOrigenIcon = _cursor.getString(_cursorIndexOfCuentaOrigenIcon);
        }
        _item.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
        final String _tmpCuentaDestinoColor;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoColor)) {
          _tmpCuentaDestinoColor = null;
        } else {
          _tmpCuentaDestinoColor = _cursor.getString(_cursorIndexOfCuentaDestinoColor);
        }
        _item.setCuentaDestinoColor(_tmpCuentaDestinoColor);
        final String _tmpCuentaOrigenColor;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenColor)) {
          _tmpCuentaOrigenColor = null;
        } else {
          _tmpCuentaOrigenColor = _cursor.getString(_cursorIndexOfCuentaOrigenColor);
        }
        _item.setCuentaOrigenColor(_tmpCuentaOrigenColor);
        final String _tmpCuentaOrigenMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaOrigenMonedaDescripcion)) {
          _tmpCuentaOrigenMonedaDescripcion = null;
        } else {
          _tmpCuentaOrigenMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenMonedaDescripcion);
        }
        _item.setCuentaOrigenMonedaDescripcion(_tmpCuentaOrigenMonedaDescripcion);
        final String _tmpCuentaDestinoMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDestinoMonedaDescripcion)) {
          _tmpCuentaDestinoMonedaDescripcion = null;
        } else {
          _tmpCuentaDestinoMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoMonedaDescripcion);
        }
        _item.setCuentaDestinoMonedaDescripcion(_tmpCuentaDestinoMonedaDescripcion);
        _result.add(_item);
      }
      // Rows with equal dates have no further sort key, so their relative order is not fixed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the transfers where the account is either the origin or the destination, as plain
  // Transferencia objects with no joins.
  @Override
  public List<Transferencia> getTransferenciasByCuenta(int codCuenta) {
    // A row whose origin and destination are both this account matches the OR once, so it still
    // appears only once.
    final String _sql = "SELECT * FROM Transferencia WHERE CuentaOrigenId = ? OR CuentaDestinoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codCuenta);
    _argIndex = 2;
    // The account id is bound at both positions, one for each side of the OR.
    _statement.bindLong(_argIndex, codCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
      // No joins are used, so transfers are returned even when the account or currency rows they
      // point to are missing.
      final List<Transferencia> _result = new ArrayList<Transferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transferencia _item;
        _item = new Transferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final String _tmpTransferenciaDescripcion;
        if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
          _tmpTransferenciaDescripcion = null;
        } else {
          _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
        }
        _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        // Transferencia takes float amounts, so unlike the DTTransferencia reads there is no
        // BigDecimal step here.
        _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        _item.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
        final int _tmpMovimientoTipoCambioOperacion;
        _tmpMovimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
        _item.setMovimientoTipoCambioOperacion(_tmpMovimientoTipoCambioOperacion);
        _result.add(_item);
      }
      // There is no ORDER BY, so the caller gets the rows in database order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTExportTransferencia> getAllTransferencias() {
    // This export reads ten columns. It leaves out TransferenciaDescripcion, so
    // DTExportTransferencia items never carry it. Columns are found by alias below, so their order
    // in this list does not matter.
    final String _sql = "SELECT  TransferenciaId as TransferenciaId , TransferenciaFecha as TransferenciaFecha , CuentaOrigenId as CuentaOrigenId , CuentaDestinoId as CuentaDestinoId , MovimientoOrigenId as MovimientoOrigenId , MovimientoDestinoId as MovimientoDestinoId , MovimientoOrigenMonto as MovimientoOrigenMonto , MovimientoDestinoMonto as MovimientoDestinoMonto , MovimientoTipoCambio as MovimientoTipoCambio , MovimientoTipoCambioOperacion FROM Transferencia";
    // This query binds no parameters, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only nine indices are resolved before the loop. The tenth column is looked up inside the
      // loop further down.
      final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
      final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
      final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
      final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
      final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
      final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
      final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
      final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
      final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
      // The list holds one export item per row of the table, since there is no join or filter to
      // drop rows.
      final List<DTExportTransferencia> _result = new ArrayList<DTExportTransferencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportTransferencia _item;
        _item = new DTExportTransferencia();
        final int _tmpTransferenciaId;
        _tmpTransferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
        _item.setTransferenciaId(_tmpTransferenciaId);
        final Date _tmpTransferenciaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransferenciaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransferenciaFecha);
        }
        // A NULL date reaches Converters as null, just as in the other reads.
        _tmpTransferenciaFecha = Converters.fromTimestamp(_tmp);
        _item.setTransferenciaFecha(_tmpTransferenciaFecha);
        final int _tmpCuentaOrigenId;
        _tmpCuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
        _item.setCuentaOrigenId(_tmpCuentaOrigenId);
        final int _tmpCuentaDestinoId;
        _tmpCuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
        _item.setCuentaDestinoId(_tmpCuentaDestinoId);
        final int _tmpMovimientoOrigenId;
        _tmpMovimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
        _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
        final int _tmpMovimientoDestinoId;
        _tmpMovimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
        _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
        final float _tmpMovimientoOrigenMonto;
        _tmpMovimientoOrigenMonto = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
        // Float.toString switches to exponent notation at 10^7 and above and below 10^-3. For
        // example, 1.0E7f gives the text "1.0E7", which parses to a BigDecimal with unscaled value
        // 10 and scale -6, so a later toString prints 1.0E+7.
        _item.setMovimientoOrigenMonto(new BigDecimal(Float.toString(_tmpMovimientoOrigenMonto)));
        final float _tmpMovimientoDestinoMonto;
        _tmpMovimientoDestinoMonto = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
        _item.setMovimientoDestinoMonto(new BigDecimal(Float.toString(_tmpMovimientoDestinoMonto)));
        final float _tmpMovimientoTipoCambio;
        _tmpMovimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
        // Here the exchange rate also goes through BigDecimal, while Transferencia keeps it as a
        // float.
        _item.setMovimientoTipoCambio(new BigDecimal(Float.toString(_tmpMovimientoTipoCambio)));
        // This index is looked up again on every row instead of once before the loop. It resolves
        // to the same position each time, so a missing column throws on the first row, and an
        // empty table never looks it up at all.
        _item.setMovimientoTipoCambioOperacion(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion")));
        _result.add(_item);
      }
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Converters is only called through its static methods in this class, so no converter instances
  // have to be supplied, and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
