/*
 * Reads and writes the Etiqueta table through Room on the calling thread. Writes run inside a
 * database transaction. insertEtiqueta and updateEtiqueta hand an EtiquetaEntity to an adapter.
 * The id-based writes bind values into one of four shared statements built in the constructor,
 * execute it, and release it. Reads bind a pooled RoomSQLiteQuery, walk the cursor into
 * EtiquetaEntity or DTEtiqueta objects, and close the cursor and release the query in a finally
 * block. getEtiquetasLiveData is the only method that defers its query, and countEtiquetaUsage is
 * the only one that reads another table, MovimientoEtiqueta.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.LabelStatusStatement;
import app.categories.statements.PreferenceLabelInsertAdapter;
import app.categories.statements.ReconciliationStatusStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

/**
 * DAO for the Etiqueta table. Every read copies the same five columns (EtiquetaId, EtiquetaNombre,
 * EtiquetaColor, EtiquetaFSId, EtiquetaEstado) into either an EtiquetaEntity or a DTEtiqueta. Text
 * columns stay null when the stored value is NULL.
 */
public final class EtiquetaDao_Impl implements EtiquetaDao {
  /**
   * The one Room database behind every adapter, shared statement, query and transaction in this
   * class.
   */
  public final FinanzasDataBase_Impl database;

  public final PreferenceLabelInsertAdapter insertAdapter;

  public final EtiquetaUpdateAdapter updateAdapter;

  /**
   * Reused by setEtiquetaFSId, which binds the FS id at parameter 1 and the etiqueta id at
   * parameter 2.
   */
  public final ReconciliationStatusStatement setFsIdStatement;

  /**
   * Reused by deactivateEtiqueta, which binds only the etiqueta id, at parameter 1.
   */
  public final LabelStatusStatement removeByIdStatement;

  /**
   * Reused by resetEtiqueta, which binds the constant 2 at parameter 1 and the etiqueta id at
   * parameter 2.
   */
  public final EtiquetaMutationStatement setEstadoStatement;

  /**
   * Builds the adapters and shared statements once, all on the same database, so the write methods
   * reuse them instead of preparing SQL on each call.
   */
  public EtiquetaDao_Impl(FinanzasDataBase_Impl database) {
    this.database = database;
    insertAdapter = new PreferenceLabelInsertAdapter(database, 1);
    new EtiquetaDeleteAdapter(database);
    updateAdapter = new EtiquetaUpdateAdapter(database);
    setFsIdStatement = new ReconciliationStatusStatement(database, 1);
    removeByIdStatement = new LabelStatusStatement(database, 1);
    setEstadoStatement = new EtiquetaMutationStatement(database, 0);
    deleteByIdStatement = new EntityDeleteStatement(database, 0);
  }

