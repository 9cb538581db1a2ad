/*
 * Implements MonedaDao on a Room database for the Moneda table. The constructor builds one insert
 * statement adapter and one delete statement adapter, and the write methods reuse them, each write
 * inside its own transaction. The read methods each take a pooled RoomSQLiteQuery, bind their
 * arguments and open a cursor. Each row is turned into a Moneda by looking up column indexes by
 * name, reading nullable strings and then setting the id. The cursor is closed and the statement
 * returned to the pool in a finally block.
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

public final class MonedaDao_Impl implements MonedaDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insertAll and insertMoneda, so both use the same
   * INSERT SQL and binding.
   */
  private final EntityInsertionAdapter<Moneda> __insertionAdapterOfMoneda;

  private final EntityDeletionOrUpdateAdapter<Moneda> __deletionAdapterOfMoneda;

  public MonedaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoneda = new EntityInsertionAdapter<Moneda>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; any other id is
        // inserted as given. INSERT OR ABORT then fails the statement if that id already exists.
        // Example: a Moneda with id 0 gets the next free id, while one with id 5 clashes if row 5
        // is present.
        return "INSERT OR ABORT INTO `Moneda` (`MonedaId`,`MonedaSimbolo`,`MonedaDescripcion`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moneda value) {
        stmt.bindLong(1, value.getMonedaId());
        // Null symbol or description is bound with bindNull so the column stores SQL NULL; only
        // non-null strings go through bindString.
        if (value.getMonedaSimbolo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonedaSimbolo());
        }
        if (value.getMonedaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMonedaDescripcion());
        }
      }
    };
    // Matches rows by MonedaId alone, so the symbol and description of the passed Moneda play no
    // part in which row is deleted.
    this.__deletionAdapterOfMoneda = new EntityDeletionOrUpdateAdapter<Moneda>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Moneda` WHERE `MonedaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moneda value) {
        stmt.bindLong(1, value.getMonedaId());
      }
    };
  }

  @Override
  public void insertAll(final Moneda... gastos) {
    // Room check made before any blocking database work on this thread.
    __db.assertNotSuspendingTransaction();
    // All rows in the varargs array share one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoneda.insert(gastos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMoneda(final Moneda gasto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used, which for an input id of 0 is the newly assigned one.
      long _result = __insertionAdapterOfMoneda.insertAndReturnId(gasto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Moneda gasto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so a Moneda whose id has no row is deleted
      // silently as a no-op.
      __deletionAdapterOfMoneda.handle(gasto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Moneda> getAll() {
    final String _sql = "SELECT * FROM Moneda";
    // The query has no parameters, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop and throw if a column is absent
      // from the result.
      final int _cursorIndexOfMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaId");
      final int _cursorIndexOfMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaSimbolo");
      final int _cursorIndexOfMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaDescripcion");
      // The list is presized to the cursor's row count.
      final List<Moneda> _result = new ArrayList<Moneda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Moneda _item;
        final String _tmpMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMonedaSimbolo)) {
          _tmpMonedaSimbolo = null;
        } else {
          _tmpMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimbolo);
        }
        final String _tmpMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfMonedaDescripcion)) {
          _tmpMonedaDescripcion = null;
        } else {
          _tmpMonedaDescripcion = _cursor.getString(_cursorIndexOfMonedaDescripcion);
        }
        // The constructor takes only symbol and description; the id is read as an int and applied
        // through the setter afterwards.
        _item = new Moneda(_tmpMonedaSimbolo,_tmpMonedaDescripcion);
        final int _tmpMonedaId;
        _tmpMonedaId = _cursor.getInt(_cursorIndexOfMonedaId);
        _item.setMonedaId(_tmpMonedaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement always
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Moneda> loadAllByIds(final int[] monedaIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per id, so the SQL text depends on the array length. Example:
    // {3, 7} gives "IN (?,?)", with 3 bound at index 1 and 7 at index 2. The array must be
    // non-null because its length is read directly.
    _stringBuilder.append("SELECT * FROM Moneda WHERE MonedaId IN (");
    final int _inputSize = monedaIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes are 1-based, matching the placeholder order. Results come back in SQLite's
    // order rather than input order, and a repeated id still matches its row once.
    for (int _item : monedaIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaId");
      final int _cursorIndexOfMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaSimbolo");
      final int _cursorIndexOfMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaDescripcion");
      final List<Moneda> _result = new ArrayList<Moneda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Moneda _item_1;
        final String _tmpMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMonedaSimbolo)) {
          _tmpMonedaSimbolo = null;
        } else {
          _tmpMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimbolo);
        }
        final String _tmpMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfMonedaDescripcion)) {
          _tmpMonedaDescripcion = null;
        } else {
          _tmpMonedaDescripcion = _cursor.getString(_cursorIndexOfMonedaDescripcion);
        }
        _item_1 = new Moneda(_tmpMonedaSimbolo,_tmpMonedaDescripcion);
        final int _tmpMonedaId;
        _tmpMonedaId = _cursor.getInt(_cursorIndexOfMonedaId);
        _item_1.setMonedaId(_tmpMonedaId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Moneda findById(final int gastoId) {
    final String _sql = "SELECT * FROM Moneda WHERE MonedaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gastoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaId");
      final int _cursorIndexOfMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaSimbolo");
      final int _cursorIndexOfMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaDescripcion");
      final Moneda _result;
      // Only the first row is mapped; no match yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMonedaSimbolo)) {
          _tmpMonedaSimbolo = null;
        } else {
          _tmpMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimbolo);
        }
        final String _tmpMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfMonedaDescripcion)) {
          _tmpMonedaDescripcion = null;
        } else {
          _tmpMonedaDescripcion = _cursor.getString(_cursorIndexOfMonedaDescripcion);
        }
        _result = new Moneda(_tmpMonedaSimbolo,_tmpMonedaDescripcion);
        final int _tmpMonedaId;
        _tmpMonedaId = _cursor.getInt(_cursorIndexOfMonedaId);
        _result.setMonedaId(_tmpMonedaId);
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
  public Moneda findByName(final String monedaSimbolo) {
    // LIKE means a caller's % and _ act as wildcards, and by default SQLite compares ASCII letters
    // case-insensitively. LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM Moneda WHERE MonedaSimbolo LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null symbol binds NULL, and LIKE NULL matches nothing, so findByName(null) returns null.
    if (monedaSimbolo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monedaSimbolo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaId");
      final int _cursorIndexOfMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaSimbolo");
      final int _cursorIndexOfMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MonedaDescripcion");
      final Moneda _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMonedaSimbolo)) {
          _tmpMonedaSimbolo = null;
        } else {
          _tmpMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimbolo);
        }
        final String _tmpMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfMonedaDescripcion)) {
          _tmpMonedaDescripcion = null;
        } else {
          _tmpMonedaDescripcion = _cursor.getString(_cursorIndexOfMonedaDescripcion);
        }
        _result = new Moneda(_tmpMonedaSimbolo,_tmpMonedaDescripcion);
        final int _tmpMonedaId;
        _tmpMonedaId = _cursor.getInt(_cursorIndexOfMonedaId);
        _result.setMonedaId(_tmpMonedaId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO declares no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
