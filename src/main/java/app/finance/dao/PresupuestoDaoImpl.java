/*
 * Implements the budget data access interface on top of a Room database. Each write method runs
 * one adapter call or one pooled statement inside its own transaction on the shared handle. Each
 * read method binds its arguments to a pooled query, walks the resulting cursor and copies columns
 * into PresupuestoRow, DTPresupuesto, DTPresupuestoGrupo or DTExportPresupuesto objects. The
 * constructor fills every statement holder and adapter once; later calls borrow them through
 * acquire and release or hand rows to them. Lookups that return a single row object give null when
 * nothing matches, and list queries give an empty list. Three methods return LiveData that reruns
 * its query whenever one of the tables it lists changes.
 */
package app.finance.dao;

import java.math.BigDecimal;
import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.LiveData;
import statements.FSIdUpdateStatement;

/**
 * Every field is final and set once in the constructor. The methods keep no other state between
 * calls, so a call's outcome depends only on its arguments and the database contents.
 */
public final class PresupuestoDaoImpl implements PresupuestoDao {
  /**
   * Every method goes through this handle: transactions, query execution and the invalidation
   * tracker behind the LiveData results all come from it.
   */
  public final FinanzasDataBase_Impl __db;

  /**
   * Used only by insertPresupuesto, which returns the id that insertAndReturnId reports.
   */
  public final MovimientoPresupuestoInsertAdapter __insertionAdapterOfPresupuestoRow;

  /**
   * Called only from replacePresupuesto, which passes its row to handle inside a transaction.
   */
  public final MovimientoPresupuestoDeleteAdapter __updateAdapterOfPresupuestoRow;

  /**
   * Called only from updatePresupuesto, which passes its row to handle inside a transaction.
   */
  public final PresupuestoUpdateAdapter __deletionAdapterOfPresupuestoRow;

  /**
   * Statement holder for deletePresupuesto; its single placeholder receives the budget id.
   */
  public final EntityDeleteStatement __preparedStmtOfDeletePresupuesto;

  /**
   * Statement holder for deletePresupuestosByPeriod; its single placeholder receives the periodo
   * argument.
   */
  public final PresupuestoEstadoFsStatement __preparedStmtOfDeletePresupuestosByPeriod;

  /**
   * Holder for deactivatePresupuesto. Its statement takes two arguments: the fixed value 2 in the
   * first placeholder and the budget id in the second.
   */
  public final PresupuestoEstadoIdStatement __preparedStmtOfDeactivatePresupuesto;

  /**
   * Holder for setPresupuestoFSId. The first placeholder takes the FSId text or NULL, the second
   * the budget id. Unlike the other holders, this class comes from the statements package.
   */
  public final FSIdUpdateStatement __preparedStmtOfSetPresupuestoFSId;

  /**
   * Statement holder for deletePresupuestosByCuenta; its single placeholder receives the account
   * id.
   */
  public final DeleteByAccountStatementPool __preparedStmtOfDeletePresupuestosByCuenta;

  /**
   * Builds every adapter and statement holder against the same database handle, so the statements
   * they prepare belong to the database whose transactions this class opens. Each integer passed
   * to a constructor is forwarded unchanged.
   */
  public PresupuestoDaoImpl(final FinanzasDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresupuestoRow = new MovimientoPresupuestoInsertAdapter(__db, 1);
    this.__updateAdapterOfPresupuestoRow = new MovimientoPresupuestoDeleteAdapter(__db, 1);
    this.__deletionAdapterOfPresupuestoRow = new PresupuestoUpdateAdapter(__db, 0);
    this.__preparedStmtOfDeletePresupuesto = new EntityDeleteStatement(__db, 2);
    this.__preparedStmtOfDeletePresupuestosByPeriod = new PresupuestoEstadoFsStatement(__db, 0);
    this.__preparedStmtOfDeactivatePresupuesto = new PresupuestoEstadoIdStatement(__db, 0);
    this.__preparedStmtOfSetPresupuestoFSId = new FSIdUpdateStatement(__db, 1);
    // the instance is not kept
    this.__preparedStmtOfDeletePresupuestosByCuenta = new DeleteByAccountStatementPool(__db, 1);
  }

