/*
 * Stores and reads rows of the MovimientoProgEtiqueta table through Room, where each row pairs a
 * MovEtiquetaMovProgId with a MovProgEtiquetaEtiquetaId that points at a row of Etiqueta. The
 * constructor builds every write statement once: an insertion adapter, a delete-by-key adapter and
 * two shared delete statements. The insert and delete methods reuse these and run each call in its
 * own transaction, so a failure commits nothing. The read methods acquire a RoomSQLiteQuery, bind
 * its arguments, run it through DBUtil.query and map cursor columns by name onto
 * MovimientoProgEtiqueta or DTEtiqueta objects. Every method first asserts that it is not called
 * inside a suspending transaction, and every cursor and statement is released in a finally block.
 */
package com.fentavo.expenless.Entidades;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovimientoProgEtiquetaDao_Impl implements MovimientoProgEtiquetaDao {
  // Database that compiles every statement below and whose beginTransaction and endTransaction
  // calls wrap each write.
  private final RoomDatabase __db;

  // Shared by insertAll and insertMovimientoEtiqueta, so both use the same SQL and the same
  // binding order.
  private final EntityInsertionAdapter<MovimientoProgEtiqueta> __insertionAdapterOfMovimientoProgEtiqueta;

  // Matches rows only by MovimientoProgEtiquetaId, so the other fields of the entity passed to
  // delete are never read.
  private final EntityDeletionOrUpdateAdapter<MovimientoProgEtiqueta> __deletionAdapterOfMovimientoProgEtiqueta;

  // Compiled once and reused; each use must pair acquire with release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMovimiento;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEtiqueta;

  public MovimientoProgEtiquetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimientoProgEtiqueta = new EntityInsertionAdapter<MovimientoProgEtiqueta>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the database assigns the key, while any other
        // id is stored as given. For example, an entity whose id is 0 gets a new key, but an id of
        // 5 is written as 5. If 5 already exists, OR ABORT rolls back the statement and the insert
        // throws.
        return "INSERT OR ABORT INTO `MovimientoProgEtiqueta` (`MovimientoProgEtiquetaId`,`MovEtiquetaMovProgId`,`MovProgEtiquetaEtiquetaId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          MovimientoProgEtiqueta value) {
        // Bind indexes 1 to 3 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getMovimientoProgEtiquetaId());
        stmt.bindLong(2, value.getMovEtiquetaMovProgId());
        stmt.bindLong(3, value.getMovProgEtiquetaEtiquetaId());
      }
    };
    this.__deletionAdapterOfMovimientoProgEtiqueta = new EntityDeletionOrUpdateAdapter<MovimientoProgEtiqueta>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MovimientoProgEtiqueta` WHERE `MovimientoProgEtiquetaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          MovimientoProgEtiqueta value) {
        stmt.bindLong(1, value.getMovimientoProgEtiquetaId());
      }
    };
    this.__preparedStmtOfDeleteByMovimiento = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MovimientoProgEtiqueta WHERE MovEtiquetaMovProgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEtiqueta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MovimientoProgEtiqueta WHERE MovProgEtiquetaEtiquetaId = ?";
        return _query;
      }
    };
  }

  // All rows go in under one transaction. If any row fails, endTransaction runs without
  // setTransactionSuccessful and every row of the batch is rolled back. Empty varargs commit
  // nothing.
  @Override
  public void insertAll(final MovimientoProgEtiqueta... movimientos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovimientoProgEtiqueta.insert(movimientos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMovimientoEtiqueta(final MovimientoProgEtiqueta movimientos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the key of the new row, which is the database-assigned one when the entity's id
      // was 0.
      long _result = __insertionAdapterOfMovimientoProgEtiqueta.insertAndReturnId(movimientos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MovimientoProgEtiqueta movimriginal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMovimientoProgEtiqueta.handle(movimriginal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMovimiento(final int movimientoId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it is released only
    // after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMovimiento.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, movimientoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMovimiento.release(_stmt);
    }
  }

  @Override
  public void deleteByEtiqueta(final int etiquetaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEtiqueta.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, etiquetaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEtiqueta.release(_stmt);
    }
  }

  @Override
  public List<MovimientoProgEtiqueta> getAll() {
    final String _sql = "SELECT * FROM MovimientoProgEtiqueta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
      // table lacks one of these columns.
      final int _cursorIndexOfMovimientoProgEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovProgId");
      final int _cursorIndexOfMovProgEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovProgEtiquetaEtiquetaId");
      // The cursor's row count is used as the initial capacity, so the list does not grow while
      // rows are added.
      final List<MovimientoProgEtiqueta> _result = new ArrayList<MovimientoProgEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgEtiqueta _item;
        _item = new MovimientoProgEtiqueta();
        final int _tmpMovimientoProgEtiquetaId;
        _tmpMovimientoProgEtiquetaId = _cursor.getInt(_cursorIndexOfMovimientoProgEtiquetaId);
        _item.setMovimientoProgEtiquetaId(_tmpMovimientoProgEtiquetaId);
        final int _tmpMovEtiquetaMovProgId;
        _tmpMovEtiquetaMovProgId = _cursor.getInt(_cursorIndexOfMovEtiquetaMovProgId);
        _item.setMovEtiquetaMovProgId(_tmpMovEtiquetaMovProgId);
        final int _tmpMovProgEtiquetaEtiquetaId;
        _tmpMovProgEtiquetaEtiquetaId = _cursor.getInt(_cursorIndexOfMovProgEtiquetaEtiquetaId);
        _item.setMovProgEtiquetaEtiquetaId(_tmpMovProgEtiquetaEtiquetaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MovimientoProgEtiqueta> loadAllByIds(final int[] movimientoIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MovimientoProgEtiqueta WHERE MovimientoProgEtiquetaId IN (");
    final int _inputSize = movimientoIds.length;
    // Appends one placeholder per id. For example, {3, 7} yields "IN (?,?)" with 3 bound at index
    // 1 and 7 at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, or binding would go past the
    // acquired slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : movimientoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovProgId");
      final int _cursorIndexOfMovProgEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovProgEtiquetaEtiquetaId");
      final List<MovimientoProgEtiqueta> _result = new ArrayList<MovimientoProgEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgEtiqueta _item_1;
        _item_1 = new MovimientoProgEtiqueta();
        final int _tmpMovimientoProgEtiquetaId;
        _tmpMovimientoProgEtiquetaId = _cursor.getInt(_cursorIndexOfMovimientoProgEtiquetaId);
        _item_1.setMovimientoProgEtiquetaId(_tmpMovimientoProgEtiquetaId);
        final int _tmpMovEtiquetaMovProgId;
        _tmpMovEtiquetaMovProgId = _cursor.getInt(_cursorIndexOfMovEtiquetaMovProgId);
        _item_1.setMovEtiquetaMovProgId(_tmpMovEtiquetaMovProgId);
        final int _tmpMovProgEtiquetaEtiquetaId;
        _tmpMovProgEtiquetaEtiquetaId = _cursor.getInt(_cursorIndexOfMovProgEtiquetaEtiquetaId);
        _item_1.setMovProgEtiquetaEtiquetaId(_tmpMovProgEtiquetaEtiquetaId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MovimientoProgEtiqueta findById(final int movimientoId) {
    final String _sql = "SELECT * FROM MovimientoProgEtiqueta WHERE MovimientoProgEtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movimientoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovProgId");
      final int _cursorIndexOfMovProgEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovProgEtiquetaEtiquetaId");
      final MovimientoProgEtiqueta _result;
      if(_cursor.moveToFirst()) {
        _result = new MovimientoProgEtiqueta();
        final int _tmpMovimientoProgEtiquetaId;
        _tmpMovimientoProgEtiquetaId = _cursor.getInt(_cursorIndexOfMovimientoProgEtiquetaId);
        _result.setMovimientoProgEtiquetaId(_tmpMovimientoProgEtiquetaId);
        final int _tmpMovEtiquetaMovProgId;
        _tmpMovEtiquetaMovProgId = _cursor.getInt(_cursorIndexOfMovEtiquetaMovProgId);
        _result.setMovEtiquetaMovProgId(_tmpMovEtiquetaMovProgId);
        final int _tmpMovProgEtiquetaEtiquetaId;
        _tmpMovProgEtiquetaEtiquetaId = _cursor.getInt(_cursorIndexOfMovProgEtiquetaEtiquetaId);
        _result.setMovProgEtiquetaEtiquetaId(_tmpMovProgEtiquetaEtiquetaId);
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
  public List<DTEtiqueta> findByMovimentoId(final int etiquetaId) {
    // The aliases make the result column names match the names looked up on the cursor below.
    final String _sql = "SELECT e.EtiquetaId as EtiquetaId, e.EtiquetaNombre as EtiquetaNombre, e.EtiquetaColor as EtiquetaColor FROM MovimientoProgEtiqueta me INNER JOIN Etiqueta e ON me.MovProgEtiquetaEtiquetaId = e.EtiquetaId WHERE MovEtiquetaMovProgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, etiquetaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final List<DTEtiqueta> _result = new ArrayList<DTEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTEtiqueta _item;
        _item = new DTEtiqueta();
        final int _tmpEtiquetaId;
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _item.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
        // Name and color may be NULL in the table, and they are passed on as null instead of being
        // read as text.
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _tmpEtiquetaNombre = null;
        } else {
          _tmpEtiquetaNombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        _item.setEtiquetaNombre(_tmpEtiquetaNombre);
        final String _tmpEtiquetaColor;
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _tmpEtiquetaColor = null;
        } else {
          _tmpEtiquetaColor = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        _item.setEtiquetaColor(_tmpEtiquetaColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column mapped here is an int or a String, which needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
