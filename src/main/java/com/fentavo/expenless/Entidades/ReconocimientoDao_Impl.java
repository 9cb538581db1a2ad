/*
 * Maps Reconocimiento objects to and from rows of the Reconocimiento table, using SQLite
 * statements run on one RoomDatabase. The constructor builds three statement adapters once, for
 * insert, delete and update. Each write method wraps its adapter call in its own transaction.
 * Reads build a query, bind any arguments, walk the cursor and rebuild each object with the
 * four-argument constructor plus setReconocimientoId. The two text columns and the date carry NULL
 * both ways, the flag is stored as 1 or 0, and the date passes through Converters as a Long
 * timestamp.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReconocimientoDao_Impl implements ReconocimientoDao {
  /**
   * Database that every adapter and query below runs against, and that owns the transactions the
   * write methods open.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; the adapter prepares its statement from createQuery and calls bind
   * for each entity.
   */
  private final EntityInsertionAdapter<Reconocimiento> __insertionAdapterOfReconocimiento;

  private final EntityDeletionOrUpdateAdapter<Reconocimiento> __deletionAdapterOfReconocimiento;

  /**
   * Shares the delete adapter's base type because both run one statement per entity, keyed by
   * ReconocimientoId.
   */
  private final EntityDeletionOrUpdateAdapter<Reconocimiento> __updateAdapterOfReconocimiento;

  /**
   * Builds all three adapters up front. Each createQuery and its bind must keep the same column
   * order, since placeholders are bound by position starting at 1.
   */
  public ReconocimientoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReconocimiento = new EntityInsertionAdapter<Reconocimiento>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, which lets SQLite pick a new key for an integer
        // primary key. Any other id is inserted as given, and OR ABORT makes a clashing key fail
        // the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `Reconocimiento` (`ReconocimientoId`,`ReconocimientoProductos`,`ReconocimientosPrecios`,`ReconocimientoCoincidenListas`,`ReconocimientoFecha`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reconocimiento value) {
        // Parameters 1 to 5 follow the column list in the query; changing either side without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.getReconocimientoId());
        if (value.getReconocimientoProductos() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReconocimientoProductos());
        }
        if (value.getReconocimientosPrecios() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReconocimientosPrecios());
        }
        final int _tmp;
        // Stored as an integer because SQLite has no boolean type; the read paths treat any
        // nonzero value as true.
        _tmp = value.getReconocimientoCoincidenListas() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The converter can return null, and then NULL is bound instead of unboxing a null Long.
        final Long _tmp_1 = Converters.dateToTimestamp(value.getReconocimientoFecha());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfReconocimiento = new EntityDeletionOrUpdateAdapter<Reconocimiento>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the object passed to delete play no part.
        return "DELETE FROM `Reconocimiento` WHERE `ReconocimientoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reconocimiento value) {
        stmt.bindLong(1, value.getReconocimientoId());
      }
    };
    this.__updateAdapterOfReconocimiento = new EntityDeletionOrUpdateAdapter<Reconocimiento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Reconocimiento` SET `ReconocimientoId` = ?,`ReconocimientoProductos` = ?,`ReconocimientosPrecios` = ?,`ReconocimientoCoincidenListas` = ?,`ReconocimientoFecha` = ? WHERE `ReconocimientoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reconocimiento value) {
        // Binds parameters 1 to 5 like the insert, except the id goes in as it is, without nullif.
        stmt.bindLong(1, value.getReconocimientoId());
        if (value.getReconocimientoProductos() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReconocimientoProductos());
        }
        if (value.getReconocimientosPrecios() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReconocimientosPrecios());
        }
        final int _tmp;
        _tmp = value.getReconocimientoCoincidenListas() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1 = Converters.dateToTimestamp(value.getReconocimientoFecha());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The WHERE key is the object's own id, so the row with that id is overwritten; if no row
        // has it, nothing changes.
        stmt.bindLong(6, value.getReconocimientoId());
      }
    };
  }

  @Override
  public void insertAll(final Reconocimiento... reconocimientos) {
    __db.assertNotSuspendingTransaction();
    // The whole array is inserted in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
    // empty array commits with no rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReconocimiento.insert(reconocimientos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id SQLite assigned, which is the new key when the object's id was 0.
   */
  @Override
  public long insertReconocimiento(final Reconocimiento reconocimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReconocimiento.insertAndReturnId(reconocimiento);
      __db.setTransactionSuccessful();
      // The finally block still runs after this return, so the transaction is marked successful
      // before endTransaction closes it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Reconocimiento reconocimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object; its row count is not used, so deleting an id
      // that is not stored passes silently.
      __deletionAdapterOfReconocimiento.handle(reconocimiento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReconocimiento(final Reconocimiento reconocimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating an object whose id is not stored changes no rows and is not reported to the
      // caller.
      __updateAdapterOfReconocimiento.handle(reconocimiento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Reconocimiento> getAll() {
    final String _sql = "SELECT * FROM Reconocimiento";
    // Pooled statement with no arguments; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing, so the loop
      // reads by index whatever order SELECT * returns.
      final int _cursorIndexOfReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoId");
      final int _cursorIndexOfReconocimientoProductos = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoProductos");
      final int _cursorIndexOfReconocimientosPrecios = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientosPrecios");
      final int _cursorIndexOfReconocimientoCoincidenListas = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoCoincidenListas");
      final int _cursorIndexOfReconocimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoFecha");
      // The row count only sizes the list; an empty table gives an empty list, not null.
      final List<Reconocimiento> _result = new ArrayList<Reconocimiento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final java.lang.String _tmpReconocimientoProductos;
        if (_cursor.isNull(_cursorIndexOfReconocimientoProductos)) {
          _tmpReconocimientoProductos = null;
        } else {
          _tmpReconocimientoProductos = _cursor.getString(_cursorIndexOfReconocimientoProductos);
        }
        final java.lang.String _tmpReconocimientosPrecios;
        if (_cursor.isNull(_cursorIndexOfReconocimientosPrecios)) {
          _tmpReconocimientosPrecios = null;
        } else {
          _tmpReconocimientosPrecios = _cursor.getString(_cursorIndexOfReconocimientosPrecios);
        }
        final boolean _tmpReconocimientoCoincidenListas;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReconocimientoCoincidenListas);
        // Any nonzero value reads as true, matching the 1 or 0 the adapters write.
        _tmpReconocimientoCoincidenListas = _tmp != 0;
        final java.util.Date _tmpReconocimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReconocimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReconocimientoFecha);
        }
        // A NULL column reaches the converter as a null Long.
        _tmpReconocimientoFecha = Converters.fromTimestamp(_tmp_1);
        final Reconocimiento _item;
        _item = new Reconocimiento(_tmpReconocimientoProductos,_tmpReconocimientosPrecios,_tmpReconocimientoCoincidenListas,_tmpReconocimientoFecha);
        // The id is not a constructor argument, so it is set afterwards; it is read with getInt,
        // so stored keys must fit in an int.
        _item.setReconocimientoId(_cursor.getInt(_cursorIndexOfReconocimientoId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement even when a read throws; the statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reconocimiento> loadAllByIds(final int[] userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. For ids {3, 7} the SQL ends with "IN (?,?)", and 3 is bound
    // at index 1 and 7 at index 2.
    _stringBuilder.append("SELECT * FROM Reconocimiento WHERE ReconocimientoId IN (");
    // A null array throws here, before any query runs.
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1.
    int _argIndex = 1;
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // IN matches each row once, so duplicate ids do not duplicate rows, and the rows come back in
    // SQLite's order, not the array's.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoId");
      final int _cursorIndexOfReconocimientoProductos = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoProductos");
      final int _cursorIndexOfReconocimientosPrecios = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientosPrecios");
      final int _cursorIndexOfReconocimientoCoincidenListas = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoCoincidenListas");
      final int _cursorIndexOfReconocimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoFecha");
      final List<Reconocimiento> _result = new ArrayList<Reconocimiento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final java.lang.String _tmpReconocimientoProductos;
        if (_cursor.isNull(_cursorIndexOfReconocimientoProductos)) {
          _tmpReconocimientoProductos = null;
        } else {
          _tmpReconocimientoProductos = _cursor.getString(_cursorIndexOfReconocimientoProductos);
        }
        final java.lang.String _tmpReconocimientosPrecios;
        if (_cursor.isNull(_cursorIndexOfReconocimientosPrecios)) {
          _tmpReconocimientosPrecios = null;
        } else {
          _tmpReconocimientosPrecios = _cursor.getString(_cursorIndexOfReconocimientosPrecios);
        }
        final boolean _tmpReconocimientoCoincidenListas;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReconocimientoCoincidenListas);
        _tmpReconocimientoCoincidenListas = _tmp != 0;
        final java.util.Date _tmpReconocimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReconocimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReconocimientoFecha);
        }
        _tmpReconocimientoFecha = Converters.fromTimestamp(_tmp_1);
        final Reconocimiento _item_1;
        // Same row mapping as getAll, including the id set after construction.
        _item_1 = new Reconocimiento(_tmpReconocimientoProductos,_tmpReconocimientosPrecios,_tmpReconocimientoCoincidenListas,_tmpReconocimientoFecha);
        _item_1.setReconocimientoId(_cursor.getInt(_cursorIndexOfReconocimientoId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reconocimiento findById(final int id) {
    // LIMIT 1 stops the query at the first matching row.
    final String _sql = "SELECT * FROM Reconocimiento WHERE ReconocimientoId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoId");
      final int _cursorIndexOfReconocimientoProductos = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoProductos");
      final int _cursorIndexOfReconocimientosPrecios = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientosPrecios");
      final int _cursorIndexOfReconocimientoCoincidenListas = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoCoincidenListas");
      final int _cursorIndexOfReconocimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "ReconocimientoFecha");
      final Reconocimiento _result;
      // When no row has the id, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final java.lang.String _tmpReconocimientoProductos;
        if (_cursor.isNull(_cursorIndexOfReconocimientoProductos)) {
          _tmpReconocimientoProductos = null;
        } else {
          _tmpReconocimientoProductos = _cursor.getString(_cursorIndexOfReconocimientoProductos);
        }
        final java.lang.String _tmpReconocimientosPrecios;
        if (_cursor.isNull(_cursorIndexOfReconocimientosPrecios)) {
          _tmpReconocimientosPrecios = null;
        } else {
          _tmpReconocimientosPrecios = _cursor.getString(_cursorIndexOfReconocimientosPrecios);
        }
        final boolean _tmpReconocimientoCoincidenListas;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReconocimientoCoincidenListas);
        _tmpReconocimientoCoincidenListas = _tmp != 0;
        final java.util.Date _tmpReconocimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReconocimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReconocimientoFecha);
        }
        _tmpReconocimientoFecha = Converters.fromTimestamp(_tmp_1);
        _result = new Reconocimiento(_tmpReconocimientoProductos,_tmpReconocimientosPrecios,_tmpReconocimientoCoincidenListas,_tmpReconocimientoFecha);
        _result.setReconocimientoId(_cursor.getInt(_cursorIndexOfReconocimientoId));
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
   * The Converters methods are called statically in this class, so no converter instances are
   * listed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
