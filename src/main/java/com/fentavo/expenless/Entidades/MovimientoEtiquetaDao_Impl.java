/*
 * Implements the link DAO for the MovimientoEtiqueta table, where each row pairs a movement id
 * with a tag id. It inserts links, deletes them by key, by movement or by tag, and reads them back
 * either as whole rows or, joined with Etiqueta, as DTEtiqueta values. The constructor builds
 * every adapter and shared statement once over the same RoomDatabase. Each write method runs
 * inside beginTransaction, setTransactionSuccessful and endTransaction, so it commits only if no
 * exception escapes first. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the
 * cursor, and closes the cursor and releases the query in a finally block.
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
public final class MovimientoEtiquetaDao_Impl implements MovimientoEtiquetaDao {
  // The one database that every adapter and statement below is bound to; each method asserts that
  // it is not inside a suspending transaction before it uses the database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MovimientoEtiqueta> __insertionAdapterOfMovimientoEtiqueta;

  private final EntityDeletionOrUpdateAdapter<MovimientoEtiqueta> __deletionAdapterOfMovimientoEtiqueta;

  // Compiled once and reused: acquire hands out the statement and release returns it, so every
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMovimiento;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEtiqueta;

  public MovimientoEtiquetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimientoEtiqueta = new EntityInsertionAdapter<MovimientoEtiqueta>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid; for example,
        // an object whose id is still 0 gets a fresh key, while an id of 7 is stored as 7. With OR
        // ABORT, a key clash throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `MovimientoEtiqueta` (`MovimientoEtiquetaId`,`MovEtiquetaMovId`,`MovEtiquetaEtiquetaId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimientoEtiqueta value) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT text, so
        // reordering either side would store the ids in the wrong columns.
        stmt.bindLong(1, value.getMovimientoEtiquetaId());
        stmt.bindLong(2, value.getMovEtiquetaMovId());
        stmt.bindLong(3, value.getMovEtiquetaEtiquetaId());
      }
    };
    this.__deletionAdapterOfMovimientoEtiqueta = new EntityDeletionOrUpdateAdapter<MovimientoEtiqueta>(__db) {
      @Override
      public String createQuery() {
        // The delete matches only the primary key, so the other two ids of the passed object are
        // ignored, and an object with no matching row deletes nothing.
        return "DELETE FROM `MovimientoEtiqueta` WHERE `MovimientoEtiquetaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimientoEtiqueta value) {
        stmt.bindLong(1, value.getMovimientoEtiquetaId());
      }
    };
    this.__preparedStmtOfDeleteByMovimiento = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the entity delete, this removes every link of one movement, so a movement with
        // three tags loses all three links in one statement.
        final String _query = "DELETE FROM MovimientoEtiqueta WHERE MovEtiquetaMovId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEtiqueta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MovimientoEtiqueta WHERE MovEtiquetaEtiquetaId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(MovimientoEtiqueta... movEtiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch goes in within one transaction, so if any row aborts, none of the batch is
      // kept.
      __insertionAdapterOfMovimientoEtiqueta.insert(movEtiqueta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMovimientoEtiqueta(MovimientoEtiqueta movEtiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new rowid, which is the key SQLite picked when the id was 0.
      long _result = __insertionAdapterOfMovimientoEtiqueta.insertAndReturnId(movEtiqueta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MovimientoEtiqueta movEtiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so callers cannot tell whether any row matched.
      __deletionAdapterOfMovimientoEtiqueta.handle(movEtiqueta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMovimiento(int movId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and is released in finally
    // after the transaction ends, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMovimiento.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, movId);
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
  public void deleteByEtiqueta(int etiId) {
    __db.assertNotSuspendingTransaction();
    // Same flow as deleteByMovimiento, but this deletes every link that points at one tag id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEtiqueta.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, etiId);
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
  public List<MovimientoEtiqueta> getAll() {
    final String _sql = "SELECT * FROM MovimientoEtiqueta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the returned cursor is used as it is, not copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing, this
      // throws rather than reading the wrong slot.
      final int _cursorIndexOfMovimientoEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovId");
      final int _cursorIndexOfMovEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaEtiquetaId");
      // The list is sized from the row count and comes back empty, not null, when the table has no
      // rows.
      final List<MovimientoEtiqueta> _result = new ArrayList<MovimientoEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoEtiqueta _item;
        _item = new MovimientoEtiqueta();
        _item.setMovimientoEtiquetaId(_cursor.getInt(_cursorIndexOfMovimientoEtiquetaId));
        _item.setMovEtiquetaMovId(_cursor.getInt(_cursorIndexOfMovEtiquetaMovId));
        _item.setMovEtiquetaEtiquetaId(_cursor.getInt(_cursorIndexOfMovEtiquetaEtiquetaId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MovimientoEtiqueta> loadAllByIds(int[] movIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is matched against MovimientoEtiquetaId, which is the link's own key, not the
    // movement id.
    _stringBuilder.append("SELECT * FROM MovimientoEtiqueta WHERE MovimientoEtiquetaId IN (");
    final int _inputSize = movIds.length;
    // Appends one placeholder per array element: for example, movIds {3, 8} gives IN (?,?), with 3
    // bound to slot 1 and 8 to slot 2. An empty array leaves IN () with nothing bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : movIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovId");
      final int _cursorIndexOfMovEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaEtiquetaId");
      final List<MovimientoEtiqueta> _result = new ArrayList<MovimientoEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoEtiqueta _item_1;
        _item_1 = new MovimientoEtiqueta();
        _item_1.setMovimientoEtiquetaId(_cursor.getInt(_cursorIndexOfMovimientoEtiquetaId));
        _item_1.setMovEtiquetaMovId(_cursor.getInt(_cursorIndexOfMovEtiquetaMovId));
        _item_1.setMovEtiquetaEtiquetaId(_cursor.getInt(_cursorIndexOfMovEtiquetaEtiquetaId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MovimientoEtiqueta findById(int movId) {
    final String _sql = "SELECT * FROM MovimientoEtiqueta WHERE MovimientoEtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoEtiquetaId");
      final int _cursorIndexOfMovEtiquetaMovId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaMovId");
      final int _cursorIndexOfMovEtiquetaEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovEtiquetaEtiquetaId");
      final MovimientoEtiqueta _result;
      // Only the first row is read, and the key is unique; when nothing matches, the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new MovimientoEtiqueta();
        _result.setMovimientoEtiquetaId(_cursor.getInt(_cursorIndexOfMovimientoEtiquetaId));
        _result.setMovEtiquetaMovId(_cursor.getInt(_cursorIndexOfMovEtiquetaMovId));
        _result.setMovEtiquetaEtiquetaId(_cursor.getInt(_cursorIndexOfMovEtiquetaEtiquetaId));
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
  public List<DTEtiqueta> findByMovimentoId(int movId) {
    // The inner join drops any link whose tag id has no row in Etiqueta. The aliases give the
    // cursor the column names that are looked up below.
    final String _sql = "SELECT e.EtiquetaId as EtiquetaId, e.EtiquetaNombre as EtiquetaNombre, e.EtiquetaColor as EtiquetaColor FROM MovimientoEtiqueta me INNER JOIN Etiqueta e ON me.MovEtiquetaEtiquetaId = e.EtiquetaId WHERE MovEtiquetaMovId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movId);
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
        _item.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
        // Name and colour are text columns read with an explicit null check, so a NULL column
        // leaves a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _item.setEtiquetaNombre(null);
        } else {
          _item.setEtiquetaNombre(_cursor.getString(_cursorIndexOfEtiquetaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _item.setEtiquetaColor(null);
        } else {
          _item.setEtiquetaColor(_cursor.getString(_cursorIndexOfEtiquetaColor));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every value bound or read here is an int, a long or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
