/*
 * Persists scheduled movements in the MovimientoProgramado table and reads them back, either as
 * MovimientoProgramado objects or, through joins, as display and export records. Writes go through
 * three adapters built in the constructor. Each adapter binds an object's fields to positional
 * parameters and runs inside a transaction that commits only when the statement returns normally.
 * Every read follows one path: acquire a pooled query, bind its arguments, open a cursor, resolve
 * column indexes by name once, convert each row, then close the cursor and release the query in a
 * finally block. Dates pass through Converters in both directions, and booleans are stored as 0 or
 * 1.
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
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MovimientoProgramadoDao over a single RoomDatabase. Apart from that database and the
 * three write adapters it holds no state, so each call stands on its own and no call order between
 * methods is required.
 */
@SuppressWarnings("unchecked")
public final class MovimientoProgramadoDao_Impl implements MovimientoProgramadoDao {
  /**
   * Database behind every method. The adapters are built on this same instance, so their
   * statements run inside the transactions that the write methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT below. Its bind method must fill parameters in exactly the order of the column
   * list, so adding or moving a column means editing the SQL text and bind together; otherwise
   * values land in the wrong columns.
   */
  private final EntityInsertionAdapter<MovimientoProgramado> __insertionAdapterOfMovimientoProgramado;

  /**
   * Runs a DELETE keyed only on MovimientoProgramadoId; every other field of the object passed in
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MovimientoProgramado> __deletionAdapterOfMovimientoProgramado;

  /**
   * Runs an UPDATE that rewrites twenty columns of the row whose key matches the object's id and
   * leaves the table's other columns as stored.
   */
  private final EntityDeletionOrUpdateAdapter<MovimientoProgramado> __updateAdapterOfMovimientoProgramado;

