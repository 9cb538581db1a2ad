/*
 * Reads and writes card-closing rows in the tarjetacierre table of the shared
 * FinanzasDataBase_Impl. Writes go through adapters and prepared statements built once in the
 * constructor. Each write asserts that no suspending transaction is in progress, opens a
 * transaction, marks it successful only after the work finishes, and ends it in a finally, so an
 * exception rolls the change back. Reads build a one-shot RoomSQLiteQuery and map columns by name
 * into CardClosingRecord, DTTarjetaCierre or DTExportTarjetaCierre. Every read closes its cursor
 * and releases its query in a finally.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.DeleteByIdStatement;
import app.categories.statements.UpdateFsIdStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;
import com.fentavo.expenless.TiposDatos.Export.DTExportTarjetaCierre;

import java.io.IOException;
import java.util.ArrayList;

/**
 * All fields are final and set in the constructor, so one instance reuses the same adapters and
 * statements across all its calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TarjetaCierreDaoImpl implements TarjetaCierreDao {
  // Database that every method runs against. Its beginTransaction and endTransaction calls bracket
  // each write.
  public final FinanzasDataBase_Impl __db;

  // Used only by insertAndGetId.
  public final CardClosingInsertAdapter __insertionAdapterOfTarjetaCierreEntity;

  // Used only by upsert.
  public final PresupuestoUpdateAdapter __upsertionAdapterOfTarjetaCierreEntity;

  // Used only by update.
  public final CardClosingUpdateAdapter __updateAdapterOfTarjetaCierreEntity;

  // Acquired and released by deleteEntryById, which binds a single argument, the id.
  public final PresupuestoEstadoFsStatement __preparedStmtOfDeleteEntryById;

  // Used by updateEstado, which binds two arguments: a state value, then an id.
  public final EstadoUpdateStatement __preparedStmtOfUpdateEstado;

  // Used by updateFsId, which binds the sync id (or NULL), then the id.
  public final UpdateFsIdStatement __preparedStmtOfUpdateFsId;

  // Used by deleteById, which binds only the id.
  public final DeleteByIdStatement __preparedStmtOfDeleteById;

  // Every adapter and statement is built on the same __db, so their work joins the transactions
  // this DAO opens on it.
  public TarjetaCierreDaoImpl(FinanzasDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfTarjetaCierreEntity = new CardClosingInsertAdapter(__db);
    this.__upsertionAdapterOfTarjetaCierreEntity = new PresupuestoUpdateAdapter(__db, 1);
    this.__updateAdapterOfTarjetaCierreEntity = new CardClosingUpdateAdapter(__db);
    this.__preparedStmtOfDeleteEntryById = new PresupuestoEstadoFsStatement(__db, 1);
    // Created but never kept.
    this.__preparedStmtOfUpdateFsId = new UpdateFsIdStatement(__db, 2);
    this.__preparedStmtOfDeleteById = new DeleteByIdStatement(__db, 3);
    this.__preparedStmtOfUpdateEstado = new EstadoUpdateStatement(__db, 3);
  }

  // Inserts inside its own transaction and returns the id reported by the insertion adapter. If
  // the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public long insertAndGetId(final CardClosingRecord tarjetaCierreEntity) {
    // Room check that fails fast when a suspending transaction is in progress, before any work
    // starts. Every method in this class makes this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTarjetaCierreEntity.insertAndReturnId(tarjetaCierreEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Hands the record to the upsert adapter inside a transaction. Whether a row is inserted or
  // updated is decided by that adapter, not here.
  @Override
  public void upsert(final CardClosingRecord tarjetaCierreEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfTarjetaCierreEntity.handle(tarjetaCierreEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as upsert, but using the update adapter.
  @Override
  public void update(final CardClosingRecord tarjetaCierreEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTarjetaCierreEntity.handle(tarjetaCierreEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id before the transaction opens, then runs the statement. The statement is released
  // in the outer finally, so it goes back even when execution or commit throws.
  @Override
  public void deleteEntryById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so callers cannot tell whether any
        // row changed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEntryById.release(_stmt);
    }
  }

  // Always binds the literal 2 as the first argument and the id as the second, so the caller picks
  // only which row is changed, never the value written.
  @Override
  public void updateEstado(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstado.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 2);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEstado.release(_stmt);
    }
  }

  @Override
  public void updateFsId(final int id, final String fsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFsId.acquire();
    int _argIndex = 1;
    // A null fsId is bound as SQL NULL instead of being rejected; for example, updateFsId(7, null)
    // binds NULL, then 7.
    if (fsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fsId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction has ended, on success or failure, just as in the other
      // write methods.
      __preparedStmtOfUpdateFsId.release(_stmt);
    }
  }

  // Same acquire, bind, transact and release order as deleteEntryById, using a different prepared
  // statement.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the first matching row as a CardClosingRecord, or null when no row matches. No
  // transaction is opened for this read.
  @Override
  public CardClosingRecord getById(final int id) {
    final String _sql = "SELECT * FROM tarjetacierre WHERE TarjetaCierreId = ?";
    // The 1 is the number of bind arguments the query holds and must match the single ? in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      final int _cursorIndexOfFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFSId");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreEstado");
      final CardClosingRecord _result;
      // moveToFirst returns false on an empty cursor, which produces the null result. Any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CardClosingRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final Long _tmp;
        // Both dates are stored as longs; a NULL column passes null to Converters.fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFechaIni);
        }
        _result.fechaIni = Converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfFechaFin);
        }
        _result.fechaFin = Converters.fromTimestamp(_tmp_1);
        final int _tmpCuentaId;
        // Account id and state are primitive ints read without null checks.
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _result.cuentaId = _tmpCuentaId;
        final String _tmpFsId;
        if (_cursor.isNull(_cursorIndexOfFsId)) {
          _tmpFsId = null;
        } else {
          _tmpFsId = _cursor.getString(_cursorIndexOfFsId);
        }
        _result.fsId = _tmpFsId;
        final int _tmpEstado;
        _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
        _result.estado = _tmpEstado;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query frees both resources whether the mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every closing row for export, reading only the id, both dates and the account id. The
  // sync id and state columns are in the result set but are not copied.
  @Override
  public ArrayList<DTExportTarjetaCierre> getAll() {
    final String _sql = "SELECT * FROM tarjetacierre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTarjetaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfTarjetaCierreFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfTarjetaCierreFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfTarjetaCierreCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      // Capacity is the row count, so an empty table gives an empty list with capacity 0, not
      // null.
      final ArrayList<DTExportTarjetaCierre> _result = new ArrayList<DTExportTarjetaCierre>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTExportTarjetaCierre _item;
        _item = new DTExportTarjetaCierre();
        _item.setTarjetaCierreId(_cursor.getInt(_cursorIndexOfTarjetaCierreId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaIni);
        }
        _item.setTarjetaCierreFechaIni(Converters.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaFin);
        }
        _item.setTarjetaCierreFechaFin(Converters.fromTimestamp(_tmp_1));
        _item.setTarjetaCierreCuentaId(_cursor.getInt(_cursorIndexOfTarjetaCierreCuentaId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<DTTarjetaCierre> getByCuentaId(final int cuentaId) {
    // Lists one account's closings, newest end date first. The join to Cuenta adds that account's
    // sync id under the alias TarjetaCierreCuentaFSId. Because the join is INNER, a closing whose
    // account row is missing is left out.
    final String _sql = "SELECT tCierre.*, c.CuentaFSId as TarjetaCierreCuentaFSId FROM tarjetacierre tCierre INNER JOIN Cuenta c ON tCierre.TarjetaCierreCuentaId = c.CuentaId WHERE TarjetaCierreCuentaId = ? ORDER BY TarjetaCierreFechaFin DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTarjetaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfTarjetaCierreFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfTarjetaCierreFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfTarjetaCierreCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      final int _cursorIndexOfTarjetaCierreFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFSId");
      final int _cursorIndexOfTarjetaCierreEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreEstado");
      // Looked up by its alias. Renaming the alias in the SQL without changing this lookup makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfTarjetaCierreCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaFSId");
      final ArrayList<DTTarjetaCierre> _result = new ArrayList<DTTarjetaCierre>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTTarjetaCierre _item;
        _item = new DTTarjetaCierre();
        // The id and the sync id are set through public fields; the other values go through
        // setters.
        _item.TarjetaCierreId = _cursor.getInt(_cursorIndexOfTarjetaCierreId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaIni);
        }
        _item.setTarjetaCierreFechaIni(Converters.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaFin);
        }
        _item.setTarjetaCierreFechaFin(Converters.fromTimestamp(_tmp_1));
        _item.setTarjetaCierreCuentaId(_cursor.getInt(_cursorIndexOfTarjetaCierreCuentaId));
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFSId)) {
          _item.TarjetaCierreFSId = null;
        } else {
          _item.TarjetaCierreFSId = _cursor.getString(_cursorIndexOfTarjetaCierreFSId);
        }
        _item.setTarjetaCierreEstado(_cursor.getInt(_cursorIndexOfTarjetaCierreEstado));
        final String _tmpTarjetaCierreCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreCuentaFSId)) {
          _tmpTarjetaCierreCuentaFSId = null;
        } else {
          _tmpTarjetaCierreCuentaFSId = _cursor.getString(_cursorIndexOfTarjetaCierreCuentaFSId);
        }
        _item.setTarjetaCierreCuentaFSId(_tmpTarjetaCierreCuentaFSId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<DTTarjetaCierre> getSinFsId() {
    // Lists closings that have no sync id yet, together with their account's sync id from the same
    // inner join. Because of the WHERE clause, TarjetaCierreFSId reads as null on every row
    // returned.
    final String _sql = "SELECT tc.*, cuenta.CuentaFSId as TarjetaCierreCuentaFSId FROM tarjetacierre tc INNER JOIN Cuenta cuenta ON tc.TarjetaCierreCuentaId = cuenta.CuentaId WHERE tc.TarjetaCierreFSId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTarjetaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfTarjetaCierreFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfTarjetaCierreFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfTarjetaCierreCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      final int _cursorIndexOfTarjetaCierreFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFSId");
      final int _cursorIndexOfTarjetaCierreEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreEstado");
      final int _cursorIndexOfTarjetaCierreCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaFSId");
      final ArrayList<DTTarjetaCierre> _result = new ArrayList<DTTarjetaCierre>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTTarjetaCierre _item;
        _item = new DTTarjetaCierre();
        _item.TarjetaCierreId = _cursor.getInt(_cursorIndexOfTarjetaCierreId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaIni);
        }
        _item.setTarjetaCierreFechaIni(Converters.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaFin);
        }
        _item.setTarjetaCierreFechaFin(Converters.fromTimestamp(_tmp_1));
        _item.setTarjetaCierreCuentaId(_cursor.getInt(_cursorIndexOfTarjetaCierreCuentaId));
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFSId)) {
          _item.TarjetaCierreFSId = null;
        } else {
          _item.TarjetaCierreFSId = _cursor.getString(_cursorIndexOfTarjetaCierreFSId);
        }
        _item.setTarjetaCierreEstado(_cursor.getInt(_cursorIndexOfTarjetaCierreEstado));
        final String _tmpTarjetaCierreCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreCuentaFSId)) {
          _tmpTarjetaCierreCuentaFSId = null;
        } else {
          _tmpTarjetaCierreCuentaFSId = _cursor.getString(_cursorIndexOfTarjetaCierreCuentaFSId);
        }
        _item.setTarjetaCierreCuentaFSId(_tmpTarjetaCierreCuentaFSId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<DTTarjetaCierre> getSincronizadas() {
    // Lists closings that already have a sync id and whose state equals the literal 1 bound below,
    // not a value from the caller. The account sync id column is not selected here, so these items
    // never have it set.
    final String _sql = "SELECT * FROM TarjetaCierre WHERE TarjetaCierreEstado = ? AND TarjetaCierreFSId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTarjetaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfTarjetaCierreFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfTarjetaCierreFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfTarjetaCierreCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      final int _cursorIndexOfTarjetaCierreFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFSId");
      final int _cursorIndexOfTarjetaCierreEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreEstado");
      final ArrayList<DTTarjetaCierre> _result = new ArrayList<DTTarjetaCierre>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTTarjetaCierre _item;
        _item = new DTTarjetaCierre();
        _item.TarjetaCierreId = _cursor.getInt(_cursorIndexOfTarjetaCierreId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaIni);
        }
        _item.setTarjetaCierreFechaIni(Converters.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaFin);
        }
        _item.setTarjetaCierreFechaFin(Converters.fromTimestamp(_tmp_1));
        _item.setTarjetaCierreCuentaId(_cursor.getInt(_cursorIndexOfTarjetaCierreCuentaId));
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFSId)) {
          _item.TarjetaCierreFSId = null;
        } else {
          _item.TarjetaCierreFSId = _cursor.getString(_cursorIndexOfTarjetaCierreFSId);
        }
        _item.setTarjetaCierreEstado(_cursor.getInt(_cursorIndexOfTarjetaCierreEstado));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DTTarjetaCierre getByFsId(final String fsId) {
    // Returns the first closing whose sync id equals fsId, or null. A null fsId is bound as NULL,
    // and because = NULL is never true in SQL, that case always returns null.
    final String _sql = "SELECT * FROM TarjetaCierre WHERE TarjetaCierreFSId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTarjetaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreId");
      final int _cursorIndexOfTarjetaCierreFechaIni = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaIni");
      final int _cursorIndexOfTarjetaCierreFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFechaFin");
      final int _cursorIndexOfTarjetaCierreCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreCuentaId");
      final int _cursorIndexOfTarjetaCierreFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreFSId");
      final int _cursorIndexOfTarjetaCierreEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TarjetaCierreEstado");
      final DTTarjetaCierre _result;
      if(_cursor.moveToFirst()) {
        _result = new DTTarjetaCierre();
        _result.TarjetaCierreId = _cursor.getInt(_cursorIndexOfTarjetaCierreId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaIni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaIni);
        }
        _result.setTarjetaCierreFechaIni(Converters.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFechaFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTarjetaCierreFechaFin);
        }
        _result.setTarjetaCierreFechaFin(Converters.fromTimestamp(_tmp_1));
        _result.setTarjetaCierreCuentaId(_cursor.getInt(_cursorIndexOfTarjetaCierreCuentaId));
        if (_cursor.isNull(_cursorIndexOfTarjetaCierreFSId)) {
          _result.TarjetaCierreFSId = null;
        } else {
          _result.TarjetaCierreFSId = _cursor.getString(_cursorIndexOfTarjetaCierreFSId);
        }
        _result.setTarjetaCierreEstado(_cursor.getInt(_cursorIndexOfTarjetaCierreEstado));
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
  public void resetSync(final int estado) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE TarjetaCierre SET TarjetaCierreEstado = ? WHERE TarjetaCierreFSId IS NOT NULL");
    // Bound before the transaction opens. A failure while binding therefore leaves no transaction
    // to end.
    _stmt.bindLong(1, estado);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // The statement is Closeable, so close() can throw IOException. That exception is caught
        // and dropped, so it cannot replace an exception from the update or the transaction.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