  /**
   * Inserts one row in its own transaction and returns the id from the insertion adapter. If
   * insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in the
   * finally block then closes the transaction without committing it.
   */
  @Override
  public final long insertPresupuesto(final PresupuestoRow presupuestoRow) {
    // Throws when the caller is inside a suspending transaction, before this method opens a
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter call sits inside try so that any exception it raises still reaches
      // endTransaction.
      final long _result = __insertionAdapterOfPresupuestoRow.insertAndReturnId(presupuestoRow);
      // Success must be marked before endTransaction runs. The return inside try still runs the
      // finally block first, so the transaction is ended before the caller receives the id.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Passes the row to the adapter held in __updateAdapterOfPresupuestoRow inside a transaction.
   * The method returns nothing, so the caller cannot see how many rows the adapter touched.
   */
  @Override
  public final void replacePresupuesto(final PresupuestoRow presupuestoRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle is the only database work in this transaction. If it throws,
      // setTransactionSuccessful is skipped and the finally block ends the transaction without
      // committing.
      __updateAdapterOfPresupuestoRow.handle(presupuestoRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Has the same transaction shape as replacePresupuesto but goes through the adapter stored in
   * __deletionAdapterOfPresupuestoRow. The two methods differ only in which adapter receives the
   * row.
   */
  @Override
  public final void updatePresupuesto(final PresupuestoRow presupuestoRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception from handle propagates after endTransaction has run, leaving nothing
      // committed.
      __deletionAdapterOfPresupuestoRow.handle(presupuestoRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the budget with the given id through the pooled statement. The statement is borrowed
   * and bound before the transaction opens. The outer finally hands it back to the holder even
   * when the delete or the commit throws, so the next caller can acquire it again.
   */
  @Override
  public final void deletePresupuesto(final int idPresupuesto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePresupuesto.acquire();
    int _argIndex = 1;
    // SQLite placeholders are numbered from 1, not 0, so the first and only argument goes to index
    // 1.
    _stmt.bindLong(_argIndex, idPresupuesto);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, and that count is discarded
        // here. An id that matches no row completes without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after the inner finally has already ended the transaction, on both the success and
      // the failure paths.
      __preparedStmtOfDeletePresupuesto.release(_stmt);
    }
  }

  /**
   * Runs the period delete as one statement in one transaction, so it commits as a whole or not at
   * all. The outer finally always returns the statement to its holder.
   */
  @Override
  public final void deletePresupuestosByPeriod(final int periodo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePresupuestosByPeriod.acquire();
    int _argIndex = 1;
    // periodo is widened from int to long for bindLong, and no range check is made, so any value
    // reaches the SQL as given.
    _stmt.bindLong(_argIndex, periodo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePresupuestosByPeriod.release(_stmt);
    }
  }

  /**
   * Unlike the other writes, binds a constant as well as the caller's id: 2 goes to placeholder 1
   * and idPresupuesto to placeholder 2. The order of these two binds must follow the placeholder
   * order in the holder's SQL. For example, deactivatePresupuesto(15) executes with arguments (2,
   * 15).
   */
  @Override
  public final void deactivatePresupuesto(final int idPresupuesto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivatePresupuesto.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 2);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idPresupuesto);
    try {
      __db.beginTransaction();
      try {
        // The same acquire, bind, transaction and release order as the deletes applies. Only the
        // number of bound values differs.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeactivatePresupuesto.release(_stmt);
    }
  }

  /**
   * Stores or clears the FSId of one budget. A null fsid is bound with bindNull, so the column
   * becomes SQL NULL, which is the condition getPresupuestosWithoutFSId selects on. Any non-null
   * string is stored as text and takes the row out of that list.
   */
  @Override
  public final void setPresupuestoFSId(final int idPresupuesto, final String fsid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPresupuestoFSId.acquire();
    int _argIndex = 1;
    // bindString is not given a null value; the null case takes this separate branch instead.
    if (fsid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fsid);
    }
    _argIndex = 2;
    // The budget id fills the second placeholder, after the FSId value.
    _stmt.bindLong(_argIndex, idPresupuesto);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPresupuestoFSId.release(_stmt);
    }
  }

  /**
   * Removes the budgets tied to one account. It uses the same acquire, bind, transaction and
   * release order as the other single-argument deletes.
   */
  @Override
  public final void deletePresupuestosByCuenta(final int idCuenta) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePresupuestosByCuenta.acquire();
    int _argIndex = 1;
    // The account id is the only bound value; executeUpdateDelete then removes every row the
    // holder's SQL matches for it.
    _stmt.bindLong(_argIndex, idCuenta);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePresupuestosByCuenta.release(_stmt);
    }
  }

  /**
   * Looks up one row for a month, year and account; the SQL itself restricts it to
   * PresupuestoGranularidad = 2. Arguments are bound in SQL order (mes, anio, CuentaId), which
   * differs from findPresupuestoDetail's order (anio, mes, idCuenta). For example,
   * findPresupuesto(4, 9, 7) binds 4 to PresupuesotMes, 9 to PresupuestoAnio and 7 to
   * PresupuestoCuenta.
   */
  @Override
  public final PresupuestoRow findPresupuesto(final int mes, final int anio, final int CuentaId) {
    // The month column is named PresupuesotMes. Both the WHERE clause and the index lookup below
    // use that exact name, and getColumnIndexOrThrow throws if a name does not match a result
    // column.
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuesotMes = ? AND PresupuestoAnio = ? AND PresupuestoGranularidad = 2  AND PresupuestoCuenta = ? LIMIT 1";
    // Borrows a pooled query object with room for three arguments. It goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mes);
    _argIndex = 2;
    _statement.bindLong(_argIndex, anio);
    _argIndex = 3;
    _statement.bindLong(_argIndex, CuentaId);
    // The suspending-transaction check runs before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the bound query on __db and returns a cursor positioned before the first
    // row. moveToFirst or moveToNext must be called before any value is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are resolved by name once per call, so the mapping below does not depend on the
      // column order that SELECT * produces.
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final PresupuestoRow _result;
      // LIMIT 1 leaves at most one row. When moveToFirst returns false there was no match, and the
      // method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = new PresupuestoRow();
        // Integer columns go straight into primitive fields through getInt. Text and date columns
        // are tested with isNull first, so SQL NULL becomes Java null instead of a converted
        // value.
        _result.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        // Dates are stored as numbers. The value is read as a boxed Long, which is null when the
        // column is NULL, and Converters.fromTimestamp turns it into the Date field.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _result.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        // PresupuestoFecha follows the same Long-then-converter path as the creation date.
        _result.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _result.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _result.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _result.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.presupuestoFSId = _tmpPresupuestoFSId;
        // The state column is copied as a plain int. This method applies no filter on it, so rows
        // in any state can be returned.
        _result.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        // The last-updated timestamp follows the same Long-then-converter path as the other dates.
        _result.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool. Both steps run whether
      // the mapping succeeds or getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Yearly counterpart of findPresupuesto: it matches year and account with
   * PresupuestoGranularidad = 1 and ignores the month, though the month column is still copied
   * into the row. Returns null when no such row exists.
   */
  @Override
  public final PresupuestoRow findPresupuestoRowByCuenta(final int anio, final int idCuenta) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoAnio = ? AND PresupuestoGranularidad = 1 AND PresupuestoCuenta = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, anio);
    _argIndex = 2;
    // Account id goes to the second placeholder, after the year, following the SQL's order.
    _statement.bindLong(_argIndex, idCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final PresupuestoRow _result;
      // When several rows match, only the first one SQLite returns is kept, and no ORDER BY fixes
      // which one that is.
      if (_cursor.moveToFirst()) {
        _result = new PresupuestoRow();
        _result.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _result.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _result.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _result.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _result.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _result.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.presupuestoFSId = _tmpPresupuestoFSId;
        _result.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _result.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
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
   * Finds a budget by its FSId. A null argument is bound as NULL, and PresupuestoFSId = NULL is
   * never true in SQL, so findPresupuestoByFSId(null) returns null even when rows with a NULL FSId
   * exist. getPresupuestosWithoutFSId is the query that uses IS NULL.
   */
  @Override
  public final PresupuestoRow findPresupuestoByFSId(final String FSId) {
    // There is no LIMIT here. If two rows share an FSId, the cursor holds both and only the first
    // one is mapped.
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoFSId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (FSId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FSId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final PresupuestoRow _result;
      // A cursor with no rows means no budget carries that FSId, and null is returned.
      if (_cursor.moveToFirst()) {
        _result = new PresupuestoRow();
        _result.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _result.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _result.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _result.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _result.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _result.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.presupuestoFSId = _tmpPresupuestoFSId;
        _result.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _result.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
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
   * Maps one budget into a DTPresupuesto. The SQL adds three aliased columns so that every name
   * the mapping looks up is in the result. PresupuestoCuenta is repeated as PresupuestoCuentaId,
   * and the currency symbol and account FSId are filled with constant text instead of being joined
   * from other tables, unlike findPresupuestoDetail.
   */
  @Override
  public final DTPresupuesto getPresupuestoById(final int idPresupuesto) {
    final String _sql = "SELECT *, PresupuestoCuenta as PresupuestoCuentaId,'' as PresupuestoMonedaSimbolo, '' as PresupuestoCuentaFSId FROM Presupuesto WHERE PresupuestoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPresupuesto);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      // These three indices point at the aliased columns. Removing an alias from the SQL makes
      // getColumnIndexOrThrow throw here.
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaId");
      final int _cursorIndexOfPresupuestoMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoMonedaSimbolo");
      final int _cursorIndexOfPresupuestoCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaFSId");
      final DTPresupuesto _result;
      // PresupuestoId is the lookup key, so at most one row is expected. The method returns null
      // when the id is unknown.
      if (_cursor.moveToFirst()) {
        _result = new DTPresupuesto();
        _result.setPresupuestoId(_cursor.getInt(_cursorIndexOfPresupuestoId));
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.setPresupuestoDescripcion(_tmpPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.setPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        _result.setPresupuestoGranularidad(_cursor.getInt(_cursorIndexOfPresupuestoGranularidad));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _result.setPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        _result.setPresupuestoAnio(_cursor.getInt(_cursorIndexOfPresupuestoAnio));
        // The month setter keeps the column's spelling, setPresupuesotMes.
        _result.setPresupuesotMes(_cursor.getInt(_cursorIndexOfPresupuestoMes));
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.setPresupuestoFSId(_tmpPresupuestoFSId);
        _result.setPresupuestoEstado(_cursor.getInt(_cursorIndexOfPresupuestoEstado));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _result.setPresupuestoFechaActualizado(Converters.fromTimestamp(_tmp_2));
        // The account id comes from the PresupuestoCuentaId alias rather than from the raw
        // PresupuestoCuenta column.
        _result.setPresupuestoCuentaId(_cursor.getInt(_cursorIndexOfPresupuestoCuentaId));
        final String _tmpPresupuestoMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfPresupuestoMonedaSimbolo)) {
          _tmpPresupuestoMonedaSimbolo = null;
        } else {
          _tmpPresupuestoMonedaSimbolo = _cursor.getString(_cursorIndexOfPresupuestoMonedaSimbolo);
        }
        _result.setPresupuestoMonedaSimbolo(_tmpPresupuestoMonedaSimbolo);
        final String _tmpPresupuestoCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoCuentaFSId)) {
          _tmpPresupuestoCuentaFSId = null;
        } else {
          _tmpPresupuestoCuentaFSId = _cursor.getString(_cursorIndexOfPresupuestoCuentaFSId);
        }
        _result.setPresupuestoCuentaFSId(_tmpPresupuestoCuentaFSId);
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
   * Returns every budget that has a matching account, as DTPresupuesto objects, with the account's
   * CuentaFSId joined in as PresupuestoCuentaFSId. Because the join is INNER, a budget whose
   * PresupuestoCuenta points at no Cuenta row is left out, so the list can be shorter than
   * countPresupuestos.
   */
  @Override
  public final ArrayList getAllPresupuestos() {
    // SELECT * here also returns the Cuenta columns, but the mapping reads only the columns it
    // looks up by name. The lowercase presupuesto names the same table as Presupuesto, because
    // SQLite table names ignore case.
    final String _sql = "SELECT *, PresupuestoCuenta as PresupuestoCuentaId, '' as PresupuestoMonedaSimbolo, cuenta.CuentaFSId as PresupuestoCuentaFSId  FROM presupuesto p INNER JOIN Cuenta cuenta ON cuenta.CuentaId = p.PresupuestoCuenta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaId");
      final int _cursorIndexOfPresupuestoMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoMonedaSimbolo");
      final int _cursorIndexOfPresupuestoCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaFSId");
      // getCount only presizes the list. An empty result gives an empty list, never null.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTPresupuesto _item;
        _item = new DTPresupuesto();
        // A new DTPresupuesto is built for each row and none is reused across iterations, so
        // callers can keep list items independently.
        _item.setPresupuestoId(_cursor.getInt(_cursorIndexOfPresupuestoId));
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _item.setPresupuestoDescripcion(_tmpPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _item.setPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setPresupuestoGranularidad(_cursor.getInt(_cursorIndexOfPresupuestoGranularidad));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _item.setPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        _item.setPresupuestoAnio(_cursor.getInt(_cursorIndexOfPresupuestoAnio));
        _item.setPresupuesotMes(_cursor.getInt(_cursorIndexOfPresupuestoMes));
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _item.setPresupuestoFSId(_tmpPresupuestoFSId);
        _item.setPresupuestoEstado(_cursor.getInt(_cursorIndexOfPresupuestoEstado));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _item.setPresupuestoFechaActualizado(Converters.fromTimestamp(_tmp_2));
        _item.setPresupuestoCuentaId(_cursor.getInt(_cursorIndexOfPresupuestoCuentaId));
        final String _tmpPresupuestoMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfPresupuestoMonedaSimbolo)) {
          _tmpPresupuestoMonedaSimbolo = null;
        } else {
          _tmpPresupuestoMonedaSimbolo = _cursor.getString(_cursorIndexOfPresupuestoMonedaSimbolo);
        }
        _item.setPresupuestoMonedaSimbolo(_tmpPresupuestoMonedaSimbolo);
        final String _tmpPresupuestoCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoCuentaFSId)) {
          _tmpPresupuestoCuentaFSId = null;
        } else {
          _tmpPresupuestoCuentaFSId = _cursor.getString(_cursorIndexOfPresupuestoCuentaFSId);
        }
        // Here the account FSId comes from the join, so it is NULL only when the account's
        // CuentaFSId is NULL.
        _item.setPresupuestoCuentaFSId(_tmpPresupuestoCuentaFSId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same join and mapping as getAllPresupuestos, restricted with IS NULL to budgets that
   * have no FSId yet. Once setPresupuestoFSId gives a row a non-null value, it drops out of this
   * list.
   */
  @Override
  public final ArrayList getPresupuestosWithoutFSId() {
    final String _sql = "SELECT *, PresupuestoCuenta as PresupuestoCuentaId, '' as PresupuestoMonedaSimbolo, cuenta.CuentaFSId as PresupuestoCuentaFSId  FROM presupuesto p INNER JOIN Cuenta cuenta ON cuenta.CuentaId = p.PresupuestoCuenta WHERE PresupuestoFSId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaId");
      final int _cursorIndexOfPresupuestoMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoMonedaSimbolo");
      final int _cursorIndexOfPresupuestoCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaFSId");
      // When every budget already has an FSId, the cursor is empty and the loop is skipped,
      // returning an empty list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTPresupuesto _item;
        _item = new DTPresupuesto();
        _item.setPresupuestoId(_cursor.getInt(_cursorIndexOfPresupuestoId));
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _item.setPresupuestoDescripcion(_tmpPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _item.setPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        _item.setPresupuestoGranularidad(_cursor.getInt(_cursorIndexOfPresupuestoGranularidad));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _item.setPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        _item.setPresupuestoAnio(_cursor.getInt(_cursorIndexOfPresupuestoAnio));
        _item.setPresupuesotMes(_cursor.getInt(_cursorIndexOfPresupuestoMes));
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _item.setPresupuestoFSId(_tmpPresupuestoFSId);
        _item.setPresupuestoEstado(_cursor.getInt(_cursorIndexOfPresupuestoEstado));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _item.setPresupuestoFechaActualizado(Converters.fromTimestamp(_tmp_2));
        _item.setPresupuestoCuentaId(_cursor.getInt(_cursorIndexOfPresupuestoCuentaId));
        final String _tmpPresupuestoMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfPresupuestoMonedaSimbolo)) {
          _tmpPresupuestoMonedaSimbolo = null;
        } else {
          _tmpPresupuestoMonedaSimbolo = _cursor.getString(_cursorIndexOfPresupuestoMonedaSimbolo);
        }
        _item.setPresupuestoMonedaSimbolo(_tmpPresupuestoMonedaSimbolo);
        final String _tmpPresupuestoCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoCuentaFSId)) {
          _tmpPresupuestoCuentaFSId = null;
        } else {
          _tmpPresupuestoCuentaFSId = _cursor.getString(_cursorIndexOfPresupuestoCuentaFSId);
        }
        // The account's own FSId is set on the item even though the budget's FSId is null in every
        // row of this list.
        _item.setPresupuestoCuentaFSId(_tmpPresupuestoCuentaFSId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The only filter is PresupuestoCuenta = cuentaId, so rows of every granularity for that account
   * are returned as PresupuestoRow objects, in no defined order.
   */
  @Override
  public final ArrayList findPresupuestosByGranularidad(final int cuentaId) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoCuenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      // The list grows by one entry per matching row; an account with no budgets gives an empty
      // list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PresupuestoRow _item;
        _item = new PresupuestoRow();
        _item.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _item.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _item.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        // Each row keeps its own granularity value, which is the only way callers can tell apart
        // the different granularities mixed in this list.
        _item.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _item.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _item.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _item.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _item.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _item.presupuestoFSId = _tmpPresupuestoFSId;
        _item.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _item.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the account's rows for one granularity, newest PresupuestoFecha first. SQLite treats
   * NULL as smaller than any value, so rows whose PresupuestoFecha is NULL sort last under DESC.
   */
  @Override
  public final ArrayList findPresupuestosByCuenta(final int granularidad, final int cuentaId) {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoGranularidad = ? AND PresupuestoCuenta = ? ORDER BY PresupuestoFecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The granularity goes to the first placeholder and the account to the second, matching the
    // WHERE clause's order.
    _statement.bindLong(_argIndex, granularidad);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PresupuestoRow _item;
        _item = new PresupuestoRow();
        _item.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _item.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _item.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _item.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        // The date read here is the same column the ORDER BY uses, so consecutive items carry
        // non-increasing dates, with null dates at the end.
        _item.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _item.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _item.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _item.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _item.presupuestoFSId = _tmpPresupuestoFSId;
        _item.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _item.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each result row comes from one PresupuestoItem of a group, so a group with two matching items
   * appears twice in the list. Groups with no items never appear, because the item join is INNER.
   */
  @Override
  public final ArrayList findPresupuestosByMes(final int presupuestoId, final int subcategoriaId,
      final int categoriaId) {
    // The WHERE filter is true for every item only when both ids are 0. An id of 0 matches no
    // item on its own, so with subcategoriaId = 0 and categoriaId = 7 only items of category 7
    // match. When both ids are nonzero an item must match the subcategory or the category.
    // Each id fills two placeholders, which is why five values are bound for three
    // parameters.
    final String _sql = "SELECT pg.GrupoId as DTGrupoId,pg.GrupoFSId as DTGrupoFSId, pg.GrupoPresupuestoId as DTPresupuestoId,p.PresupuestoFSId as DTPresupuestoFSId, pg.GrupoDescripcion as DTPresupuestoDescripcion,  pg.PresupuestoImporte as DTPresupuestoMonto, pg.PresupuestoImporte as DTPresupuestoMontoOriginal,0 as DTMonto FROM PresupuestoGrupo pg INNER JOIN Presupuesto p ON pg.GrupoPresupuestoId = p.PresupuestoId INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId LEFT JOIN Categoria cat ON pi.ItemCategoriaId = cat.CategoriaId LEFT JOIN SubCategoria subCat ON pi.ItemSubcategoriaId = subCat.SubCategoriaId WHERE p.PresupuestoId=? AND (pi.ItemSubcategoriaId = NULLIF(?, 0) OR (? = 0 AND ? = 0) OR pi.ItemCategoriaId = NULLIF(?, 0))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bind order follows placeholder order: presupuestoId first, then subcategoriaId twice, then
    // categoriaId twice. With subcategoriaId = 5 and categoriaId = 0, the test becomes
    // ItemSubcategoriaId = 5 OR (5 = 0 AND 0 = 0) OR ItemCategoriaId = NULL, so only items of
    // subcategory 5 pass.
    _statement.bindLong(_argIndex, presupuestoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subcategoriaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subcategoriaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoriaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // No indices are looked up by name here. Values are read by position 0 to 7, which must
      // match the order of the aliased columns in the SELECT.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTPresupuestoGrupo _item;
        _item = new DTPresupuestoGrupo();
        final int _tmpDTGrupoId;
        // The group id is read as a primitive int, which is why it needs no null check.
        _tmpDTGrupoId = _cursor.getInt(0);
        _item.setDTGrupoId(_tmpDTGrupoId);
        final String _tmpDTGrupoFSId;
        if (_cursor.isNull(1)) {
          _tmpDTGrupoFSId = null;
        } else {
          _tmpDTGrupoFSId = _cursor.getString(1);
        }
        _item.setDTGrupoFSId(_tmpDTGrupoFSId);
        final int _tmpDTPresupuestoId;
        _tmpDTPresupuestoId = _cursor.getInt(2);
        _item.setDTPresupuestoId(_tmpDTPresupuestoId);
        final String _tmpDTPresupuestoFSId;
        if (_cursor.isNull(3)) {
          _tmpDTPresupuestoFSId = null;
        } else {
          _tmpDTPresupuestoFSId = _cursor.getString(3);
        }
        _item.setDTPresupuestoFSId(_tmpDTPresupuestoFSId);
        final String _tmpDTPresupuestoDescripcion;
        if (_cursor.isNull(4)) {
          _tmpDTPresupuestoDescripcion = null;
        } else {
          _tmpDTPresupuestoDescripcion = _cursor.getString(4);
        }
        _item.setDTPresupuestoDescripcion(_tmpDTPresupuestoDescripcion);
        // PresupuestoImporte is read as text and passed to Converters.toBigDecimal. A NULL amount
        // passes null to that converter.
        final BigDecimal _tmp;
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        _tmp = Converters.toBigDecimal(_tmp_1);
        _item.setDTPresupuestoMonto(_tmp);
        // The original amount reads the same stored column as the amount itself, so both fields
        // start from the same value.
        final BigDecimal _tmp_2;
        final String _tmp_3;
        if (_cursor.isNull(6)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(6);
        }
        _tmp_2 = Converters.toBigDecimal(_tmp_3);
        _item.setDTPresupuestoMontoOriginal(_tmp_2);
        // DTMonto comes from the literal 0 in the SELECT and is read as text like the amounts.
        // Every group in the list therefore gets the same converted value, regardless of its
        // stored amounts.
        final BigDecimal _tmp_4;
        final String _tmp_5;
        if (_cursor.isNull(7)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(7);
        }
        _tmp_4 = Converters.toBigDecimal(_tmp_5);
        _item.setDTMonto(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Computes MIN(PresupuestoFecha) over the rows of the given granularity, so the result is the
   * earliest date among them. MIN ignores NULL dates.
   */
  @Override
  public final Date getPresupuestoFechaActualizado(final int granularidad) {
    final String _sql = "SELECT MIN(PresupuestoFecha) FROM Presupuesto WHERE PresupuestoGranularidad = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, granularidad);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Date _result;
      // An aggregate without GROUP BY always yields one row, so this branch is the normal path.
      // When no row has that granularity, the MIN value is NULL and fromTimestamp receives null.
      if (_cursor.moveToFirst()) {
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

  /**
   * Counts all budgets with no filter, including those whose account is missing. count(*) always
   * yields one row, so the 0 fallback covers only a cursor with no rows.
   */
  @Override
  public final int countPresupuestos() {
    final String _sql = "SELECT count(*) FROM presupuesto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Builds the same query as getPresupuestoById but returns LiveData instead of running it. The
   * bound query is handed to DetailObservingRunnable rather than released, because the LiveData
   * reruns it each time the Presupuesto table is invalidated. Only that table is listed, since the
   * SQL reads no other.
   */
  @Override
  public final LiveData getPresupuestoLiveData(final int idPresupuesto) {
    final String _sql = "SELECT *, PresupuestoCuenta as PresupuestoCuentaId,'' as PresupuestoMonedaSimbolo, '' as PresupuestoCuentaFSId FROM Presupuesto WHERE PresupuestoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPresupuesto);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Presupuesto"}, new DetailObservingRunnable(this, _statement));
  }

  /**
   * Observable list for one granularity and account, newest first, with the currency symbol taken
   * from Moneda through the account. Cuenta and Moneda are listed alongside Presupuesto, so a
   * change to an account's currency or FSId also refreshes the value. Dropping a table from the
   * array would leave the LiveData unrefreshed after writes to that table.
   */
  @Override
  public final LiveData getPresupuestoLiveDataByCuenta(final int granularidad, final int cuentaId) {
    final String _sql = "SELECT p.*,PresupuestoCuenta as PresupuestoCuentaId, m.MonedaSimbolo as PresupuestoMonedaSimbolo, cuenta.CuentaFSId as PresupuestoCuentaFSId FROM Presupuesto p INNER JOIN Cuenta cuenta ON cuenta.CuentaId = p.PresupuestoCuenta INNER JOIN Moneda m ON cuenta.CuentaMonedaId = m.MonedaId WHERE PresupuestoGranularidad = ? AND PresupuestoCuenta = ? ORDER BY PresupuestoFecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The arguments are bound once here. Every rerun triggered by an invalidation reuses these
    // same values.
    _statement.bindLong(_argIndex, granularidad);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuentaId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Presupuesto","Cuenta","Moneda"}, new ObservingRunnable(this, _statement, 1));
  }

  /**
   * Runs once and returns a plain list, not LiveData. The constant 1 is bound as a parameter, and
   * only rows whose PresupuestoEstado equals it are returned.
   */
  @Override
  public final ArrayList getPresupuestosLiveAll() {
    final String _sql = "SELECT * FROM Presupuesto WHERE PresupuestoEstado = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The state value travels as a bound argument rather than as a literal in the SQL text.
    _statement.bindLong(_argIndex, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuenta");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PresupuestoRow _item;
        _item = new PresupuestoRow();
        _item.presupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _item.presupuestoDescripcion = _tmpPresupuestoDescripcion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _item.presupuestoFechaCreacion = Converters.fromTimestamp(_tmp);
        _item.presupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _item.presupuestoFecha = Converters.fromTimestamp(_tmp_1);
        _item.presupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _item.presupuestoMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _item.presupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _item.presupuestoFSId = _tmpPresupuestoFSId;
        // Every returned row carries the state value bound above, since that was the filter.
        _item.presupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _item.presupuestoFechaActualizado = Converters.fromTimestamp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs once and returns flattened DTExportPresupuesto rows that join each budget to its account,
   * groups, items and their category names. All joins are LEFT, so a budget with no groups still
   * yields one row whose group and item columns are NULL. A budget with two groups of three items
   * each yields six rows.
   */
  @Override
  public final ArrayList getPresupuestosLiveData() {
    // Mixed case such as PI.ItemCategoriaId, p.presupuestoId and Subcategoria still resolves,
    // because SQLite compares identifiers without regard to case. The month alias omits AS, which
    // SQL allows.
    final String _sql = "SELECT c.CuentaId as DTPresupuestoCuentaId, c.CuentaDescripcion as DTPresupuestoCuentaDescripcion, p.PresupuestoId as DTPresupuestoId, p.PresupuestoDescripcion as DTPresupuestoDescripcion, p.PresupuestoFechaCreacion as DTPresupuestoFechaCreacion, p.PresupuestoGranularidad as DTPresupuestoFrecuencia, p.PresupuestoFecha as DTPresupuestoFecha, p.PresupuestoAnio as DTPresupuestoAnio, p.PresupuesotMes DTPresupuesotMes, pg.GrupoId as DTGrupoId, pg.GrupoDescripcion as DTGrupoDescripcion, pg.PresupuestoImporte as DTGrupoMonto, pi.ItemSubcategoriaId as DTGrupoItemSubcategoriaId, s.SubCategoriaNombre as DTGrupoItemSubcategoriaNombre, pi.ItemCategoriaId as DTGrupoItemCategoriaId, cat.CategoriaNombre as DTGrupoItemCategoriaNombre FROM Presupuesto p LEFT JOIN Cuenta c ON c.CuentaId = p.PresupuestoCuenta LEFT JOIN PresupuestoGrupo pg ON p.presupuestoId = pg.GrupoPresupuestoId LEFT JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId LEFT JOIN Subcategoria s ON s.SubCategoriaId = pi.ItemSubcategoriaId LEFT JOIN Categoria cat ON cat.CategoriaId = PI.ItemCategoriaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are read by position 0 to 15 in SELECT order. Inserting a column into the SELECT
      // shifts every later index below.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTExportPresupuesto _item;
        _item = new DTExportPresupuesto();
        final int _tmpDTPresupuestoCuentaId;
        _tmpDTPresupuestoCuentaId = _cursor.getInt(0);
        _item.setDTPresupuestoCuentaId(_tmpDTPresupuestoCuentaId);
        final String _tmpDTPresupuestoCuentaDescripcion;
        if (_cursor.isNull(1)) {
          _tmpDTPresupuestoCuentaDescripcion = null;
        } else {
          _tmpDTPresupuestoCuentaDescripcion = _cursor.getString(1);
        }
        _item.setDTPresupuestoCuentaDescripcion(_tmpDTPresupuestoCuentaDescripcion);
        final int _tmpDTPresupuestoId;
        _tmpDTPresupuestoId = _cursor.getInt(2);
        _item.setDTPresupuestoId(_tmpDTPresupuestoId);
        final String _tmpDTPresupuestoDescripcion;
        if (_cursor.isNull(3)) {
          _tmpDTPresupuestoDescripcion = null;
        } else {
          _tmpDTPresupuestoDescripcion = _cursor.getString(3);
        }
        _item.setDTPresupuestoDescripcion(_tmpDTPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(4);
        }
        _item.setDTPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        final int _tmpDTPresupuestoFrecuencia;
        _tmpDTPresupuestoFrecuencia = _cursor.getInt(5);
        _item.setDTPresupuestoFrecuencia(_tmpDTPresupuestoFrecuencia);
        final Long _tmp_1;
        if (_cursor.isNull(6)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(6);
        }
        _item.setDTPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        final int _tmpDTPresupuestoAnio;
        _tmpDTPresupuestoAnio = _cursor.getInt(7);
        _item.setDTPresupuestoAnio(_tmpDTPresupuestoAnio);
        final int _tmpDTPresupuesotMes;
        _tmpDTPresupuesotMes = _cursor.getInt(8);
        _item.setDTPresupuesotMes(_tmpDTPresupuesotMes);
        // Group id and the item columns come from LEFT joins, so for a budget without groups these
        // positions hold no group data.
        final int _tmpDTGrupoId;
        _tmpDTGrupoId = _cursor.getInt(9);
        _item.setDTGrupoId(_tmpDTGrupoId);
        final String _tmpDTGrupoDescripcion;
        if (_cursor.isNull(10)) {
          _tmpDTGrupoDescripcion = null;
        } else {
          _tmpDTGrupoDescripcion = _cursor.getString(10);
        }
        _item.setDTGrupoDescripcion(_tmpDTGrupoDescripcion);
        // The group amount goes through Converters.toBigDecimal from its text form. For a budget
        // without groups, the value passed is null.
        final BigDecimal _tmp_2;
        final String _tmp_3;
        if (_cursor.isNull(11)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(11);
        }
        _tmp_2 = Converters.toBigDecimal(_tmp_3);
        _item.setDTGrupoMonto(_tmp_2);
        final int _tmpDTGrupoItemSubcategoriaId;
        _tmpDTGrupoItemSubcategoriaId = _cursor.getInt(12);
        _item.setDTGrupoItemSubcategoriaId(_tmpDTGrupoItemSubcategoriaId);
        final String _tmpDTGrupoItemSubcategoriaNombre;
        if (_cursor.isNull(13)) {
          _tmpDTGrupoItemSubcategoriaNombre = null;
        } else {
          _tmpDTGrupoItemSubcategoriaNombre = _cursor.getString(13);
        }
        _item.setDTGrupoItemSubcategoriaNombre(_tmpDTGrupoItemSubcategoriaNombre);
        final int _tmpDTGrupoItemCategoriaId;
        _tmpDTGrupoItemCategoriaId = _cursor.getInt(14);
        _item.setDTGrupoItemCategoriaId(_tmpDTGrupoItemCategoriaId);
        final String _tmpDTGrupoItemCategoriaNombre;
        if (_cursor.isNull(15)) {
          _tmpDTGrupoItemCategoriaNombre = null;
        } else {
          _tmpDTGrupoItemCategoriaNombre = _cursor.getString(15);
        }
        _item.setDTGrupoItemCategoriaNombre(_tmpDTGrupoItemCategoriaNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lookup with PresupuestoGranularidad = 2 that also brings in the account's FSId and its
   * currency symbol through two INNER joins. If the account or its Moneda row is missing, the
   * method returns null even though the budget row exists. Arguments are bound in the order anio,
   * mes, idCuenta to match its WHERE clause.
   */
  @Override
  public final DTPresupuesto findPresupuestoDetail(final int anio, final int mes, final int idCuenta) {
    // p.* limits the star to budget columns, so Cuenta and Moneda contribute only the two aliased
    // values.
    final String _sql = "SELECT p.*,PresupuestoCuenta as PresupuestoCuentaId, m.MonedaSimbolo as PresupuestoMonedaSimbolo, cuenta.CuentaFSId as PresupuestoCuentaFSId FROM Presupuesto p INNER JOIN Cuenta cuenta ON cuenta.CuentaId = p.PresupuestoCuenta INNER JOIN Moneda m ON cuenta.CuentaMonedaId = m.MonedaId WHERE PresupuestoAnio = ? AND PresupuesotMes = ? AND PresupuestoCuenta = ? AND PresupuestoGranularidad = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, anio);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mes);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaId");
      final int _cursorIndexOfPresupuestoMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoMonedaSimbolo");
      final int _cursorIndexOfPresupuestoCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaFSId");
      final DTPresupuesto _result;
      // LIMIT 1 caps the result at one row. No row means no match through both joins, and the
      // method returns null.
      if (_cursor.moveToFirst()) {
        _result = new DTPresupuesto();
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.setPresupuestoDescripcion(_tmpPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.setPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        _result.setPresupuestoGranularidad(_tmpPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _result.setPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _result.setPresupuestoAnio(_tmpPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _result.setPresupuesotMes(_tmpPresupuesotMes);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.setPresupuestoFSId(_tmpPresupuestoFSId);
        final int _tmpPresupuestoEstado;
        _tmpPresupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        _result.setPresupuestoEstado(_tmpPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _result.setPresupuestoFechaActualizado(Converters.fromTimestamp(_tmp_2));
        final int _tmpPresupuestoCuentaId;
        _tmpPresupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        _result.setPresupuestoCuentaId(_tmpPresupuestoCuentaId);
        final String _tmpPresupuestoMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfPresupuestoMonedaSimbolo)) {
          _tmpPresupuestoMonedaSimbolo = null;
        } else {
          // The symbol is real data from the Moneda join here, unlike the constant text that
          // getPresupuestoById and findPresupuestoDetailByCuenta supply.
          _tmpPresupuestoMonedaSimbolo = _cursor.getString(_cursorIndexOfPresupuestoMonedaSimbolo);
        }
        _result.setPresupuestoMonedaSimbolo(_tmpPresupuestoMonedaSimbolo);
        final String _tmpPresupuestoCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoCuentaFSId)) {
          _tmpPresupuestoCuentaFSId = null;
        } else {
          _tmpPresupuestoCuentaFSId = _cursor.getString(_cursorIndexOfPresupuestoCuentaFSId);
        }
        _result.setPresupuestoCuentaFSId(_tmpPresupuestoCuentaFSId);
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
   * Lookup with PresupuestoGranularidad = 1 by year and account, returning DTPresupuesto. It reads
   * the budget table alone, so PresupuestoMonedaSimbolo and PresupuestoCuentaFSId hold constant
   * text rather than the account's values, unlike findPresupuestoDetail.
   */
  @Override
  public final DTPresupuesto findPresupuestoDetailByCuenta(final int anio, final int idCuenta) {
    final String _sql = "SELECT *, PresupuestoCuenta as PresupuestoCuentaId,'' as PresupuestoMonedaSimbolo, '' as PresupuestoCuentaFSId FROM Presupuesto WHERE PresupuestoAnio = ? AND PresupuestoCuenta = ? AND PresupuestoGranularidad = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The year goes to the first placeholder and the account id to the second, matching the WHERE
    // clause.
    _statement.bindLong(_argIndex, anio);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idCuenta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPresupuestoId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoId");
      final int _cursorIndexOfPresupuestoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoDescripcion");
      final int _cursorIndexOfPresupuestoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaCreacion");
      final int _cursorIndexOfPresupuestoGranularidad = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoGranularidad");
      final int _cursorIndexOfPresupuestoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFecha");
      final int _cursorIndexOfPresupuestoAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoAnio");
      final int _cursorIndexOfPresupuestoMes = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuesotMes");
      final int _cursorIndexOfPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFSId");
      final int _cursorIndexOfPresupuestoEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoEstado");
      final int _cursorIndexOfPresupuestoFechaActualizado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoFechaActualizado");
      final int _cursorIndexOfPresupuestoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaId");
      final int _cursorIndexOfPresupuestoMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoMonedaSimbolo");
      final int _cursorIndexOfPresupuestoCuentaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoCuentaFSId");
      final DTPresupuesto _result;
      // A null return means no row matches this year, account and granularity.
      if (_cursor.moveToFirst()) {
        _result = new DTPresupuesto();
        final int _tmpPresupuestoId;
        _tmpPresupuestoId = _cursor.getInt(_cursorIndexOfPresupuestoId);
        _result.setPresupuestoId(_tmpPresupuestoId);
        final String _tmpPresupuestoDescripcion;
        if (_cursor.isNull(_cursorIndexOfPresupuestoDescripcion)) {
          _tmpPresupuestoDescripcion = null;
        } else {
          _tmpPresupuestoDescripcion = _cursor.getString(_cursorIndexOfPresupuestoDescripcion);
        }
        _result.setPresupuestoDescripcion(_tmpPresupuestoDescripcion);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaCreacion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPresupuestoFechaCreacion);
        }
        _result.setPresupuestoFechaCreacion(Converters.fromTimestamp(_tmp));
        final int _tmpPresupuestoGranularidad;
        _tmpPresupuestoGranularidad = _cursor.getInt(_cursorIndexOfPresupuestoGranularidad);
        _result.setPresupuestoGranularidad(_tmpPresupuestoGranularidad);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPresupuestoFecha);
        }
        _result.setPresupuestoFecha(Converters.fromTimestamp(_tmp_1));
        final int _tmpPresupuestoAnio;
        _tmpPresupuestoAnio = _cursor.getInt(_cursorIndexOfPresupuestoAnio);
        _result.setPresupuestoAnio(_tmpPresupuestoAnio);
        final int _tmpPresupuesotMes;
        _tmpPresupuesotMes = _cursor.getInt(_cursorIndexOfPresupuestoMes);
        _result.setPresupuesotMes(_tmpPresupuesotMes);
        final String _tmpPresupuestoFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFSId)) {
          _tmpPresupuestoFSId = null;
        } else {
          _tmpPresupuestoFSId = _cursor.getString(_cursorIndexOfPresupuestoFSId);
        }
        _result.setPresupuestoFSId(_tmpPresupuestoFSId);
        final int _tmpPresupuestoEstado;
        _tmpPresupuestoEstado = _cursor.getInt(_cursorIndexOfPresupuestoEstado);
        _result.setPresupuestoEstado(_tmpPresupuestoEstado);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPresupuestoFechaActualizado)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPresupuestoFechaActualizado);
        }
        _result.setPresupuestoFechaActualizado(Converters.fromTimestamp(_tmp_2));
        final int _tmpPresupuestoCuentaId;
        _tmpPresupuestoCuentaId = _cursor.getInt(_cursorIndexOfPresupuestoCuentaId);
        _result.setPresupuestoCuentaId(_tmpPresupuestoCuentaId);
        final String _tmpPresupuestoMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfPresupuestoMonedaSimbolo)) {
          _tmpPresupuestoMonedaSimbolo = null;
        } else {
          _tmpPresupuestoMonedaSimbolo = _cursor.getString(_cursorIndexOfPresupuestoMonedaSimbolo);
        }
        _result.setPresupuestoMonedaSimbolo(_tmpPresupuestoMonedaSimbolo);
        final String _tmpPresupuestoCuentaFSId;
        if (_cursor.isNull(_cursorIndexOfPresupuestoCuentaFSId)) {
          _tmpPresupuestoCuentaFSId = null;
        } else {
          _tmpPresupuestoCuentaFSId = _cursor.getString(_cursorIndexOfPresupuestoCuentaFSId);
        }
        _result.setPresupuestoCuentaFSId(_tmpPresupuestoCuentaFSId);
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
   * Observable list of one budget's groups, largest PresupuestoImporte first. The groups and their
   * parent budget are both observed, so editing either table reruns the query. Items are not
   * joined, so each group appears once.
   */
  @Override
  public final LiveData getPresupuestoLiveDataById(final int idPresupuesto) {
    final String _sql = "SELECT pg.GrupoId as DTGrupoId,pg.GrupoFSId as DTGrupoFSId, pg.GrupoPresupuestoId as DTPresupuestoId,p.PresupuestoFSId as DTPresupuestoFSId, pg.GrupoDescripcion as DTPresupuestoDescripcion,  pg.PresupuestoImporte as DTPresupuestoMonto, pg.PresupuestoImporte as DTPresupuestoMontoOriginal,0 as DTMonto FROM PresupuestoGrupo pg INNER JOIN Presupuesto p ON pg.GrupoPresupuestoId = p.PresupuestoId WHERE p.PresupuestoId=? ORDER BY pg.PresupuestoImporte DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPresupuesto);
    // The bound query is passed to GroupObservingRunnable along with the trailing 0. The list is
    // recomputed whenever either listed table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PresupuestoGrupo","Presupuesto"}, new GroupObservingRunnable(this, _statement, 0));
  }

  /**
   * Runs the same group query once, without observation, ordered by PresupuestoImporte ascending
   * instead of descending. Its only filter is the budget id passed in, and the order follows
   * SQLite's comparison of the stored column values.
   */
  @Override
  public final ArrayList getPresupuestosByAnio(final int idPresupuesto) {
    final String _sql = "SELECT pg.GrupoId as DTGrupoId, pg.GrupoFSId as DTGrupoFSId, pg.GrupoPresupuestoId as DTPresupuestoId, p.PresupuestoFSId as DTPresupuestoFSId,  pg.GrupoDescripcion as DTPresupuestoDescripcion, pg.PresupuestoImporte as DTPresupuestoMonto, pg.PresupuestoImporte as DTPresupuestoMontoOriginal,0 as DTMonto  FROM PresupuestoGrupo pg  INNER JOIN Presupuesto p  ON pg.GrupoPresupuestoId = p.PresupuestoId  WHERE p.PresupuestoId=? ORDER BY PresupuestoImporte";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPresupuesto);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // An unknown budget id, or a budget with no groups, gives an empty list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTPresupuestoGrupo _item;
        _item = new DTPresupuestoGrupo();
        final int _tmpDTGrupoId;
        _tmpDTGrupoId = _cursor.getInt(0);
        _item.setDTGrupoId(_tmpDTGrupoId);
        final String _tmpDTGrupoFSId;
        if (_cursor.isNull(1)) {
          _tmpDTGrupoFSId = null;
        } else {
          _tmpDTGrupoFSId = _cursor.getString(1);
        }
        _item.setDTGrupoFSId(_tmpDTGrupoFSId);
        final int _tmpDTPresupuestoId;
        _tmpDTPresupuestoId = _cursor.getInt(2);
        _item.setDTPresupuestoId(_tmpDTPresupuestoId);
        final String _tmpDTPresupuestoFSId;
        if (_cursor.isNull(3)) {
          _tmpDTPresupuestoFSId = null;
        } else {
          _tmpDTPresupuestoFSId = _cursor.getString(3);
        }
        _item.setDTPresupuestoFSId(_tmpDTPresupuestoFSId);
        final String _tmpDTPresupuestoDescripcion;
        if (_cursor.isNull(4)) {
          _tmpDTPresupuestoDescripcion = null;
        } else {
          _tmpDTPresupuestoDescripcion = _cursor.getString(4);
        }
        _item.setDTPresupuestoDescripcion(_tmpDTPresupuestoDescripcion);
        final BigDecimal _tmp;
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        // Amounts are converted from text exactly as in findPresupuestosByMes.
        _tmp = Converters.toBigDecimal(_tmp_1);
        _item.setDTPresupuestoMonto(_tmp);
        final BigDecimal _tmp_2;
        final String _tmp_3;
        if (_cursor.isNull(6)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(6);
        }
        _tmp_2 = Converters.toBigDecimal(_tmp_3);
        _item.setDTPresupuestoMontoOriginal(_tmp_2);
        final BigDecimal _tmp_4;
        final String _tmp_5;
        if (_cursor.isNull(7)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(7);
        }
        // DTMonto again comes from the literal 0 column, so every item gets the same converted
        // value.
        _tmp_4 = Converters.toBigDecimal(_tmp_5);
        _item.setDTMonto(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
