/*
 * Maps Presupuesto rows of the SQLite database to Java objects and back through Room. It also
 * answers lookups by id, description, year, month, account, granularity and date range, plus two
 * joined reports of budget groups and one flat export. Writes go through three entity adapters and
 * one shared delete statement, all built once in the constructor and kept for the object's life,
 * and each write runs in its own transaction. Reads build a RoomSQLiteQuery, run it through
 * DBUtil.query, find column positions by name, copy each row into a new object, then close the
 * cursor and release the query in finally. Dates cross in both directions as Long values through
 * Converters.dateToTimestamp and Converters.fromTimestamp.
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

import com.fentavo.expenless.Auxiliares.Converters;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements PresupuestoDao on a single RoomDatabase. Every field is final and is set in the
 * constructor, so one instance serves repeated calls. The one piece of mutable shared state, the
 * prepared delete statement, is taken with acquire and returned with release within a single call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PresupuestoDao_Impl implements PresupuestoDao {
  // Database that every query and transaction here runs on; all four statement holders below are
  // bound to this same instance.
  private final RoomDatabase __db;

  // Shared by insertAll and insertPresupuesto; it compiles its INSERT text and binds each entity
  // through the bind method below.
  private final EntityInsertionAdapter<Presupuesto> __insertionAdapterOfPresupuesto;

  // Used only by delete; the entity passed in matters only for its id.
  private final EntityDeletionOrUpdateAdapter<Presupuesto> __deletionAdapterOfPresupuesto;

  // Used only by updatePresupuesto; it writes every mapped column except PresupuestoEstado back to
  // the row with the entity's id.
  private final EntityDeletionOrUpdateAdapter<Presupuesto> __updateAdapterOfPresupuesto;

  // Prepared DELETE by id, reused across deleteById calls; callers must acquire it before binding
  // and release it afterwards so that the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PresupuestoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresupuesto = new EntityInsertionAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 lets the
        // table pick the key, while any nonzero id is inserted exactly as given. PresupuestoEstado
        // has no placeholder and is always written as 0. OR ABORT makes a constraint violation
        // fail the statement with an exception and no partial row.
        return "INSERT OR ABORT INTO `Presupuesto` (`PresupuestoId`,`PresupuestoDescripcion`,`PresupuestoFechaCreacion`,`PresupuestoGranularidad`,`PresupuestoFecha`,`PresupuestoAnio`,`PresupuesotMes`,`PresupuestoCuenta`,`PresupuestoEstado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        // Parameter indexes follow the column list in the SQL: 1 id, 2 description, 3 creation
        // date, 4 granularity, 5 date, 6 year, 7 month, 8 account. Reordering the columns there
        // needs the same change here, and in the update adapter too.
        stmt.bindLong(1, value.getPresupuestoId());
        // A null description is bound as SQL NULL so that bindString is never handed a null value.
        if (value.getPresupuestoDescripcion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresupuestoDescripcion());
        }
        // The creation date is stored as whatever Long Converters.dateToTimestamp returns. A null
        // result is bound as NULL, because passing a null Long to bindLong would unbox it and
        // throw NullPointerException.
        final Long _tmp = Converters.dateToTimestamp(value.getPresupuestoFechaCreacion());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Granularity, year, month and account are primitive ints, so they are bound directly with
        // no null branch.
        stmt.bindLong(4, value.getPresupuestoGranularidad());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getPresupuestoFecha());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPresupuestoAnio());
        stmt.bindLong(7, value.getPresupuesotMes());
        stmt.bindLong(8, value.getPresupuestoCuenta());
      }
    };
    this.__deletionAdapterOfPresupuesto = new EntityDeletionOrUpdateAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        // Only PresupuestoId is matched, so an object that has nothing but the right id deletes
        // the same row as a fully loaded one.
        return "DELETE FROM `Presupuesto` WHERE `PresupuestoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        stmt.bindLong(1, value.getPresupuestoId());
      }
    };
    // Binds the same eight values as the insert, then the id once more for the WHERE clause.
    this.__updateAdapterOfPresupuesto = new EntityDeletionOrUpdateAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        // The id is both assigned and matched, with parameters 1 and 9 bound to the same value, so
        // the key never changes. PresupuestoEstado is not in the SET list, so the row keeps its
        // stored state. If no row has the id, nothing is updated and nothing is inserted.
        return "UPDATE OR ABORT `Presupuesto` SET `PresupuestoId` = ?,`PresupuestoDescripcion` = ?,`PresupuestoFechaCreacion` = ?,`PresupuestoGranularidad` = ?,`PresupuestoFecha` = ?,`PresupuestoAnio` = ?,`PresupuesotMes` = ?,`PresupuestoCuenta` = ? WHERE `PresupuestoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        stmt.bindLong(1, value.getPresupuestoId());
        if (value.getPresupuestoDescripcion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresupuestoDescripcion());
        }
        final Long _tmp = Converters.dateToTimestamp(value.getPresupuestoFechaCreacion());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getPresupuestoGranularidad());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getPresupuestoFecha());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPresupuestoAnio());
        stmt.bindLong(7, value.getPresupuesotMes());
        stmt.bindLong(8, value.getPresupuestoCuenta());
        // Parameter 9 selects the row to change and must hold its current key; since parameter 1
        // gets the same value, the SET of PresupuestoId is a no-op.
        stmt.bindLong(9, value.getPresupuestoId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but it takes a bare int key, so callers need no
        // loaded entity.
        final String _query = "DELETE FROM Presupuesto WHERE PresupuestoId = ?";
        return _query;
      }
    };
  }

  // Inserts all the given entities inside one transaction. If any insert throws,
  // setTransactionSuccessful is never reached and endTransaction rolls back the rows this call
  // already inserted. An empty argument list commits an empty transaction.
  @Override
  public void insertAll(final Presupuesto... presupuestos) {
    // Room check, run before each database access in this class, that this blocking call is not
    // being made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPresupuesto.insert(presupuestos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one entity and returns the row id reported for the insert. The passed object's id
  // field is not updated here, so a caller that needs the new key must take it from this return
  // value.
  @Override
  public long insertPresupuesto(final Presupuesto pPresupuesto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPresupuesto.insertAndReturnId(pPresupuesto);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so the transaction is ended, and committed
      // because it was marked successful, before the id reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose key equals the entity's id, inside its own transaction.
  @Override
  public void delete(final Presupuesto pPresupuesto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed, but this method discards that count. Deleting
      // an id that does not exist finishes without error.
      __deletionAdapterOfPresupuesto.handle(pPresupuesto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with the entity's values inside a transaction. An entity whose id
  // matches no row leaves the table unchanged and raises nothing.
  @Override
  public void updatePresupuesto(final Presupuesto pPresupuesto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPresupuesto.handle(pPresupuesto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key with the shared statement. The statement is acquired and bound before the
  // transaction starts, and released in finally after endTransaction, so it is returned for reuse
  // whether the delete succeeds or throws.
  @Override
  public void deleteById(final int PresupuestoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id widens to long for binding, and any int value is accepted; an id with no row
    // deletes nothing.
    _stmt.bindLong(_argIndex, PresupuestoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row as a Presupuesto, in whatever order SQLite produces, since the query has no
  // ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<Presupuesto> getAll() {
    // The table is named in lowercase here but with a capital letter elsewhere; SQLite matches
    // table names without regard to case, so both reach the same table.
    final String _sql = "SELECT * FROM presupuesto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor up front, and null means no
    // cancellation signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow fails
      // immediately if the result lacks any expected column, instead of failing midway through the
      // rows.
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      // Sized from the cursor's row count so the list does not have to grow while it is filled.
      final List<Presupuesto> _result = new ArrayList<Presupuesto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Presupuesto _item;
        final String _tmpPresupuestoDescripcion;
        // Nullable columns are tested with isNull first, so a stored NULL becomes a Java null
        // rather than a default value read from the cursor.
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        // fromTimestamp receives null for a NULL column and the stored Long otherwise, and its
        // result becomes the creation date.
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        // Granularity, year, month and account are read as plain ints with no null check, so the
        // entity always gets a primitive value for each.
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        // Arguments follow the constructor's order, not the column order: description, creation
        // date, granularity, date, then account, month and year. All three of the last are ints,
        // so a mix-up among them would compile and silently fill the wrong fields.
        _item = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        // The key is not a constructor argument, so it is copied in through the setter afterwards.
        // Without this step, each loaded object would keep the id given by the constructor instead
        // of its stored key.
        _item.setPresupuestoId(_tmpPresupuestoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping a row
      // throws. The released RoomSQLiteQuery goes back to Room's pool and must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table. count(*) always yields exactly one row, so an empty
  // table returns 0 through getInt; the else branch only guards against a cursor with no rows at
  // all.
  @Override
  public int getAllCount() {
    final String _sql = "SELECT count(*) FROM presupuesto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns the row whose PresupuestoId equals the argument, or null when moveToFirst finds no
  // row.
  @Override
  public Presupuesto findById(final int PresupuestoId) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as parameter 1; acquire was asked for exactly one argument slot, to match
    // the single placeholder.
    _statement.bindLong(_argIndex, PresupuestoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      // Only the first row is mapped; any further rows the cursor might hold are left unread.
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        // Builds the entity with the same constructor argument order as getAll, then sets the id,
        // so both methods return identically shaped objects.
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose keys appear in the array. Ids with no row are skipped, and an id
  // repeated in the array still matches its row only once. The result follows SQLite's row order,
  // not the array's order. A null array throws at .length before any query runs.
  @Override
  public List<Presupuesto> loadAllByIds(final int[] presupuestoIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Presupuesto WHERE PresupuestoId IN (");
    final int _inputSize = presupuestoIds.length;
    // Appends one comma-separated placeholder per id, so the ids {4, 7, 9} give "IN (?,?,?)", with
    // 4, 7 and 9 bound to parameters 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the fixed parameters, of which there are none, plus one per id;
    // acquire needs the exact count so that every placeholder gets a slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the array in order, so each placeholder takes the id at the same position.
    for (int _item : presupuestoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      // Filling this list uses the same per-row mapping as getAll; only the SQL and its bound ids
      // differ.
      final List<Presupuesto> _result = new ArrayList<Presupuesto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Presupuesto _item_1;
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _item_1 = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _item_1.setPresupuestoId(_tmpPresupuestoId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose description matches the argument under SQL LIKE. A % or _ in
  // pDescripcion therefore acts as a wildcard, and ASCII letters match regardless of case under
  // SQLite's default rules. When several rows match, LIMIT 1 returns one of them with no ORDER BY
  // fixing which; when none match, the result is null.
  @Override
  public Presupuesto findByName(final String pDescripcion) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoDescripcion LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and a LIKE comparison against NULL is never true, so a null
    // description always returns null.
    if (pDescripcion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pDescripcion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one granularity-1 row whose PresupuestoFecha lies within the two dates, both ends
  // included because BETWEEN is inclusive. A null bound is bound as NULL, and then no row can
  // match, so the result is null; a pDesde later than pHasta is an empty range and also gives
  // null.
  @Override
  public Presupuesto findByYearDate(final Date pDesde, final Date pHasta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoFecha BETWEEN ? AND ? AND PresupuestoGranularidad = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bounds are converted with the same Converters.dateToTimestamp used when rows are
    // written, so a stored date and its bound are compared on the same scale.
    final Long _tmp = Converters.dateToTimestamp(pDesde);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Each index is set explicitly before binding, so the order of these blocks has to follow the
    // order of the ? marks in the SQL.
    _argIndex = 2;
    final Long _tmp_1 = Converters.dateToTimestamp(pHasta);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        // These temporaries are numbered _tmp_2 and _tmp_3 because _tmp and _tmp_1 already hold
        // the converted bounds in this method.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_3);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one granularity-1 row for the given year and account, or null. findByAnio applies the
  // same three conditions in a different order and returns the same kind of match.
  @Override
  public Presupuesto findByYear(final int pAnio, final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoAnio = ? AND PresupuestoCuenta = ? AND PresupuestoGranularidad = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Year binds to parameter 1 and account to parameter 2. Both are ints, so swapped arguments
    // would compile and simply search for the wrong year and account.
    _statement.bindLong(_argIndex, pAnio);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one granularity-2 row for the given year, month and account, or null. This method
  // takes the year first, while findByMesAnio takes the month first for the same filter, so each
  // caller must match the argument order of the method it uses.
  @Override
  public Presupuesto findByYearMonth(final int pAnio, final int pMes, final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoAnio = ? AND PresupuesotMes = ? AND PresupuestoCuenta = ? AND PresupuestoGranularidad = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound in the order year, month, account, following the placeholders left to right in the
    // SQL.
    _statement.bindLong(_argIndex, pAnio);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pMes);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like findByYearDate, except that the granularity is a parameter instead of fixed to 1.
  // For example, pGranularidad 2 with the first and last day of a month returns one granularity-2
  // row dated in that span, or null.
  @Override
  public Presupuesto findByMonthYearDate(final Date pDesde, final Date pHasta,
      final int pGranularidad) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoGranularidad = ? AND PresupuestoFecha BETWEEN ? AND ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Granularity is parameter 1 because it comes first in the WHERE clause; the two date bounds
    // follow as parameters 2 and 3.
    _statement.bindLong(_argIndex, pGranularidad);
    _argIndex = 2;
    final Long _tmp = Converters.dateToTimestamp(pDesde);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = Converters.dateToTimestamp(pHasta);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_3);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the earliest PresupuestoFecha among rows of the given granularity, across all
  // accounts. MIN skips NULL dates, and with no qualifying rows it still returns one row holding
  // NULL, so the converter is then called with null.
  @Override
  public Date findMinDatePresupuesto(final int pFrecuencia) {
    final String _sql = "SELECT MIN(PresupuestoFecha) FROM Presupuesto WHERE PresupuestoGranularidad = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pFrecuencia);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      // An aggregate query always produces one row, so the else branch is only a guard.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = Converters.fromTimestamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row of one granularity and account, with the newest PresupuestoFecha first. SQLite
  // sorts NULL below every other value, so rows with no date come last in this descending order.
  @Override
  public List<Presupuesto> findPresupuestosByFrecuencua(final int pFrecuencia, final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoGranularidad = ? AND PresupuestoCuenta = ? ORDER BY PresupuestoFecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Granularity binds first and the account second, matching the two placeholders.
    _statement.bindLong(_argIndex, pFrecuencia);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      // The list keeps the cursor's order, so the descending date order from the SQL reaches the
      // caller unchanged.
      final List<Presupuesto> _result = new ArrayList<Presupuesto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Presupuesto _item;
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _item = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _item.setPresupuestoId(_tmpPresupuestoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the groups that belong to one budget as DTGrupoMonto items. The INNER JOIN keeps only
  // groups whose budget row exists, so an unknown budget id, or a budget without groups, yields an
  // empty list.
  @Override
  public List<DTGrupoMonto> getGruposPresupuesto(final int pPresupuesto) {
    // The SQL fills DTPresupuestoMontoOriginal with the same group amount as DTPresupuestoMonto,
    // and sets DTMonto to the constant 0. Every item therefore starts with equal current and
    // original amounts and a DTMonto of zero.
    final String _sql = "SELECT pg.GrupoId as DTGrupoId, pg.GrupoPresupuestoId as DTPresupuestoId ,pg.GrupoDescripcion as DTPresupuestoDescripcion,  pg.PresupuestoMonto as DTPresupuestoMonto, pg.PresupuestoMonto as DTPresupuestoMontoOriginal,0 as DTMonto FROM PresupuestoGrupo pg INNER JOIN Presupuesto p ON pg.GrupoPresupuestoId = p.PresupuestoId WHERE p.PresupuestoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pPresupuesto);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These column names come from the aliases in the SQL; renaming an alias there without
      // changing it here makes getColumnIndexOrThrow fail.
      final int _cursorIndexOfDTGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoId");
      final int _cursorIndexOfDTPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoId");
      final int _cursorIndexOfDTPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoDescripcion");
      final int _cursorIndexOfDTPresupuestoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoMonto");
      final int _cursorIndexOfDTPresupuestoMontoOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoMontoOriginal");
      final int _cursorIndexOfDTMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "DTMonto");
      final List<DTGrupoMonto> _result = new ArrayList<DTGrupoMonto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTGrupoMonto _item;
        final int _tmpGrupoId;
        _tmpGrupoId = _cursor.getInt(_cursorIndexOfDTGrupoId);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfDTPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfDTPresupuestoDescripcion);
        }
        final float _tmpPresupuestoMonto;
        // Amounts are read with getFloat, so from here on they carry only float precision,
        // whatever the stored type.
        _tmpPresupuestoMonto = _cursor.getFloat(_cursorIndexOfDTPresupuestoMonto);
        final float _tmpMonto;
        _tmpMonto = _cursor.getFloat(_cursorIndexOfDTMonto);
        // The constructor takes budget id, description, group id, amount and DTMonto, in a
        // different order from the SELECT. The original amount is not a constructor argument and
        // is set through its setter afterwards.
        _item = new DTGrupoMonto(_tmpPresupuestoId,_tmpPresupuestoDescripcion,_tmpGrupoId,_tmpPresupuestoMonto,_tmpMonto);
        final float _tmpDTPresupuestoMontoOriginal;
        _tmpDTPresupuestoMontoOriginal = _cursor.getFloat(_cursorIndexOfDTPresupuestoMontoOriginal);
        _item.setDTPresupuestoMontoOriginal(_tmpDTPresupuestoMontoOriginal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one granularity-2 row for the given month, year and account, or null. The filter is
  // the same as in findByYearMonth, but here the month comes first among the parameters.
  @Override
  public Presupuesto findByMesAnio(final int pMes, final int pAnio, final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuesotMes = ? AND PresupuestoAnio = ? AND PresupuestoGranularidad = 2  AND PresupuestoCuenta = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound as month, year, account, in the order these placeholders appear in this method's SQL.
    _statement.bindLong(_argIndex, pMes);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pAnio);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one granularity-1 row for a year and account, or null, with the same argument order as
  // findByYear.
  @Override
  public Presupuesto findByAnio(final int pAnio, final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoAnio = ? AND PresupuestoGranularidad = 1 AND PresupuestoCuenta = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pAnio);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final Presupuesto _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _result = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row of one account, of any granularity, in unspecified order since the query has
  // no ORDER BY; an account with no rows gives an empty list.
  @Override
  public List<Presupuesto> findPresupuestosByCuenta(final int pCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoCuenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final List<Presupuesto> _result = new ArrayList<Presupuesto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Presupuesto _item;
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        final Date _tmpPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _tmpPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Date _tmpPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _tmpPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuesotMes);
        final int _tmpPresupuestoCuenta;
        _tmpPresupuestoCuenta = _cursor.getInt(_cursorIndexOfPresupuestoCuenta);
        _item = new Presupuesto(_tmpPresupuestoDescripcion,_tmpPresupuestoFechaCreacion,_tmpPresupuestoGranularidad,_tmpPresupuestoFecha,_tmpPresupuestoCuenta,_tmpPresupuesotMes,_tmpPresupuestoAnio);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _item.setPresupuestoId(_tmpPresupuestoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the groups of an account's budgets for one month and year that hold at least one item
  // with the given subcategory or category id. The join goes through PresupuestoItem without
  // DISTINCT, so a group appears once per matching item; a group with two items matching
  // subcategory 5 comes back twice. Granularity is not part of the filter.
  @Override
  public List<DTGrupoMonto> getGruposPresupuestoMesBySucategoria(final int pCuenta, final int pMes,
      final int pAnio, final int pSubcategoria, final int pCategoria) {
    // The SELECT list matches getGruposPresupuesto, so both methods build their items the same
    // way, with DTMonto 0 and the original amount copied from the group amount.
    final String _sql = "SELECT pg.GrupoId as DTGrupoId, pg.GrupoPresupuestoId as DTPresupuestoId ,pg.GrupoDescripcion as DTPresupuestoDescripcion,  pg.PresupuestoMonto as DTPresupuestoMonto, pg.PresupuestoMonto as DTPresupuestoMontoOriginal,0 as DTMonto FROM PresupuestoGrupo pg INNER JOIN Presupuesto p ON pg.GrupoPresupuestoId = p.PresupuestoId INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId WHERE p.PresupuestoCuenta = ? AND p.PresupuesotMes = ? AND p.PresupuestoAnio = ? AND (pi.ItemSubcategoriaId=? OR pi.ItemCategoriaId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bound in the order account, month, year, subcategory, category, following the five
    // placeholders left to right.
    _statement.bindLong(_argIndex, pCuenta);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pMes);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pAnio);
    _argIndex = 4;
    // Because the two ids are joined with OR, an item matching either one is enough for its group
    // to be returned.
    _statement.bindLong(_argIndex, pSubcategoria);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pCategoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDTGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoId");
      final int _cursorIndexOfDTPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoId");
      final int _cursorIndexOfDTPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoDescripcion");
      final int _cursorIndexOfDTPresupuestoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoMonto");
      final int _cursorIndexOfDTPresupuestoMontoOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoMontoOriginal");
      final int _cursorIndexOfDTMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "DTMonto");
      final List<DTGrupoMonto> _result = new ArrayList<DTGrupoMonto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTGrupoMonto _item;
        final int _tmpGrupoId;
        _tmpGrupoId = _cursor.getInt(_cursorIndexOfDTGrupoId);
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfDTPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfDTPresupuestoDescripcion);
        }
        final float _tmpPresupuestoMonto;
        _tmpPresupuestoMonto = _cursor.getFloat(_cursorIndexOfDTPresupuestoMonto);
        final float _tmpMonto;
        _tmpMonto = _cursor.getFloat(_cursorIndexOfDTMonto);
        _item = new DTGrupoMonto(_tmpPresupuestoId,_tmpPresupuestoDescripcion,_tmpGrupoId,_tmpPresupuestoMonto,_tmpMonto);
        final float _tmpDTPresupuestoMontoOriginal;
        _tmpDTPresupuestoMontoOriginal = _cursor.getFloat(_cursorIndexOfDTPresupuestoMontoOriginal);
        _item.setDTPresupuestoMontoOriginal(_tmpDTPresupuestoMontoOriginal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flattens every budget together with its account, groups, items, and the names of each item's
  // subcategory and category, giving one row per combination. LEFT JOINs keep a budget even when
  // it has no account row, group or item, and those columns then come back NULL. A budget with two
  // groups of three items each yields six rows; a budget with no groups yields one row with empty
  // group fields.
  @Override
  public List<DTExportPresupuesto> getAllPresupuestosExport() {
    // The alias written as PI in the last join and the missing AS before DTPresupuesotMes both
    // work, because SQLite ignores case in identifiers and AS is optional before a column alias.
    final String _sql = "SELECT c.CuentaId as DTPresupuestoCuentaId, c.CuentaDescripcion as DTPresupuestoCuentaDescripcion, p.PresupuestoId as DTPresupuestoId, p.PresupuestoDescripcion as DTPresupuestoDescripcion, p.PresupuestoFechaCreacion as DTPresupuestoFechaCreacion, p.PresupuestoGranularidad as DTPresupuestoFrecuencia, p.PresupuestoFecha as DTPresupuestoFecha, p.PresupuestoAnio as DTPresupuestoAnio, p.PresupuesotMes DTPresupuesotMes, pg.GrupoId as DTGrupoId, pg.GrupoDescripcion as DTGrupoDescripcion, pg.PresupuestoMonto as DTGrupoMonto, pi.ItemSubcategoriaId as DTGrupoItemSubcategoriaId, s.SubCategoriaNombre as DTGrupoItemSubcategoriaNombre, pi.ItemCategoriaId as DTGrupoItemCategoriaId, cat.CategoriaNombre as DTGrupoItemCategoriaNombre FROM Presupuesto p LEFT JOIN Cuenta c ON c.CuentaId = p.PresupuestoCuenta LEFT JOIN PresupuestoGrupo pg ON p.PresupuestoId = pg.GrupoPresupuestoId LEFT JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId LEFT JOIN Subcategoria s ON s.SubCategoriaId = pi.ItemSubcategoriaId LEFT JOIN Categoria cat ON cat.CategoriaId = PI.ItemCategoriaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sixteen aliases, each read into the matching setter below; any alias changed in the SQL
      // must change here as well.
      final int _cursorIndexOfDTPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoCuentaId");
      final int _cursorIndexOfDTPresupuestoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoCuentaDescripcion");
      final int _cursorIndexOfDTPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoId");
      final int _cursorIndexOfDTPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoDescripcion");
      final int _cursorIndexOfDTPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoFechaCreacion");
      final int _cursorIndexOfDTPresupuestoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoFrecuencia");
      final int _cursorIndexOfDTPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoFecha");
      final int _cursorIndexOfDTPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuestoAnio");
      final int _cursorIndexOfDTPresupuesotMes = CursorUtil.getColumnIndexOrThrow(_cursor, "DTPresupuesotMes");
      final int _cursorIndexOfDTGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoId");
      final int _cursorIndexOfDTGrupoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoDescripcion");
      final int _cursorIndexOfDTGrupoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoMonto");
      final int _cursorIndexOfDTGrupoItemSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoItemSubcategoriaId");
      final int _cursorIndexOfDTGrupoItemSubcategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoItemSubcategoriaNombre");
      final int _cursorIndexOfDTGrupoItemCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoItemCategoriaId");
      final int _cursorIndexOfDTGrupoItemCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "DTGrupoItemCategoriaNombre");
      final List<DTExportPresupuesto> _result = new ArrayList<DTExportPresupuesto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportPresupuesto _item;
        // The export item is created empty and then filled through one setter per selected column,
        // instead of through a constructor.
        _item = new DTExportPresupuesto();
        final int _tmpDTPresupuestoCuentaId;
        // Integer columns are read with getInt and no isNull check; only text and date columns
        // tell NULL apart from a value.
        _tmpDTPresupuestoCuentaId = _cursor.getInt(_cursorIndexOfDTPresupuestoCuentaId);
        _item.setDTPresupuestoCuentaId(_tmpDTPresupuestoCuentaId);
        final String _tmpDTPresupuestoCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoCuentaDescripcion)) {
          _tmpDTPresupuestoCuentaDescripcion = null;
        } else {
          _tmpDTPresupuestoCuentaDescripcion = _cursor.getString(_cursorIndexOfDTPresupuestoCuentaDescripcion);
        }
        _item.setDTPresupuestoCuentaDescripcion(_tmpDTPresupuestoCuentaDescripcion);
        final int _tmpDTPresupuestoId;
        _tmpDTPresupuestoId = _cursor.getInt(_cursorIndexOfDTPresupuestoId);
        _item.setDTPresupuestoId(_tmpDTPresupuestoId);
        final String _tmpDTPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoDescripcion)) {
          _tmpDTPresupuestoDescripcion = null;
        } else {
          _tmpDTPresupuestoDescripcion = _cursor.getString(_cursorIndexOfDTPresupuestoDescripcion);
        }
        _item.setDTPresupuestoDescripcion(_tmpDTPresupuestoDescripcion);
        final Date _tmpDTPresupuestoFechaCreacion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDTPresupuestoFechaCreacion);
        }
        // Creation date and budget date go through the same fromTimestamp conversion used by the
        // entity queries, so the export carries the same Date values the other methods return.
        _tmpDTPresupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _item.setDTPresupuestoFechaCreacion(_tmpDTPresupuestoFechaCreacion);
        final int _tmpDTPresupuestoFrecuencia;
        _tmpDTPresupuestoFrecuencia = _cursor.getInt(_cursorIndexOfDTPresupuestoFrecuencia);
        _item.setDTPresupuestoFrecuencia(_tmpDTPresupuestoFrecuencia);
        final Date _tmpDTPresupuestoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDTPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDTPresupuestoFecha);
        }
        _tmpDTPresupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _item.setDTPresupuestoFecha(_tmpDTPresupuestoFecha);
        final int _tmpDTPresupuestoAnio;
        _tmpDTPresupuestoAnio = _cursor.getInt(_cursorIndexOfDTPresupuestoAnio);
        _item.setDTPresupuestoAnio(_tmpDTPresupuestoAnio);
        final int _tmpDTPresupuesotMes;
        _tmpDTPresupuesotMes = _cursor.getInt(_cursorIndexOfDTPresupuesotMes);
        _item.setDTPresupuesotMes(_tmpDTPresupuesotMes);
        final int _tmpDTGrupoId;
        _tmpDTGrupoId = _cursor.getInt(_cursorIndexOfDTGrupoId);
        _item.setDTGrupoId(_tmpDTGrupoId);
        final String _tmpDTGrupoDescripcion;
        if (_cursor.isNull(_cursorIndexOfDTGrupoDescripcion)) {
          _tmpDTGrupoDescripcion = null;
        } else {
          _tmpDTGrupoDescripcion = _cursor.getString(_cursorIndexOfDTGrupoDescripcion);
        }
        _item.setDTGrupoDescripcion(_tmpDTGrupoDescripcion);
        final float _tmpDTGrupoMonto;
        _tmpDTGrupoMonto = _cursor.getFloat(_cursorIndexOfDTGrupoMonto);
        // The float goes through Float.toString before BigDecimal, so the amount keeps its short
        // decimal form. For example, 12.3f becomes 12.3, whereas a BigDecimal built from the float
        // widened to double would be 12.30000019073486328125.
        _item.setDTGrupoMonto(new BigDecimal(Float.toString(_tmpDTGrupoMonto)));
        final int _tmpDTGrupoItemSubcategoriaId;
        _tmpDTGrupoItemSubcategoriaId = _cursor.getInt(_cursorIndexOfDTGrupoItemSubcategoriaId);
        _item.setDTGrupoItemSubcategoriaId(_tmpDTGrupoItemSubcategoriaId);
        final String _tmpDTGrupoItemSubcategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfDTGrupoItemSubcategoriaNombre)) {
          _tmpDTGrupoItemSubcategoriaNombre = null;
        } else {
          _tmpDTGrupoItemSubcategoriaNombre = _cursor.getString(_cursorIndexOfDTGrupoItemSubcategoriaNombre);
        }
        _item.setDTGrupoItemSubcategoriaNombre(_tmpDTGrupoItemSubcategoriaNombre);
        final int _tmpDTGrupoItemCategoriaId;
        _tmpDTGrupoItemCategoriaId = _cursor.getInt(_cursorIndexOfDTGrupoItemCategoriaId);
        _item.setDTGrupoItemCategoriaId(_tmpDTGrupoItemCategoriaId);
        final String _tmpDTGrupoItemCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfDTGrupoItemCategoriaNombre)) {
          _tmpDTGrupoItemCategoriaNombre = null;
        } else {
          _tmpDTGrupoItemCategoriaNombre = _cursor.getString(_cursorIndexOfDTGrupoItemCategoriaNombre);
        }
        _item.setDTGrupoItemCategoriaNombre(_tmpDTGrupoItemCategoriaNombre);
        // Each flattened row becomes its own export item; rows for one budget are not merged.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO asks the database for no converter instances, because it calls
  // the Converters methods statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
