/*
 * Implements EtiquetaDao on a Room database by running fixed SQL against the Etiqueta table, plus
 * one count against MovimientoEtiqueta. The constructor builds three statement adapters for
 * insert, delete and update. Each write method runs its adapter inside its own transaction, which
 * commits only if the adapter returns without throwing. Each read method takes a pooled
 * RoomSQLiteQuery, binds its arguments and opens a cursor. It copies the rows into Etiqueta or
 * DTEtiqueta objects by column name, then closes the cursor and releases the statement in finally.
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

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EtiquetaDao_Impl implements EtiquetaDao {
  /**
   * Database that every query and transaction runs through; the three adapters are bound to it as
   * well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Etiqueta> __insertionAdapterOfEtiqueta;

  private final EntityDeletionOrUpdateAdapter<Etiqueta> __deletionAdapterOfEtiqueta;

  private final EntityDeletionOrUpdateAdapter<Etiqueta> __updateAdapterOfEtiqueta;

  public EtiquetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs an SQL string with a bind method, and bind fills the ? slots by 1-based
    // position in the order they appear in that string.
    this.__insertionAdapterOfEtiqueta = new EntityInsertionAdapter<Etiqueta>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so the database picks the key: an Etiqueta with id
        // 0 gets a new id, while one with id 12 is stored as 12. EtiquetaEstado is always written
        // as 0 and never taken from the object. OR ABORT makes a constraint clash throw.
        return "INSERT OR ABORT INTO `Etiqueta` (`EtiquetaId`,`EtiquetaNombre`,`EtiquetaColor`,`EtiquetaEstado`) VALUES (nullif(?, 0),?,?,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Etiqueta value) {
        stmt.bindLong(1, value.getEtiquetaId());
        // A missing name or color goes in as SQL NULL through bindNull instead of bindString.
        if (value.getEtiquetaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEtiquetaNombre());
        }
        if (value.getEtiquetaColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEtiquetaColor());
        }
      }
    };
    this.__deletionAdapterOfEtiqueta = new EntityDeletionOrUpdateAdapter<Etiqueta>(__db) {
      @Override
      public String createQuery() {
        // Only EtiquetaId is matched, so the other fields of the passed object play no part; an id
        // with no row deletes nothing and does not throw.
        return "DELETE FROM `Etiqueta` WHERE `EtiquetaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Etiqueta value) {
        stmt.bindLong(1, value.getEtiquetaId());
      }
    };
    this.__updateAdapterOfEtiqueta = new EntityDeletionOrUpdateAdapter<Etiqueta>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the id bound in slot 4, and slot 1 writes that same id back, so this
        // update can never move a row to a new id. EtiquetaEstado is not in the SET list and keeps
        // its stored value.
        return "UPDATE OR ABORT `Etiqueta` SET `EtiquetaId` = ?,`EtiquetaNombre` = ?,`EtiquetaColor` = ? WHERE `EtiquetaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Etiqueta value) {
        stmt.bindLong(1, value.getEtiquetaId());
        if (value.getEtiquetaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEtiquetaNombre());
        }
        if (value.getEtiquetaColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEtiquetaColor());
        }
        stmt.bindLong(4, value.getEtiquetaId());
      }
    };
  }

  @Override
  public void insertAll(final Etiqueta... etiquetas) {
    // Blocking calls check first that no suspending transaction is running, and throw if one is.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If any row fails under OR ABORT,
    // setTransactionSuccessful is skipped, and endTransaction then rolls back the rows already
    // inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEtiqueta.insert(etiquetas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertEtiqueta(final Etiqueta etiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an id of 0 this returns the key the database assigned. The value is returned only
      // after finally has ended the transaction.
      long _result = __insertionAdapterOfEtiqueta.insertAndReturnId(etiqueta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Etiqueta etiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but the count is dropped here, so callers
      // cannot tell a missing row from a deleted one.
      __deletionAdapterOfEtiqueta.handle(etiqueta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEtiqueta(final Etiqueta etiqueta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the writes above; a constraint failure under OR ABORT throws
      // before the commit is marked, so nothing changes.
      __updateAdapterOfEtiqueta.handle(etiqueta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Etiqueta> getAll() {
    final String _sql = "SELECT * FROM Etiqueta";
    // acquire takes a statement from a shared pool, sized for 0 arguments here; the release in
    // finally hands it back, and the statement must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws. EtiquetaEstado is never read, so the returned objects keep whatever
      // value the no-argument Etiqueta constructor leaves.
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      // An empty table gives an empty list, never null.
      final List<Etiqueta> _result = new ArrayList<Etiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Etiqueta _item;
        _item = new Etiqueta();
        final int _tmpEtiquetaId;
        // The id is read as an int, although insertEtiqueta hands back a long.
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _item.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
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

  @Override
  public List<Etiqueta> loadAllByIds(final int[] etiquetaIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built with one placeholder per id. For {3, 7} the SQL becomes IN (?,?), and 3
    // and 7 are bound to slots 1 and 2. A null array throws at length before any SQL runs.
    _stringBuilder.append("SELECT * FROM Etiqueta WHERE EtiquetaId IN (");
    final int _inputSize = etiquetaIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only arguments are the ids, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids are bound as given, but each row still comes back once, because IN matches
    // membership, not count.
    for (int _item : etiquetaIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final List<Etiqueta> _result = new ArrayList<Etiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Etiqueta _item_1;
        _item_1 = new Etiqueta();
        final int _tmpEtiquetaId;
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _item_1.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _tmpEtiquetaNombre = null;
        } else {
          _tmpEtiquetaNombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        _item_1.setEtiquetaNombre(_tmpEtiquetaNombre);
        final String _tmpEtiquetaColor;
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _tmpEtiquetaColor = null;
        } else {
          _tmpEtiquetaColor = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        _item_1.setEtiquetaColor(_tmpEtiquetaColor);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Etiqueta findById(final int etiquetaId) {
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, etiquetaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final Etiqueta _result;
      // Only the first row is used, and null is returned when no row has that id, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        _result = new Etiqueta();
        final int _tmpEtiquetaId;
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _result.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _tmpEtiquetaNombre = null;
        } else {
          _tmpEtiquetaNombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        _result.setEtiquetaNombre(_tmpEtiquetaNombre);
        final String _tmpEtiquetaColor;
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _tmpEtiquetaColor = null;
        } else {
          _tmpEtiquetaColor = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        _result.setEtiquetaColor(_tmpEtiquetaColor);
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
  public Etiqueta findByName(final String nombre) {
    // LIKE makes % and _ in nombre act as wildcards, so "caf%" matches "Café", and SQLite compares
    // ASCII letters without regard to case. LIMIT 1 with no ORDER BY leaves open which match comes
    // back.
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nombre binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final Etiqueta _result;
      if(_cursor.moveToFirst()) {
        _result = new Etiqueta();
        final int _tmpEtiquetaId;
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _result.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _tmpEtiquetaNombre = null;
        } else {
          _tmpEtiquetaNombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        _result.setEtiquetaNombre(_tmpEtiquetaNombre);
        final String _tmpEtiquetaColor;
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _tmpEtiquetaColor = null;
        } else {
          _tmpEtiquetaColor = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        _result.setEtiquetaColor(_tmpEtiquetaColor);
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
  public List<Etiqueta> findAllByName(final String nombre) {
    // Same LIKE matching as findByName but without a limit. No match, or a null nombre, gives an
    // empty list.
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaNombre LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final List<Etiqueta> _result = new ArrayList<Etiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Etiqueta _item;
        _item = new Etiqueta();
        final int _tmpEtiquetaId;
        _tmpEtiquetaId = _cursor.getInt(_cursorIndexOfEtiquetaId);
        _item.setEtiquetaId(_tmpEtiquetaId);
        final String _tmpEtiquetaNombre;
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

  @Override
  public List<DTEtiqueta> getAllEtiquetasDT() {
    // Only the three mapped columns are selected, and the first two are aliased so the lookups by
    // name below find them.
    final String _sql = "SELECT e.EtiquetaId as EtiquetaId, e.EtiquetaNombre as EtiquetaNombre, e.EtiquetaColor"
            + " FROM Etiqueta e";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public long getCountEtiquetas(final int etiquetaId) {
    // Counts movement links that point to this tag. For example, a tag used by 3 movements gives
    // 3, and an unknown id gives 0.
    final String _sql = "SELECT count(*) FROM MovimientoEtiqueta me WHERE me.MovEtiquetaEtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, etiquetaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always yields one row, so the 0L branch only guards a cursor with no row.
      if(_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every mapped field is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