  /**
   * Inserts the entity in its own transaction and returns the row id that the insert adapter
   * reports for the new row.
   */
  @Override
  public long insertEtiqueta(final EtiquetaEntity etiqueta) {
    // Room guard that fails fast if this blocking call is made from within a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(etiqueta);
      // Only this mark makes endTransaction commit; if insertAndReturnId throws, the mark is
      // skipped and the insert is rolled back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction begun above is closed on every path.
      database.endTransaction();
    }
  }

  /**
   * Updates the row matching the entity through the update adapter inside a transaction; the
   * affected-row count that handle returns is not passed back to the caller.
   */
  @Override
  public void updateEtiqueta(final EtiquetaEntity etiqueta) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(etiqueta);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Shared statement for deleteEtiqueta; declared here but assigned in the constructor along with
   * the others.
   */
  public final EntityDeleteStatement deleteByIdStatement;

  /**
   * Runs the shared delete statement for one id inside a transaction; when no row matches, nothing
   * changes and nothing is reported.
   */
  @Override
  public void deleteEtiqueta(final int etiquetaId) {
    database.assertNotSuspendingTransaction();
    // Acquire borrows the shared statement; the outer finally releases it even when the update or
    // the transaction throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, etiquetaId);
    try {
      database.beginTransaction();
      try {
        // The affected-row count returned by executeUpdateDelete is discarded.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, execute and release sequence as deleteEtiqueta, but uses
   * removeByIdStatement with the id as its only parameter.
   */
  @Override
  public void deactivateEtiqueta(final int etiquetaId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = removeByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, etiquetaId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      removeByIdStatement.release(_stmt);
    }
  }

  /**
   * Runs setEstadoStatement with two parameters; the first is fixed, so callers choose only the
   * id.
   */
  @Override
  public void resetEtiqueta(final int etiquetaId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setEstadoStatement.acquire();
    int _argIndex = 1;
    // Fixed value for parameter 1; resetting id 4, for example, binds (2, 4).
    int _tmp = 2;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, etiquetaId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      setEstadoStatement.release(_stmt);
    }
  }

  /**
   * Writes an FS id for one etiqueta through setFsIdStatement, binding fsId as parameter 1 and the
   * etiqueta id as parameter 2.
   */
  @Override
  public void setEtiquetaFSId(final int etiquetaId, final String fsId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setFsIdStatement.acquire();
    int _argIndex = 1;
    // A null fsId is bound as SQL NULL rather than passed to bindString.
    if (fsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fsId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, etiquetaId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      setFsIdStatement.release(_stmt);
    }
  }

  /**
   * Returns the first row whose EtiquetaFSId equals the argument, or null when none does; the
   * comparison uses =, so only an exact FS id matches.
   */
  @Override
  public EtiquetaEntity findEtiquetaByFSId(final String etiquetaName) {
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaFSId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition EtiquetaFSId = NULL, which SQL never treats as true, so a
    // null argument always yields null.
    if (etiquetaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, etiquetaName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each lookup throws if the column is absent from the result, so a table lacking any of
      // these five columns fails here rather than later.
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final EtiquetaEntity _result;
      // Only the first row is read; if several rows share the FS id, the rest are ignored, and an
      // empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new EtiquetaEntity();
        _result.id = _cursor.getInt(_cursorIndexOfEtiquetaId);
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _result.nombre = null;
        } else {
          _result.nombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _result.color = null;
        } else {
          _result.color = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _result.fsId = null;
        } else {
          _result.fsId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _result.estado = _cursor.getInt(_cursorIndexOfEtiquetaEstado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path, including an exception from a
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one etiqueta by EtiquetaId and returns it as a DTEtiqueta filled through its setters,
   * or null when no row has that id.
   */
  @Override
  public DTEtiqueta findEtiquetaById(final int etiquetaId) {
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, etiquetaId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final DTEtiqueta _result;
      // An id with no row, such as 0 on an empty table, skips this branch and returns null.
      if (_cursor.moveToFirst()) {
        _result = new DTEtiqueta();
        _result.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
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
        final String _tmpEtiquetaFSId;
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _tmpEtiquetaFSId = null;
        } else {
          _tmpEtiquetaFSId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _result.setEtiquetaFSId(_tmpEtiquetaFSId);
        _result.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEtiquetaEstado));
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
   * Returns the first row whose EtiquetaNombre matches the argument as an SQLite LIKE pattern, as
   * a DTEtiqueta, or null when none matches.
   */
  @Override
  public DTEtiqueta findEtiquetaByName(final String etiquetaName) {
    // LIKE follows SQLite rules: ASCII letters match regardless of case, so "comida" finds
    // "Comida", and % or _ in the argument act as wildcards; LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and LIKE NULL matches no row, so the result is null.
    if (etiquetaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, etiquetaName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final DTEtiqueta _result;
      if (_cursor.moveToFirst()) {
        _result = new DTEtiqueta();
        _result.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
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
        final String _tmpEtiquetaFSId;
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _tmpEtiquetaFSId = null;
        } else {
          _tmpEtiquetaFSId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _result.setEtiquetaFSId(_tmpEtiquetaFSId);
        _result.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEtiquetaEstado));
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
   * List form of the name lookup, returning every row that matches the LIKE pattern as an
   * EtiquetaEntity; no match, or a null argument, gives an empty list, never null.
   */
  @Override
  public ArrayList<EtiquetaEntity> findEtiquetasByNombre(final String etiquetaNombre) {
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaNombre LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (etiquetaNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, etiquetaNombre);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      // The list is presized to the cursor's row count; moveToNext starts before the first row, so
      // each row is visited exactly once.
      final ArrayList<EtiquetaEntity> _result = new ArrayList<EtiquetaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EtiquetaEntity _item;
        _item = new EtiquetaEntity();
        _item.id = _cursor.getInt(_cursorIndexOfEtiquetaId);
        if (_cursor.isNull(_cursorIndexOfEtiquetaNombre)) {
          _item.nombre = null;
        } else {
          _item.nombre = _cursor.getString(_cursorIndexOfEtiquetaNombre);
        }
        if (_cursor.isNull(_cursorIndexOfEtiquetaColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfEtiquetaColor);
        }
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _item.fsId = null;
        } else {
          _item.fsId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _item.estado = _cursor.getInt(_cursorIndexOfEtiquetaEstado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every etiqueta whose EtiquetaEstado equals the bound value, as DTEtiqueta objects, or
   * an empty list when none does.
   */
  @Override
  public ArrayList<DTEtiqueta> getEtiquetasOrdered() {
    final String _sql = "SELECT * FROM Etiqueta WHERE EtiquetaEstado = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only rows with EtiquetaEstado exactly 1 are returned; a row with 0 or 2 is left out.
    final int _tmp = 1;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final ArrayList<DTEtiqueta> _result = new ArrayList<DTEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTEtiqueta _item;
        _item = new DTEtiqueta();
        _item.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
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
        final String _tmpEtiquetaFSId;
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _tmpEtiquetaFSId = null;
        } else {
          _tmpEtiquetaFSId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _item.setEtiquetaFSId(_tmpEtiquetaFSId);
        _item.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEtiquetaEstado));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query has no WHERE clause, so every Etiqueta row is returned as a DTEtiqueta whatever its
   * estado or FS id; an empty table gives an empty list.
   */
  @Override
  public ArrayList<DTEtiqueta> getEtiquetasNotDeleted() {
    final String _sql = "SELECT * FROM Etiqueta e";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final ArrayList<DTEtiqueta> _result = new ArrayList<DTEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTEtiqueta _item;
        _item = new DTEtiqueta();
        _item.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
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
        final String _tmpEtiquetaFSId;
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _tmpEtiquetaFSId = null;
        } else {
          _tmpEtiquetaFSId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _item.setEtiquetaFSId(_tmpEtiquetaFSId);
        _item.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEtiquetaEstado));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose EtiquetaFSId is NULL; a row holding any non-null FS id is left out.
   */
  @Override
  public ArrayList<DTEtiqueta> getAllEtiquetas() {
    final String _sql = "SELECT * FROM Etiqueta e WHERE EtiquetaFSId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      final int _cursorIndexOfEtiquetaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
      final int _cursorIndexOfEtiquetaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
      final ArrayList<DTEtiqueta> _result = new ArrayList<DTEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTEtiqueta _item;
        _item = new DTEtiqueta();
        _item.setEtiquetaId(_cursor.getInt(_cursorIndexOfEtiquetaId));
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
        final String _tmpEtiquetaFSId;
        if (_cursor.isNull(_cursorIndexOfEtiquetaFSId)) {
          _tmpEtiquetaFSId = null;
        } else {
          _tmpEtiquetaFSId = _cursor.getString(_cursorIndexOfEtiquetaFSId);
        }
        _item.setEtiquetaFSId(_tmpEtiquetaFSId);
        _item.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEtiquetaEstado));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData from Room's invalidation tracker, registered on the Etiqueta table, so the
   * query is computed again after changes to that table while the LiveData is observed.
   */
  @Override
  public LiveData getEtiquetasLiveData() {
    final String _sql = "SELECT * FROM Etiqueta e";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The pooled query, this DAO and 0 are handed to ItemsByReconocimientoCallable, and the query
    // is not released in this method.
    return database.getInvalidationTracker().createLiveData(new String[]{"Etiqueta"}, new ItemsByReconocimientoCallable(this, _statement, 0));
  }

  /**
   * Counts the MovimientoEtiqueta rows that reference the etiqueta id; an id linked to three
   * movements gives 3, and an unused id gives 0.
   */
  @Override
  public long countEtiquetaUsage(final int etiquetaId) {
    final String _sql = "SELECT count(*) FROM MovimientoEtiqueta me WHERE me.MovEtiquetaEtiquetaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, etiquetaId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final long _result;
      // count(*) yields one row even when nothing matches, so the 0 fallback applies only to a
      // cursor that returns no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