  /**
   * Only builds the adapters. No statement touches the database until a write method first uses an
   * adapter, which then prepares its SQL and keeps it for reuse.
   */
  public MovimientoProgramadoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimientoProgramado = new EntityInsertionAdapter<MovimientoProgramado>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders feed the first twenty columns, while Estado and MovimientoPendiente
        // get the literal 0 on every insert and cannot be set from the object. nullif(?, 0) turns
        // an id of 0 into NULL so the database picks the key: id 0 stores a fresh key, and id 7
        // stores 7. OR ABORT makes a clash, such as an existing id 7, fail the statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `MovimientoProgramado` (`MovimientoProgramadoId`,`MovimientoProgramadoNombre`,`MovimientoProgramadoDescripcion`,`MovimientoProgramadoMonto`,`MovimientoProgramadoSigno`,`MovimientoProgramadoMoneda`,`MovimientoProgramadoFechaCreacion`,`MovimientoProgramadoCuentaId`,`MovimientoProgramadoSubCategoriaId`,`MovimientoProgramadoFrecuencia`,`MovimientoProgramadoAnio`,`MovimientoProgramadoMes`,`MovimientoProgramadoDia`,`MovimientoProgramadoDiaSemana`,`MovimientoProgramadoFin`,`MovimientoProgramadoAnioFin`,`MovimientoProgramadoMesFin`,`MovimientoProgramadoDiaFin`,`MovimientoProgramadoHabilitado`,`MovimientoProgramadoFechaHabilitado`,`MovimientoProgramadoEstado`,`MovimientoPendiente`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimientoProgramado value) {
        // The id is read from the public field, not through a getter. Binding 0 here is what the
        // nullif in the SQL converts to NULL.
        stmt.bindLong(1, value.MovimientoProgramadoId);
        // Android's statement binding rejects a null string, so each nullable text field takes a
        // separate bindNull branch. A null name is stored as SQL NULL and read back as null by
        // every query below.
        if (value.getMovimientoProgramadoNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovimientoProgramadoNombre());
        }
        if (value.getMovimientoProgramadoDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMovimientoProgramadoDescripcion());
        }
        // The amount is bound as a double. The readers below take it back with getFloat, so values
        // come out at float precision.
        stmt.bindDouble(4, value.getMovimientoProgramadoMonto());
        // Signo and the other numeric fields in parameters 8 to 14 and 16 to 18 are bound as longs
        // with no null branch, so each getter must supply a number.
        stmt.bindLong(5, value.getMovimientoProgramadoSigno());
        if (value.getMovimientoProgramadoMoneda() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMovimientoProgramadoMoneda());
        }
        // Converters turns the creation date into a Long. When that Long is null the column gets
        // NULL, which the readers later pass back to Converters.fromTimestamp as null.
        final Long _tmp = Converters.dateToTimestamp(value.getMovimientoProgramadoFechaCreacion());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        stmt.bindLong(8, value.getMovimientoProgramadoCuentaId());
        stmt.bindLong(9, value.getMovimientoProgramadoSubCategoriaId());
        stmt.bindLong(10, value.getMovimientoProgramadoFrecuencia());
        stmt.bindLong(11, value.getMovimientoProgramadoAnio());
        stmt.bindLong(12, value.getMovimientoProgramadoMes());
        stmt.bindLong(13, value.getMovimientoProgramadoDia());
        stmt.bindLong(14, value.getMovimientoProgramadoDiaSemana());
        // The end date goes into its own column next to the separate AnioFin, MesFin and DiaFin
        // integers. Both forms are written exactly as given, and this code does not derive one
        // from the other.
        final Long _tmp_1 = Converters.dateToTimestamp(value.getMovimientoProgramadoFin());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        stmt.bindLong(16, value.getMovimientoProgramadoAnioFin());
        stmt.bindLong(17, value.getMovimientoProgramadoMesFin());
        stmt.bindLong(18, value.getMovimientoProgramadoDiaFin());
        // A true flag is stored as 1 and false as 0. The readers treat any nonzero value as true,
        // and getAllHabilitados filters on exactly 1.
        final int _tmp_2 = value.isMovimientoProgramadoHabilitado() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        // The enabling date follows the same nullable Long path as the creation date. It fills
        // parameter 20, the last placeholder before the two literal zeros.
        final Long _tmp_3 = Converters.dateToTimestamp(value.getMovimientoProgramadoFechaHabilitado());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfMovimientoProgramado = new EntityDeletionOrUpdateAdapter<MovimientoProgramado>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key only. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `MovimientoProgramado` WHERE `MovimientoProgramadoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimientoProgramado value) {
        // Only the id is bound, so an object whose other fields were edited in memory still
        // deletes the stored row that has its id.
        stmt.bindLong(1, value.MovimientoProgramadoId);
      }
    };
    this.__updateAdapterOfMovimientoProgramado = new EntityDeletionOrUpdateAdapter<MovimientoProgramado>(__db) {
      @Override
      public String createQuery() {
        // SET covers the same twenty columns the insert binds, then WHERE picks the row by id.
        // Estado and MovimientoPendiente are absent from SET, so an update keeps whatever they
        // hold. OR ABORT turns a constraint violation into an exception rather than a silent
        // replace.
        return "UPDATE OR ABORT `MovimientoProgramado` SET `MovimientoProgramadoId` = ?,`MovimientoProgramadoNombre` = ?,`MovimientoProgramadoDescripcion` = ?,`MovimientoProgramadoMonto` = ?,`MovimientoProgramadoSigno` = ?,`MovimientoProgramadoMoneda` = ?,`MovimientoProgramadoFechaCreacion` = ?,`MovimientoProgramadoCuentaId` = ?,`MovimientoProgramadoSubCategoriaId` = ?,`MovimientoProgramadoFrecuencia` = ?,`MovimientoProgramadoAnio` = ?,`MovimientoProgramadoMes` = ?,`MovimientoProgramadoDia` = ?,`MovimientoProgramadoDiaSemana` = ?,`MovimientoProgramadoFin` = ?,`MovimientoProgramadoAnioFin` = ?,`MovimientoProgramadoMesFin` = ?,`MovimientoProgramadoDiaFin` = ?,`MovimientoProgramadoHabilitado` = ?,`MovimientoProgramadoFechaHabilitado` = ? WHERE `MovimientoProgramadoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimientoProgramado value) {
        // Parameter 1 rewrites the key with the same value that parameter 21 matches on, so an
        // update never moves a row to a new id.
        stmt.bindLong(1, value.MovimientoProgramadoId);
        if (value.getMovimientoProgramadoNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovimientoProgramadoNombre());
        }
        if (value.getMovimientoProgramadoDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMovimientoProgramadoDescripcion());
        }
        stmt.bindDouble(4, value.getMovimientoProgramadoMonto());
        stmt.bindLong(5, value.getMovimientoProgramadoSigno());
        if (value.getMovimientoProgramadoMoneda() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMovimientoProgramadoMoneda());
        }
        final Long _tmp = Converters.dateToTimestamp(value.getMovimientoProgramadoFechaCreacion());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        stmt.bindLong(8, value.getMovimientoProgramadoCuentaId());
        stmt.bindLong(9, value.getMovimientoProgramadoSubCategoriaId());
        stmt.bindLong(10, value.getMovimientoProgramadoFrecuencia());
        stmt.bindLong(11, value.getMovimientoProgramadoAnio());
        stmt.bindLong(12, value.getMovimientoProgramadoMes());
        stmt.bindLong(13, value.getMovimientoProgramadoDia());
        stmt.bindLong(14, value.getMovimientoProgramadoDiaSemana());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getMovimientoProgramadoFin());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        stmt.bindLong(16, value.getMovimientoProgramadoAnioFin());
        stmt.bindLong(17, value.getMovimientoProgramadoMesFin());
        stmt.bindLong(18, value.getMovimientoProgramadoDiaFin());
        final int _tmp_2 = value.isMovimientoProgramadoHabilitado() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final Long _tmp_3 = Converters.dateToTimestamp(value.getMovimientoProgramadoFechaHabilitado());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // This is the WHERE binding. An id with no stored row makes the update change nothing,
        // without error. An id of 0 is bound here as 0 and is not turned into NULL as it is on
        // insert.
        stmt.bindLong(21, value.MovimientoProgramadoId);
      }
    };
  }

  /**
   * Inserts one row and returns the key the database reports for it. The object's own id field is
   * not updated by this call.
   */
  @Override
  public long insertMovimientoProgramado(final MovimientoProgramado movimiento) {
    // Room throws IllegalStateException here if this thread carries the context of a suspending
    // transaction without being inside it, so the write cannot silently run outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order. The
    // success mark is reached only if the insert returned. endTransaction in finally then commits
    // when marked and rolls back otherwise, while any exception still reaches the caller.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row's id. An object with id 0 gets a fresh key, such as
      // 15, returned here. A nonzero id that is already taken throws through OR ABORT before any
      // value is returned.
      long _result = __insertionAdapterOfMovimientoProgramado.insertAndReturnId(movimiento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given objects in one transaction, so the batch is all or nothing: if the third of
   * five clashes on its id, the first two are rolled back too. An empty argument list opens and
   * commits a transaction with no inserts. No ids are returned.
   */
  @Override
  public void insertAll(final MovimientoProgramado... movimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovimientoProgramado.insert(movimiento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the object's id, inside a transaction; the object itself is
   * not changed.
   */
  @Override
  public void delete(final MovimientoProgramado Program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its affected-row count is not passed on, so this
      // method behaves the same for the caller whether a row was removed or not.
      __deletionAdapterOfMovimientoProgramado.handle(Program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the object's id with all twenty mapped fields, in one
   * transaction. A missing id changes nothing and reports nothing.
   */
  @Override
  public void update(final MovimientoProgramado movimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every parameter is rebound from the object on each call, so fields left at their defaults
      // in the object overwrite the stored values; this is never a partial update.
      __updateAdapterOfMovimientoProgramado.handle(movimiento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table as MovimientoProgramado objects, in whatever order SQLite
   * yields, since the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<MovimientoProgramado> getAll() {
    final String _sql = "SELECT * FROM MovimientoProgramado";
    // acquire takes a query object from Room's shared pool, sized here for zero arguments. It must
    // be handed back with release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the same suspending-transaction guard as in the writes. Reads open no transaction of
    // their own.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as is rather than an in-memory copy, and null means
    // the query cannot be cancelled. Rows are pulled from the database as the loop advances.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a renamed column makes
      // this throw IllegalArgumentException up front rather than misread rows. SELECT * also
      // returns Estado and MovimientoPendiente, but only these twenty columns are mapped into the
      // object.
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      // Sizing the list by getCount avoids regrowth. For zero rows the loop body never runs and
      // the empty list is returned.
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        // Each row gets a fresh object from the no-argument constructor and is filled field by
        // field. Fields without a mapped column keep whatever that constructor sets.
        _item = new MovimientoProgramado();
        // The key goes straight into the public field while every other value uses a setter,
        // mirroring how the adapters read it when binding.
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        // isNull is checked before getString so that a NULL column becomes a Java null. The same
        // guard repeats for every nullable text column.
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        // getFloat narrows the stored value to float precision before it reaches the setter,
        // whatever precision the double bound on insert had.
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        // Dates are read into a nullable Long first. A NULL column therefore reaches
        // Converters.fromTimestamp as null instead of as the 0 that getLong would give.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        // fromTimestamp receives null for a NULL column. For a stored number, what it returns is
        // decided by Converters, the same class that produced the number on insert.
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        // The end date is read separately from AnioFin, MesFin and DiaFin just below, and each is
        // mapped exactly as stored.
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        // Any nonzero integer maps to true: 1 gives true, 0 gives false, and a stored 2 would also
        // give true.
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping
      // throws, so neither the cursor nor the pooled query outlives this call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as getAll, but the SQL keeps only rows whose enabled flag is exactly 1,
   * the value the adapters write for true; rows holding 0 are left out.
   */
  @Override
  public List<MovimientoProgramado> getAllHabilitados() {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the enabled rows of one account. cuentaId fills the single placeholder, so a value
   * that matches no row just yields an empty list.
   */
  @Override
  public List<MovimientoProgramado> getAllHabilitadosByCuenta(final int cuentaId) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1 AND MovimientoProgramadoCuentaId = ?";
    // The pooled query is acquired for one argument, matching the single ? in the SQL. The
    // argument count and the number of placeholders must agree.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the enabled rows of one account with one exact Signo value. All three conditions must
   * hold, so signo 1 for account 4 excludes that account's rows with any other sign.
   */
  @Override
  public List<MovimientoProgramado> getAllHabilitadosByCuentaAndSigno(final int cuentaId,
      final int signo) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1 AND MovimientoProgramadoCuentaId = ? AND MovimientoProgramadoSigno = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuentaId);
    // Arguments bind by position: index 1 goes to the account placeholder and index 2 to the sign,
    // in the order they appear in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, signo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose subcategory belongs to the given category, found by joining on the
   * subcategory id. A row whose subcategory id has no SubCategoria row is not returned. Enabled
   * and disabled rows are both included.
   */
  @Override
  public List<MovimientoProgramado> getAllByCategoria(final int categoriaId) {
    final String _sql = "SELECT mp.*, s.SubCategoriaCategoriaId as MovimientoProgramadoCategoriaId FROM MovimientoProgramado mp INNER JOIN SubCategoria s ON mp.MovimientoProgramadoSubCategoriaId = s.SubCategoriaId WHERE s.SubCategoriaCategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // mp.* keeps the movement table's own column names, so the same by-name lookups as in getAll
      // resolve against the MovimientoProgramado side of the join.
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row pointing at one subcategory, enabled or not. Unlike getAllByCategoria, this
   * reads the table alone, with no join.
   */
  @Override
  public List<MovimientoProgramado> getAllBySubcategoria(final int subcaId) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoSubCategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subcaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when there is none.
   */
  @Override
  public MovimientoProgramado getMovimientoProgramadosById(final int id) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final MovimientoProgramado _result;
      // moveToFirst is false on an empty result, which sends control to the null branch. When it
      // is true, only that first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new MovimientoProgramado();
        _result.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _result.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _result.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _result.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _result.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _result.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _result.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _result.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _result.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _result.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _result.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _result.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _result.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _result.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        // The end date is read inline with a ternary instead of a temporary, with the same effect:
        // NULL becomes null before reaching Converters.
        _result.setMovimientoProgramadoFin(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin)));
        _result.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _result.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _result.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_1 != 0;
        _result.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        _result.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado)));
      } else {
        // A missing id returns null rather than throwing, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and mapping as getMovimientoProgramadosById, so both return equal field
   * values for the same id, including null when the id is absent.
   */
  @Override
  public MovimientoProgramado loadById(final int movimientoProgramadoId) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movimientoProgramadoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final MovimientoProgramado _result;
      if (_cursor.moveToFirst()) {
        _result = new MovimientoProgramado();
        _result.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _result.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _result.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _result.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _result.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _result.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _result.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _result.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _result.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _result.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _result.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _result.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _result.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _result.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        _result.setMovimientoProgramadoFin(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin)));
        _result.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _result.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _result.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_1 != 0;
        _result.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        _result.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado)));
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
   * Fetches rows for a set of ids by building an IN clause with one placeholder per id: for {4, 9,
   * 12} the SQL ends in IN (?,?,?) and the ids bind to indexes 1 to 3. Rows come back in the
   * database's order, not the array's. A repeated id yields its row once, and ids with no row are
   * simply absent.
   */
  @Override
  public List<MovimientoProgramado> loadAllByIds(final int[] movimientoProgramadoIds) {
    // The SQL is assembled on each call because the number of placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId IN (");
    // A null array throws NullPointerException here, before any query runs. An empty array appends
    // no placeholders and gives IN (), which SQLite accepts as matching nothing, so the result is
    // an empty list.
    final int _inputSize = movimientoProgramadoIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the ids, so the argument count equals the array length, for
    // example 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite parameters are 1-based, and each id takes the next
    // index.
    for (int _item : movimientoProgramadoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      // The list capacity equals the rows found, which may be fewer than the ids passed in.
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The variable is named _item_1 because _item is already taken by the binding loop above.
        // The mapping itself is the same as in getAll.
        final MovimientoProgramado _item_1;
        _item_1 = new MovimientoProgramado();
        _item_1.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item_1.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item_1.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item_1.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item_1.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item_1.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item_1.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item_1.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item_1.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item_1.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item_1.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item_1.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item_1.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item_1.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item_1.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item_1.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item_1.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item_1.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item_1.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item_1.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose name matches the argument under SQL LIKE, or null. The argument
   * acts as a pattern: % and _ are wildcards, so "Rent%" matches any name starting with Rent, and
   * SQLite's LIKE ignores case for ASCII letters by default. With no ORDER BY, which of several
   * matches LIMIT 1 keeps is not fixed.
   */
  @Override
  public MovimientoProgramado findByName(final String name) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. LIKE NULL is never true, so the query finds no row and the method
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final MovimientoProgramado _result;
      // LIMIT 1 leaves at most one row, so moveToFirst decides between mapping that row and
      // returning null.
      if (_cursor.moveToFirst()) {
        _result = new MovimientoProgramado();
        _result.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _result.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _result.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _result.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _result.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _result.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _result.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _result.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _result.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _result.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _result.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _result.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _result.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _result.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        _result.setMovimientoProgramadoFin(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin)));
        _result.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _result.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _result.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_1 != 0;
        _result.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        _result.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado) ? null : _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado)));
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
   * Returns all rows of one account, enabled or not, read from the table alone. An account with no
   * scheduled movements gives an empty list.
   */
  @Override
  public List<MovimientoProgramado> getAllByCuenta(final int idCuenta) {
    final String _sql = "SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoCuentaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<MovimientoProgramado> _result = new ArrayList<MovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimientoProgramado _item;
        _item = new MovimientoProgramado();
        _item.MovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        _item.setMovimientoProgramadoMonto(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds display records for one account's scheduled movements by combining each row with its
   * subcategory, that subcategory's category and the currency of the account. All four joins are
   * inner, so a row is returned only if its subcategory, category, account and the account's
   * currency all exist.
   */
  @Override
  public List<DTMovimientoProgramado> getAllDTMPByCuenta(final int idCuenta) {
    // Every selected value is aliased to a MovimientoProgramado-prefixed name so that the by-name
    // lookups below find it. The currency alias carries the symbol from Moneda, reached through
    // the account, not the movement row's own Moneda column. WHERE filters on the movement's
    // account id.
    final String _sql = "SELECT mp.MovimientoProgramadoId as MovimientoProgramadoId  "
            + "        , mp.MovimientoProgramadoNombre as MovimientoProgramadoNombre  "
            + "        , mp.MovimientoProgramadoDescripcion as MovimientoProgramadoDescripcion  "
            + "        , mp.MovimientoProgramadoMonto as MovimientoProgramadoMonto  "
            + "        , mp.MovimientoProgramadoSigno as MovimientoProgramadoSigno  "
            + "        , m.MonedaSimbolo as MovimientoProgramadoMoneda  "
            + "        , mp.MovimientoProgramadoFechaCreacion as MovimientoProgramadoFechaCreacion  "
            + "        , mp.MovimientoProgramadoCuentaId as MovimientoProgramadoCuentaId  "
            + "        , s.SubCategoriaId as MovimientoProgramadoSubCategoriaId  "
            + "        , s.SubCategoriaNombre as MovimientoProgramadoSubCategoriaNombre  "
            + "        , s.SubCategoriaColor as MovimientoProgramadoSubCategoriaColor  "
            + "        , s.SubCategoriaColorLight as MovimientoProgramadoSubCategoriaColorLight  "
            + "        , s.SubCategoriaIconIsColorful as MovimientoProgramadoSubCategoriaIconIsColorful  "
            + "        , s.SubCategoriaIcono as MovimientoProgramadoSubCategoriaIcono  "
            + "        , cat.CategoriaId as MovimientoProgramadoCategoriaId  "
            + "        , cat.CategoriaNombre as MovimientoProgramadoCategoriaNombre  "
            + "        , cat.CategoriaSigno as MovimientoProgramadoCategoriaSigno  "
            + "        , cat.CategoriaColor as MovimientoProgramadoCategoriaColor  "
            + "        , cat.CategoriaColorLight as MovimientoProgramadoCategoriaColorLight  "
            + "        , cat.CategoriaIconIsColorful as MovimientoProgramadoCategoriaIconIsColorful  "
            + "        , cat.CategoriaIcono as MovimientoProgramadoCategoriaIcono "
            + "        , mp.MovimientoProgramadoFrecuencia as MovimientoProgramadoFrecuencia  "
            + "        , mp.MovimientoProgramadoAnio as MovimientoProgramadoAnio  "
            + "        , mp.MovimientoProgramadoMes as MovimientoProgramadoMes  "
            + "        , mp.MovimientoProgramadoDia as MovimientoProgramadoDia  "
            + "        , mp.MovimientoProgramadoDiaSemana as MovimientoProgramadoDiaSemana  "
            + "        , mp.MovimientoProgramadoFin as MovimientoProgramadoFin  "
            + "        , mp.MovimientoProgramadoAnioFin as MovimientoProgramadoAnioFin  "
            + "        , mp.MovimientoProgramadoMesFin as MovimientoProgramadoMesFin  "
            + "        , mp.MovimientoProgramadoDiaFin as MovimientoProgramadoDiaFin  "
            + "        , mp.MovimientoProgramadoHabilitado as MovimientoProgramadoHabilitado  "
            + "        , mp.MovimientoProgramadoFechaHabilitado as MovimientoProgramadoFechaHabilitado  "
            + "FROM MovimientoProgramado mp "
            + "INNER JOIN SubCategoria s ON mp.MovimientoProgramadoSubCategoriaId = s.SubCategoriaId "
            + "INNER JOIN Categoria cat ON s.SubCategoriaCategoriaId = cat.CategoriaId "
            + "INNER JOIN Cuenta c ON mp.MovimientoProgramadoCuentaId = c.CuentaId "
            + "INNER JOIN Moneda m ON c.CuentaMonedaId = m.MonedaId "
            + "WHERE MovimientoProgramadoCuentaId = ?";
    // One argument, bound to the account placeholder at the end of the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      // This index points at the currency-symbol alias, so the record's Moneda field gets the
      // symbol of the account's currency.
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaColor");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaIconIsColorful");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoProgramadoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaNombre");
      final int _cursorIndexOfMovimientoProgramadoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaSigno");
      final int _cursorIndexOfMovimientoProgramadoCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaColor");
      final int _cursorIndexOfMovimientoProgramadoCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaColorLight");
      final int _cursorIndexOfMovimientoProgramadoCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaIconIsColorful");
      final int _cursorIndexOfMovimientoProgramadoCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaIcono");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      // The list is sized to the rows that survived all four joins; an account whose rows all fail
      // a join gives an empty list.
      final List<DTMovimientoProgramado> _result = new ArrayList<DTMovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTMovimientoProgramado _item;
        _item = new DTMovimientoProgramado();
        // DTMovimientoProgramado takes the id through a setter, unlike the entity's public field.
        _item.setMovimientoProgramadoId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoId));
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        // The float amount becomes a BigDecimal through Float.toString, so the decimal keeps the
        // digits the float prints: 12.5f gives 12.5 and 0.1f gives 0.1, whereas new
        // BigDecimal(double) would give the long binary expansion of the float.
        _item.setMovimientoProgramadoImporte(new BigDecimal(Float.toString(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto))));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        final String _tmpMovimientoProgramadoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoSubCategoriaNombre)) {
          _tmpMovimientoProgramadoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoProgramadoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoSubCategoriaNombre);
        }
        _item.setMovimientoProgramadoSubCategoriaNombre(_tmpMovimientoProgramadoSubCategoriaNombre);
        final String _tmpMovimientoProgramadoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoSubCategoriaColor)) {
          _tmpMovimientoProgramadoSubCategoriaColor = null;
        } else {
          _tmpMovimientoProgramadoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoProgramadoSubCategoriaColor);
        }
        _item.setMovimientoProgramadoSubCategoriaColor(_tmpMovimientoProgramadoSubCategoriaColor);
        final String _tmpMovimientoProgramadoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoSubCategoriaColorLight)) {
          _tmpMovimientoProgramadoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoProgramadoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoProgramadoSubCategoriaColorLight);
        }
        _item.setMovimientoProgramadoSubCategoriaColorLight(_tmpMovimientoProgramadoSubCategoriaColorLight);
        final boolean _tmpMovimientoProgramadoSubCategoriaIconIsColorful;
        final int _tmp_1;
        // The subcategory's colourful-icon flag is a 0/1 integer like the enabled flag, and any
        // nonzero value means true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaIconIsColorful);
        _tmpMovimientoProgramadoSubCategoriaIconIsColorful = _tmp_1 != 0;
        _item.setMovimientoProgramadoSubCategoriaIconIsColorful(_tmpMovimientoProgramadoSubCategoriaIconIsColorful);
        final String _tmpMovimientoProgramadoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoSubCategoriaIcono)) {
          _tmpMovimientoProgramadoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoProgramadoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoProgramadoSubCategoriaIcono);
        }
        _item.setMovimientoProgramadoSubCategoriaIcono(_tmpMovimientoProgramadoSubCategoriaIcono);
        // The category id comes from Categoria through the subcategory join, not from a column of
        // the movement row.
        _item.setMovimientoProgramadoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCategoriaId));
        final String _tmpMovimientoProgramadoCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCategoriaNombre)) {
          _tmpMovimientoProgramadoCategoriaNombre = null;
        } else {
          _tmpMovimientoProgramadoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoCategoriaNombre);
        }
        _item.setMovimientoProgramadoCategoriaNombre(_tmpMovimientoProgramadoCategoriaNombre);
        // The category's own sign is carried separately from the movement's Signo read above. Both
        // are returned, and nothing here checks that they agree.
        _item.setMovimientoProgramadoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCategoriaSigno));
        final String _tmpMovimientoProgramadoCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCategoriaColor)) {
          _tmpMovimientoProgramadoCategoriaColor = null;
        } else {
          _tmpMovimientoProgramadoCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoProgramadoCategoriaColor);
        }
        _item.setMovimientoProgramadoCategoriaColor(_tmpMovimientoProgramadoCategoriaColor);
        final String _tmpMovimientoProgramadoCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCategoriaColorLight)) {
          _tmpMovimientoProgramadoCategoriaColorLight = null;
        } else {
          _tmpMovimientoProgramadoCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoProgramadoCategoriaColorLight);
        }
        _item.setMovimientoProgramadoCategoriaColorLight(_tmpMovimientoProgramadoCategoriaColorLight);
        final boolean _tmpMovimientoProgramadoCategoriaIconIsColorful;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoCategoriaIconIsColorful);
        _tmpMovimientoProgramadoCategoriaIconIsColorful = _tmp_2 != 0;
        _item.setMovimientoProgramadoCategoriaIconIsColorful(_tmpMovimientoProgramadoCategoriaIconIsColorful);
        final String _tmpMovimientoProgramadoCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCategoriaIcono)) {
          _tmpMovimientoProgramadoCategoriaIcono = null;
        } else {
          _tmpMovimientoProgramadoCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoProgramadoCategoriaIcono);
        }
        _item.setMovimientoProgramadoCategoriaIcono(_tmpMovimientoProgramadoCategoriaIcono);
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_3));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_4 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds export records for every scheduled movement, adding its account name, subcategory name,
   * and category id and name. Three inner joins apply, so a row whose subcategory, category or
   * account is missing is left out of the export. No argument is bound.
   */
  @Override
  public List<DTExportMovimientoProgramado> getAllMovimientosProgramados() {
    // There is no Moneda join here, unlike in getAllDTMPByCuenta: the currency value is the row's
    // own MovimientoProgramadoMoneda column. The account name takes the place of the colour and
    // icon fields carried by the display records.
    final String _sql = "SELECT mp.MovimientoProgramadoId as MovimientoProgramadoId  "
            + "        , mp.MovimientoProgramadoNombre as MovimientoProgramadoNombre  "
            + "        , mp.MovimientoProgramadoDescripcion as MovimientoProgramadoDescripcion  "
            + "        , mp.MovimientoProgramadoMonto as MovimientoProgramadoMonto  "
            + "        , mp.MovimientoProgramadoSigno as MovimientoProgramadoSigno  "
            + "        , mp.MovimientoProgramadoMoneda as MovimientoProgramadoMoneda  "
            + "        , mp.MovimientoProgramadoFechaCreacion as MovimientoProgramadoFechaCreacion  "
            + "        , mp.MovimientoProgramadoCuentaId as MovimientoProgramadoCuentaId  "
            + "        , c.CuentaNombre as MovimientoProgramadoCuentaNombre  "
            + "        , mp.MovimientoProgramadoSubCategoriaId as MovimientoProgramadoSubCategoriaId  "
            + "        , s.SubCategoriaNombre as MovimientoProgramadoSubCategoriaNombre  "
            + "        , cat.CategoriaId as MovimientoProgramadoCategoriaId  "
            + "        , cat.CategoriaNombre as MovimientoProgramadoCategoriaNombre  "
            + "        , mp.MovimientoProgramadoFrecuencia as MovimientoProgramadoFrecuencia  "
            + "        , mp.MovimientoProgramadoAnio as MovimientoProgramadoAnio  "
            + "        , mp.MovimientoProgramadoMes as MovimientoProgramadoMes  "
            + "        , mp.MovimientoProgramadoDia as MovimientoProgramadoDia  "
            + "        , mp.MovimientoProgramadoDiaSemana as MovimientoProgramadoDiaSemana  "
            + "        , mp.MovimientoProgramadoFin as MovimientoProgramadoFin  "
            + "        , mp.MovimientoProgramadoAnioFin as MovimientoProgramadoAnioFin  "
            + "        , mp.MovimientoProgramadoMesFin as MovimientoProgramadoMesFin  "
            + "        , mp.MovimientoProgramadoDiaFin as MovimientoProgramadoDiaFin  "
            + "        , mp.MovimientoProgramadoHabilitado as MovimientoProgramadoHabilitado  "
            + "        , mp.MovimientoProgramadoFechaHabilitado as MovimientoProgramadoFechaHabilitado  "
            + "FROM MovimientoProgramado mp "
            + "INNER JOIN SubCategoria s ON mp.MovimientoProgramadoSubCategoriaId = s.SubCategoriaId "
            + "INNER JOIN Categoria cat ON s.SubCategoriaCategoriaId = cat.CategoriaId "
            + "INNER JOIN Cuenta c ON mp.MovimientoProgramadoCuentaId = c.CuentaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      final int _cursorIndexOfMovimientoProgramadoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoNombre");
      final int _cursorIndexOfMovimientoProgramadoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDescripcion");
      final int _cursorIndexOfMovimientoProgramadoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMonto");
      final int _cursorIndexOfMovimientoProgramadoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSigno");
      final int _cursorIndexOfMovimientoProgramadoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMoneda");
      final int _cursorIndexOfMovimientoProgramadoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaCreacion");
      final int _cursorIndexOfMovimientoProgramadoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaId");
      // The account-name lookup relies on the CuentaNombre alias in the SQL; renaming one without
      // the other makes this throw.
      final int _cursorIndexOfMovimientoProgramadoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCuentaNombre");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoProgramadoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaId");
      final int _cursorIndexOfMovimientoProgramadoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoCategoriaNombre");
      final int _cursorIndexOfMovimientoProgramadoFrecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFrecuencia");
      final int _cursorIndexOfMovimientoProgramadoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnio");
      final int _cursorIndexOfMovimientoProgramadoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMes");
      final int _cursorIndexOfMovimientoProgramadoDia = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDia");
      final int _cursorIndexOfMovimientoProgramadoDiaSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaSemana");
      final int _cursorIndexOfMovimientoProgramadoFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFin");
      final int _cursorIndexOfMovimientoProgramadoAnioFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoAnioFin");
      final int _cursorIndexOfMovimientoProgramadoMesFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoMesFin");
      final int _cursorIndexOfMovimientoProgramadoDiaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoDiaFin");
      final int _cursorIndexOfMovimientoProgramadoHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoHabilitado");
      final int _cursorIndexOfMovimientoProgramadoFechaHabilitado = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFechaHabilitado");
      final List<DTExportMovimientoProgramado> _result = new ArrayList<DTExportMovimientoProgramado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportMovimientoProgramado _item;
        _item = new DTExportMovimientoProgramado();
        _item.setMovimientoProgramadoId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoId));
        final String _tmpMovimientoProgramadoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoNombre)) {
          _tmpMovimientoProgramadoNombre = null;
        } else {
          _tmpMovimientoProgramadoNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoNombre);
        }
        _item.setMovimientoProgramadoNombre(_tmpMovimientoProgramadoNombre);
        final String _tmpMovimientoProgramadoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoDescripcion)) {
          _tmpMovimientoProgramadoDescripcion = null;
        } else {
          _tmpMovimientoProgramadoDescripcion = _cursor.getString(_cursorIndexOfMovimientoProgramadoDescripcion);
        }
        _item.setMovimientoProgramadoDescripcion(_tmpMovimientoProgramadoDescripcion);
        // Uses the same Float.toString route to BigDecimal as getAllDTMPByCuenta, so exported
        // amounts carry the float's printed digits.
        _item.setMovimientoProgramadoImporte(new BigDecimal(Float.toString(_cursor.getFloat(_cursorIndexOfMovimientoProgramadoMonto))));
        _item.setMovimientoProgramadoSigno(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSigno));
        final String _tmpMovimientoProgramadoMoneda;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoMoneda)) {
          _tmpMovimientoProgramadoMoneda = null;
        } else {
          _tmpMovimientoProgramadoMoneda = _cursor.getString(_cursorIndexOfMovimientoProgramadoMoneda);
        }
        _item.setMovimientoProgramadoMoneda(_tmpMovimientoProgramadoMoneda);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaCreacion);
        }
        _item.setMovimientoProgramadoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setMovimientoProgramadoCuentaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCuentaId));
        final String _tmpMovimientoProgramadoCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCuentaNombre)) {
          _tmpMovimientoProgramadoCuentaNombre = null;
        } else {
          _tmpMovimientoProgramadoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoCuentaNombre);
        }
        _item.setMovimientoProgramadoCuentaNombre(_tmpMovimientoProgramadoCuentaNombre);
        _item.setMovimientoProgramadoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoSubCategoriaId));
        final String _tmpMovimientoProgramadoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoSubCategoriaNombre)) {
          _tmpMovimientoProgramadoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoProgramadoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoSubCategoriaNombre);
        }
        _item.setMovimientoProgramadoSubCategoriaNombre(_tmpMovimientoProgramadoSubCategoriaNombre);
        _item.setMovimientoProgramadoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoCategoriaId));
        final String _tmpMovimientoProgramadoCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoCategoriaNombre)) {
          _tmpMovimientoProgramadoCategoriaNombre = null;
        } else {
          _tmpMovimientoProgramadoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoProgramadoCategoriaNombre);
        }
        _item.setMovimientoProgramadoCategoriaNombre(_tmpMovimientoProgramadoCategoriaNombre);
        _item.setMovimientoProgramadoFrecuencia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoFrecuencia));
        _item.setMovimientoProgramadoAnio(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnio));
        _item.setMovimientoProgramadoMes(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMes));
        _item.setMovimientoProgramadoDia(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDia));
        _item.setMovimientoProgramadoDiaSemana(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaSemana));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFin);
        }
        _item.setMovimientoProgramadoFin(Converters.fromTimestamp(_tmp_1));
        _item.setMovimientoProgramadoAnioFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoAnioFin));
        _item.setMovimientoProgramadoMesFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoMesFin));
        _item.setMovimientoProgramadoDiaFin(_cursor.getInt(_cursorIndexOfMovimientoProgramadoDiaFin));
        final boolean _tmpMovimientoProgramadoHabilitado;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoProgramadoHabilitado);
        _tmpMovimientoProgramadoHabilitado = _tmp_2 != 0;
        _item.setMovimientoProgramadoHabilitado(_tmpMovimientoProgramadoHabilitado);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFechaHabilitado)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoProgramadoFechaHabilitado);
        }
        _item.setMovimientoProgramadoFechaHabilitado(Converters.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each link between a scheduled movement and a tag, one row per link: a movement with
   * three tags yields three records and one with none yields nothing. Each record pairs the tag's
   * id, name and colour with the movement's id.
   */
  @Override
  public List<DTExportEtiqueta> getMovimientosEtiquetaExport() {
    // MovimientoId is the constant 0 in every row, so these records name only a scheduled
    // movement. The join goes through MovimientoProgEtiqueta, where MovEtiquetaMovProgId holds the
    // movement id and MovimientoProgEtiquetaId holds the tag id.
    final String _sql = "SELECT e.EtiquetaId as EtiquetaId, e.EtiquetaNombre as EtiquetaNombre, e.EtiquetaColor as EtiquetaColor, 0 as MovimientoId, mov.MovimientoProgramadoId as MovimientoProgramadoId FROM MovimientoProgramado mov INNER JOIN MovimientoProgEtiqueta me ON mov.MovimientoProgramadoId = me.MovEtiquetaMovProgId INNER JOIN Etiqueta e ON e.EtiquetaId = me.MovimientoProgEtiquetaId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEtiquetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
      final int _cursorIndexOfEtiquetaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
      final int _cursorIndexOfEtiquetaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
      // The constant column still needs a name in the result, which the SQL gives it by aliasing 0
      // as MovimientoId; without that alias this lookup would throw.
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoId");
      // The list is sized to the number of links found; with no tagged scheduled movements it
      // stays empty.
      final List<DTExportEtiqueta> _result = new ArrayList<DTExportEtiqueta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportEtiqueta _item;
        _item = new DTExportEtiqueta();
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
        _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
        _item.setMovimientoProgramadoId(_cursor.getInt(_cursorIndexOfMovimientoProgramadoId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to supply at runtime. Converters is only called through
   * static methods in this class, so no instance is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
