/*
 * Implements TipoCambioDao on a Room database. The constructor builds three adapters once; they
 * hold the SQL and field binding for insert, delete by id and update by id. Each write method runs
 * its adapter inside a begin, mark-successful, end transaction, so a failure rolls back the whole
 * call. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments by position,
 * queries through DBUtil and maps each row to a TipoCambio by column name. It then closes the
 * cursor and releases the statement in a finally block, and every method works through the one
 * __db handle given to the constructor.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipoCambioDao_Impl implements TipoCambioDao {
  // The one database every adapter and query runs against; the write methods also open and close
  // their transactions on it.
  private final RoomDatabase __db;

  // Runs the INSERT once per entity passed to insert, binding each through bind below.
  private final EntityInsertionAdapter<TipoCambio> __insertionAdapterOfTipoCambio;

  // Runs the DELETE statement for one entity at a time, keyed only on its id.
  private final EntityDeletionOrUpdateAdapter<TipoCambio> __deletionAdapterOfTipoCambio;

  // Runs the UPDATE statement for one entity at a time, finding the row by its id.
  private final EntityDeletionOrUpdateAdapter<TipoCambio> __updateAdapterOfTipoCambio;

  public TipoCambioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTipoCambio = new EntityInsertionAdapter<TipoCambio>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL for the database to fill in, while an id of 7 is
        // inserted as 7. OR ABORT makes a key or constraint conflict raise an error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `TipoCambio` (`TipoCambioId`,`CuentaIdOrigen`,`CuentaIdDestino`,`TipoCambio`,`TipoCambioOperacion`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipoCambio value) {
        // Positions 1 to 5 follow the column order in the INSERT list; reordering one without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.getTipoCambioId());
        stmt.bindLong(2, value.getCuentaIdOrigen());
        stmt.bindLong(3, value.getCuentaIdDestino());
        stmt.bindDouble(4, value.getTipoCambio());
        stmt.bindLong(5, value.getTipoCambioOperacion());
      }
    };
    this.__deletionAdapterOfTipoCambio = new EntityDeletionOrUpdateAdapter<TipoCambio>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the other fields of the passed entity are ignored; an id
        // with no row deletes nothing and raises no error.
        return "DELETE FROM `TipoCambio` WHERE `TipoCambioId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipoCambio value) {
        stmt.bindLong(1, value.getTipoCambioId());
      }
    };
    this.__updateAdapterOfTipoCambio = new EntityDeletionOrUpdateAdapter<TipoCambio>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, so a caller must pass a fully populated entity, not just the
        // changed fields.
        return "UPDATE OR ABORT `TipoCambio` SET `TipoCambioId` = ?,`CuentaIdOrigen` = ?,`CuentaIdDestino` = ?,`TipoCambio` = ?,`TipoCambioOperacion` = ? WHERE `TipoCambioId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipoCambio value) {
        stmt.bindLong(1, value.getTipoCambioId());
        stmt.bindLong(2, value.getCuentaIdOrigen());
        stmt.bindLong(3, value.getCuentaIdDestino());
        stmt.bindDouble(4, value.getTipoCambio());
        stmt.bindLong(5, value.getTipoCambioOperacion());
        // The id is bound twice: position 1 sets the key to the same value, and position 6 finds
        // the row. An update therefore never moves a row to another key, and if no row has that id
        // nothing changes.
        stmt.bindLong(6, value.getTipoCambioId());
      }
    };
  }

  @Override
  public void insertAll(TipoCambio... tipocambios) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If the third of five inserts aborts, the exception
      // skips setTransactionSuccessful and endTransaction rolls back the first two as well.
      __insertionAdapterOfTipoCambio.insert(tipocambios);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; it commits only if it was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TipoCambio tipocambio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the DELETE for this one entity; the affected-row count it returns is
      // discarded, so a missing row is not reported.
      __deletionAdapterOfTipoCambio.handle(tipocambio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTipoCambio(TipoCambio tipocambio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is discarded, so updating an id that is not
      // stored passes silently.
      __updateAdapterOfTipoCambio.handle(tipocambio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TipoCambio> getAll() {
    final String _sql = "SELECT * FROM TipoCambio";
    // Takes a statement with zero argument slots from Room's shared pool; it has to be released in
    // the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null: the cursor is used as returned, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a renamed column fails here instead of reading wrong data.
      final int _cursorIndexOfTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioId");
      final int _cursorIndexOfCuentaIdOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdOrigen");
      final int _cursorIndexOfCuentaIdDestino = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdDestino");
      final int _cursorIndexOfTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambio");
      final int _cursorIndexOfTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioOperacion");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<TipoCambio> _result = new ArrayList<TipoCambio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TipoCambio _item;
        _item = new TipoCambio();
        final int _tmpTipoCambioId;
        _tmpTipoCambioId = _cursor.getInt(_cursorIndexOfTipoCambioId);
        _item.setTipoCambioId(_tmpTipoCambioId);
        final int _tmpCuentaIdOrigen;
        _tmpCuentaIdOrigen = _cursor.getInt(_cursorIndexOfCuentaIdOrigen);
        _item.setCuentaIdOrigen(_tmpCuentaIdOrigen);
        final int _tmpCuentaIdDestino;
        _tmpCuentaIdDestino = _cursor.getInt(_cursorIndexOfCuentaIdDestino);
        _item.setCuentaIdDestino(_tmpCuentaIdDestino);
        final float _tmpTipoCambio;
        _tmpTipoCambio = _cursor.getFloat(_cursorIndexOfTipoCambio);
        _item.setTipoCambio(_tmpTipoCambio);
        final int _tmpTipoCambioOperacion;
        _tmpTipoCambioOperacion = _cursor.getInt(_cursorIndexOfTipoCambioOperacion);
        _item.setTipoCambioOperacion(_tmpTipoCambioOperacion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, and this happens even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT count(*) FROM TipoCambio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even for an empty table (value 0); the else branch only covers a
      // cursor that comes back with no rows.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<TipoCambio> loadAllByIds(int[] tipoCambioIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per id: {4, 9} gives "... IN (?,?)" with 4 bound at position 1
    // and 9 at position 2. A null array throws at length before any query runs.
    _stringBuilder.append("SELECT * FROM TipoCambio WHERE TipoCambioId IN (");
    final int _inputSize = tipoCambioIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the number of ids, so acquire sizes the statement to match the
    // placeholders just written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids such as {4, 4} are bound twice, but IN matches each row once, so that row is
    // returned once.
    for (int _item : tipoCambioIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioId");
      final int _cursorIndexOfCuentaIdOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdOrigen");
      final int _cursorIndexOfCuentaIdDestino = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdDestino");
      final int _cursorIndexOfTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambio");
      final int _cursorIndexOfTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioOperacion");
      final List<TipoCambio> _result = new ArrayList<TipoCambio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TipoCambio _item_1;
        _item_1 = new TipoCambio();
        final int _tmpTipoCambioId;
        _tmpTipoCambioId = _cursor.getInt(_cursorIndexOfTipoCambioId);
        _item_1.setTipoCambioId(_tmpTipoCambioId);
        final int _tmpCuentaIdOrigen;
        _tmpCuentaIdOrigen = _cursor.getInt(_cursorIndexOfCuentaIdOrigen);
        _item_1.setCuentaIdOrigen(_tmpCuentaIdOrigen);
        final int _tmpCuentaIdDestino;
        _tmpCuentaIdDestino = _cursor.getInt(_cursorIndexOfCuentaIdDestino);
        _item_1.setCuentaIdDestino(_tmpCuentaIdDestino);
        final float _tmpTipoCambio;
        _tmpTipoCambio = _cursor.getFloat(_cursorIndexOfTipoCambio);
        _item_1.setTipoCambio(_tmpTipoCambio);
        final int _tmpTipoCambioOperacion;
        _tmpTipoCambioOperacion = _cursor.getInt(_cursorIndexOfTipoCambioOperacion);
        _item_1.setTipoCambioOperacion(_tmpTipoCambioOperacion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TipoCambio findById(int tipoCambioId) {
    final String _sql = "SELECT * FROM TipoCambio WHERE TipoCambioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tipoCambioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioId");
      final int _cursorIndexOfCuentaIdOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdOrigen");
      final int _cursorIndexOfCuentaIdDestino = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdDestino");
      final int _cursorIndexOfTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambio");
      final int _cursorIndexOfTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioOperacion");
      final TipoCambio _result;
      // Only the first row is read; when no row has the id, the method returns null and callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new TipoCambio();
        final int _tmpTipoCambioId;
        _tmpTipoCambioId = _cursor.getInt(_cursorIndexOfTipoCambioId);
        _result.setTipoCambioId(_tmpTipoCambioId);
        final int _tmpCuentaIdOrigen;
        _tmpCuentaIdOrigen = _cursor.getInt(_cursorIndexOfCuentaIdOrigen);
        _result.setCuentaIdOrigen(_tmpCuentaIdOrigen);
        final int _tmpCuentaIdDestino;
        _tmpCuentaIdDestino = _cursor.getInt(_cursorIndexOfCuentaIdDestino);
        _result.setCuentaIdDestino(_tmpCuentaIdDestino);
        final float _tmpTipoCambio;
        _tmpTipoCambio = _cursor.getFloat(_cursorIndexOfTipoCambio);
        _result.setTipoCambio(_tmpTipoCambio);
        final int _tmpTipoCambioOperacion;
        _tmpTipoCambioOperacion = _cursor.getInt(_cursorIndexOfTipoCambioOperacion);
        _result.setTipoCambioOperacion(_tmpTipoCambioOperacion);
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
  public TipoCambio findByCuentaOrigenDestino(int cuentaIdOrigen, int cuentaIdDestino) {
    final String _sql = "SELECT * FROM TipoCambio WHERE CuentaIdOrigen = ? AND CuentaIdDestino = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Origin goes to position 1 and destination to position 2, matching the order of the two
    // conditions in the SQL.
    _statement.bindLong(_argIndex, cuentaIdOrigen);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuentaIdDestino);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioId");
      final int _cursorIndexOfCuentaIdOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdOrigen");
      final int _cursorIndexOfCuentaIdDestino = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdDestino");
      final int _cursorIndexOfTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambio");
      final int _cursorIndexOfTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioOperacion");
      final TipoCambio _result;
      // If several rows share the same origin and destination pair, only the first one the cursor
      // returns is used. With no ORDER BY, the query does not fix which one that is.
      if(_cursor.moveToFirst()) {
        _result = new TipoCambio();
        final int _tmpTipoCambioId;
        _tmpTipoCambioId = _cursor.getInt(_cursorIndexOfTipoCambioId);
        _result.setTipoCambioId(_tmpTipoCambioId);
        final int _tmpCuentaIdOrigen;
        _tmpCuentaIdOrigen = _cursor.getInt(_cursorIndexOfCuentaIdOrigen);
        _result.setCuentaIdOrigen(_tmpCuentaIdOrigen);
        final int _tmpCuentaIdDestino;
        _tmpCuentaIdDestino = _cursor.getInt(_cursorIndexOfCuentaIdDestino);
        _result.setCuentaIdDestino(_tmpCuentaIdDestino);
        final float _tmpTipoCambio;
        _tmpTipoCambio = _cursor.getFloat(_cursorIndexOfTipoCambio);
        _result.setTipoCambio(_tmpTipoCambio);
        final int _tmpTipoCambioOperacion;
        _tmpTipoCambioOperacion = _cursor.getInt(_cursorIndexOfTipoCambioOperacion);
        _result.setTipoCambioOperacion(_tmpTipoCambioOperacion);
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
  public List<TipoCambio> getAllByCuenta(int cuentaId) {
    final String _sql = "SELECT * FROM TipoCambio WHERE CuentaIdOrigen = ? OR CuentaIdDestino = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same cuentaId is bound to both positions, so a row whose origin and destination both
    // equal it still appears once.
    _statement.bindLong(_argIndex, cuentaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipoCambioId = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioId");
      final int _cursorIndexOfCuentaIdOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdOrigen");
      final int _cursorIndexOfCuentaIdDestino = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIdDestino");
      final int _cursorIndexOfTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambio");
      final int _cursorIndexOfTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoCambioOperacion");
      // Rows where the account is on either side come back together; the result does not say which
      // side matched.
      final List<TipoCambio> _result = new ArrayList<TipoCambio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TipoCambio _item;
        _item = new TipoCambio();
        final int _tmpTipoCambioId;
        _tmpTipoCambioId = _cursor.getInt(_cursorIndexOfTipoCambioId);
        _item.setTipoCambioId(_tmpTipoCambioId);
        final int _tmpCuentaIdOrigen;
        _tmpCuentaIdOrigen = _cursor.getInt(_cursorIndexOfCuentaIdOrigen);
        _item.setCuentaIdOrigen(_tmpCuentaIdOrigen);
        final int _tmpCuentaIdDestino;
        _tmpCuentaIdDestino = _cursor.getInt(_cursorIndexOfCuentaIdDestino);
        _item.setCuentaIdDestino(_tmpCuentaIdDestino);
        final float _tmpTipoCambio;
        _tmpTipoCambio = _cursor.getFloat(_cursorIndexOfTipoCambio);
        _item.setTipoCambio(_tmpTipoCambio);
        final int _tmpTipoCambioOperacion;
        _tmpTipoCambioOperacion = _cursor.getInt(_cursorIndexOfTipoCambioOperacion);
        _item.setTipoCambioOperacion(_tmpTipoCambioOperacion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here maps straight to int or float, so Room needs no type converter
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
