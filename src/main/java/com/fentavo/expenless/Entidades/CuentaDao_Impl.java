/*
 * Maps the account table to and from Cuenta, DTCuenta and DTExportCuenta objects through a
 * RoomDatabase. Writes go through three statement adapters built once in the constructor: insert,
 * delete by id, and update by id. Each write runs inside its own transaction, so a failure leaves
 * the database unchanged. Reads follow one pattern: acquire a pooled query, bind any arguments,
 * open a cursor, resolve column indexes once, copy each row into a new object, then close the
 * cursor and release the query in a finally block. The DT and export reads join each account to
 * its currency row to add the currency description.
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

import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The warning suppression covers the raw generic and deprecated library calls used by the adapters
 * and query helpers below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CuentaDao_Impl implements CuentaDao {
  // Shared by every method. It opens transactions and runs the queries, so this class never holds
  // a connection or cursor of its own between calls.
  private final RoomDatabase __db;

  // Builds an INSERT from a Cuenta. Both insertAll and insertCuenta use it, so the column list and
  // bind order are defined once here.
  private final EntityInsertionAdapter<Cuenta> __insertionAdapterOfCuenta;

  // Deletes by primary key only. The delete method passes entities through it, and every field
  // except the id is ignored.
  private final EntityDeletionOrUpdateAdapter<Cuenta> __deletionAdapterOfCuenta;

  // Rewrites the ten mapped columns of the row whose id matches the entity's id. updateCuenta
  // passes entities through it.
  private final EntityDeletionOrUpdateAdapter<Cuenta> __updateAdapterOfCuenta;

  // Builds each adapter against the same database so their statements join whatever transaction
  // the calling method has opened on it.
  public CuentaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 10 in the SQL must line up with the bind indexes in bind below.
    // Adding a column means changing both together.
    this.__insertionAdapterOfCuenta = new EntityInsertionAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a Cuenta whose id was never set does not write
        // a literal 0 key, while an id of 7 is written as 7. CuentaEstado, CuentaOrden and
        // CuentaOcultarSaldo are not taken from the entity; every insert writes 0 into all three.
        // With OR ABORT, a constraint conflict fails the statement and throws.
        return "INSERT OR ABORT INTO `Cuenta` (`CuentaId`,`CuentaNombre`,`CuentaDescripcion`,`CuentaMonedaSimbolo`,`CuentaMonedaId`,`CuentaSaldoInicial`,`CuentaIconoIsColorful`,`CuentaIcono`,`CuentaColor`,`CuentaColorLight`,`CuentaEstado`,`CuentaOrden`,`CuentaOcultarSaldo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,0,0,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        // A primitive id is always bound as a number. The SQL's nullif then decides whether 0
        // becomes NULL.
        stmt.bindLong(1, value.getCuentaId());
        // Each text field is checked for null first, because the statement takes SQL NULL through
        // bindNull rather than through a null string.
        if (value.getCuentaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCuentaNombre());
        }
        if (value.getCuentaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCuentaDescripcion());
        }
        if (value.getCuentaMonedaSimbolo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCuentaMonedaSimbolo());
        }
        stmt.bindLong(5, value.getCuentaMonedaId());
        // The starting balance is bound as a double. A float widens exactly, so the stored value
        // is the float's full binary value.
        stmt.bindDouble(6, value.getCuentaSaldoInicial());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        _tmp = value.isCuentaIconoIsColorful() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCuentaIcono() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCuentaIcono());
        }
        if (value.getCuentaColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCuentaColor());
        }
        if (value.getCuentaColorLight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCuentaColorLight());
        }
      }
    };
    // Because only the id is bound, deleting an entity whose id matches no row changes nothing and
    // raises no error.
    this.__deletionAdapterOfCuenta = new EntityDeletionOrUpdateAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Cuenta` WHERE `CuentaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        // This fills the one placeholder, the id in the WHERE clause.
        stmt.bindLong(1, value.getCuentaId());
      }
    };
    // Binds eleven values: the ten columns, then the id again for the WHERE clause.
    this.__updateAdapterOfCuenta = new EntityDeletionOrUpdateAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        // The three columns that insert fixes at 0 are missing from SET, so an update leaves
        // whatever values they hold. An entity whose id matches no row updates nothing. OR ABORT
        // makes a constraint conflict throw.
        return "UPDATE OR ABORT `Cuenta` SET `CuentaId` = ?,`CuentaNombre` = ?,`CuentaDescripcion` = ?,`CuentaMonedaSimbolo` = ?,`CuentaMonedaId` = ?,`CuentaSaldoInicial` = ?,`CuentaIconoIsColorful` = ?,`CuentaIcono` = ?,`CuentaColor` = ?,`CuentaColorLight` = ? WHERE `CuentaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        // Position 1 rewrites CuentaId with the same value that position 11 matches on, so the key
        // itself stays the same.
        stmt.bindLong(1, value.getCuentaId());
        if (value.getCuentaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCuentaNombre());
        }
        if (value.getCuentaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCuentaDescripcion());
        }
        if (value.getCuentaMonedaSimbolo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCuentaMonedaSimbolo());
        }
        stmt.bindLong(5, value.getCuentaMonedaId());
        stmt.bindDouble(6, value.getCuentaSaldoInicial());
        final int _tmp;
        _tmp = value.isCuentaIconoIsColorful() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCuentaIcono() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCuentaIcono());
        }
        if (value.getCuentaColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCuentaColor());
        }
        if (value.getCuentaColorLight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCuentaColorLight());
        }
        // Position 11 is the WHERE key. It must equal position 1, or the statement would move the
        // row to a new id.
        stmt.bindLong(11, value.getCuentaId());
      }
    };
  }

  // Inserts every given account in one transaction. If any row fails, none of the rows from this
  // call are kept.
  @Override
  public void insertAll(final Cuenta... cuentas) {
    // Room throws here if the caller is already inside a suspending transaction, because this
    // blocking call cannot join that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per element, in array order. An empty array runs nothing,
      // and the empty transaction still commits.
      __insertionAdapterOfCuenta.insert(cuentas);
      // Commit is marked only after every insert returns. An exception skips this line, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so every beginTransaction is matched even when an insert
      // throws.
      __db.endTransaction();
    }
  }

  // Inserts a single account and returns the row id SQLite reports for it. When the entity's id is
  // 0, that returned id is the only way the caller learns the key.
  @Override
  public long insertCuenta(final Cuenta cuenta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read inside the transaction, before commit, so it refers to the row written by
      // this call.
      long _result = __insertionAdapterOfCuenta.insertAndReturnId(cuenta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose CuentaId equals the entity's id, inside its own transaction.
  @Override
  public void delete(final Cuenta cuenta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete. Its affected-row count is discarded, so
      // a missing row gives no signal.
      __deletionAdapterOfCuenta.handle(cuenta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored account with the entity's ten mapped fields, inside its own transaction.
  @Override
  public void updateCuenta(final Cuenta cuenta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is not returned, so a caller cannot tell whether the id
      // existed.
      __updateAdapterOfCuenta.handle(cuenta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one Cuenta per row of the account table, with no ordering clause. An empty table gives
  // an empty list, never null.
  @Override
  public List<Cuenta> getAll() {
    // SELECT * also returns the estado, orden and ocultar-saldo columns, but the loop below does
    // not read them, so those fields keep whatever the Cuenta constructor sets.
    final String _sql = "SELECT * FROM cuenta";
    // Takes a pooled query with zero arguments. It must be handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not wrapped for row-count tricks. The null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once before the loop. A missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      // Presizes the list to the cursor's row count so it does not grow while rows are added.
      final List<Cuenta> _result = new ArrayList<Cuenta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cuenta _item;
        _item = new Cuenta();
        final int _tmpCuentaId;
        // getInt on the key column yields the stored id.
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _item.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        // isNull is checked before getString, so a NULL column becomes a null field rather than
        // relying on the cursor's own NULL handling.
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _item.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _item.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _item.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _item.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        // The balance is read as a float. A value stored as 12.5 comes back as 12.5f.
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        _item.setCuentaSaldoInicial(_tmpCuentaSaldoInicial);
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        // Any non-zero stored value counts as true, so 1 and 2 both become true and only 0 becomes
        // false.
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _item.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _item.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _item.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _item.setCuentaColorLight(_tmpCuentaColorLight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the native query resources, and
      // the finally block does this even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the account table.
  @Override
  public int getCountAll() {
    // count(*) always yields exactly one row, so the zero fallback below applies only if the
    // cursor somehow has no first row.
    final String _sql = "SELECT count(*) FROM cuenta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst positions the cursor on the single count row, and column 0 holds the count.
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

  // Loads the accounts whose ids appear in the given array. Ids with no matching row are skipped,
  // and duplicates in the array do not duplicate rows, because IN only tests membership. Row order
  // is not set by the query. A null array throws at the length read.
  @Override
  public List<Cuenta> loadAllByIds(final int[] cuentaIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders depends on the array length.
    _stringBuilder.append("SELECT * FROM Cuenta WHERE CuentaId IN (");
    final int _inputSize = cuentaIds.length;
    // Appends one comma-separated ? per id. For ids {3, 5, 9} the text becomes "... IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, or binding past the last one would
    // fail.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids to positions 1, 2, 3 and so on in array order. For {3, 5, 9}, position 1 gets 3,
    // position 2 gets 5 and position 3 gets 9.
    for (int _item : cuentaIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Binding happens before this check, but nothing runs against the database until the query
    // call below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      // Rows are copied with the same per-column null handling as getAll, so both methods yield
      // identically shaped Cuenta objects.
      final List<Cuenta> _result = new ArrayList<Cuenta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already taken by the loop variable that binds ids above.
        final Cuenta _item_1;
        _item_1 = new Cuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _item_1.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _item_1.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _item_1.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _item_1.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _item_1.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        _item_1.setCuentaSaldoInicial(_tmpCuentaSaldoInicial);
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _item_1.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _item_1.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _item_1.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _item_1.setCuentaColorLight(_tmpCuentaColorLight);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the account with the given id, or null when no row has that id.
  @Override
  public Cuenta findById(final int cuentaId) {
    final String _sql = "SELECT * FROM Cuenta WHERE CuentaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An int widens to long for binding, so every int id can be passed.
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      final Cuenta _result;
      // The id is the key, so at most one row matches. moveToFirst returning false is the only
      // path to a null result.
      if (_cursor.moveToFirst()) {
        _result = new Cuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _result.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _result.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _result.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _result.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _result.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        _result.setCuentaSaldoInicial(_tmpCuentaSaldoInicial);
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _result.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _result.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _result.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _result.setCuentaColorLight(_tmpCuentaColorLight);
      } else {
        // No match is signalled by null rather than an exception, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first account whose name matches the argument under SQL LIKE, or null when none
  // does.
  @Override
  public Cuenta findByName(final String cuentaName) {
    // LIKE treats % and _ in the argument as wildcards. In SQLite it ignores case for ASCII
    // letters by default, so "caja" matches "Caja". With LIMIT 1 and no ORDER BY, the query does
    // not define which match is returned when several rows match.
    final String _sql = "SELECT * FROM Cuenta WHERE CuentaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. "x LIKE NULL" is never true, so that call returns null.
    if (cuentaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuentaName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      final Cuenta _result;
      // Only the first row is read. LIMIT 1 already makes it the only one.
      if (_cursor.moveToFirst()) {
        _result = new Cuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _result.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _result.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _result.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _result.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _result.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        _result.setCuentaSaldoInicial(_tmpCuentaSaldoInicial);
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _result.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _result.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _result.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _result.setCuentaColorLight(_tmpCuentaColorLight);
      } else {
        // Reached when no name matched, or when the argument was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same count query as getCountAll and returns the same number.
  @Override
  public int getCuentasCount() {
    // A table with no rows still yields one row holding 0.
    final String _sql = "SELECT count(*) FROM cuenta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  // Returns every account together with its currency description, as DTCuenta objects.
  @Override
  public List<DTCuenta> getAllCuentasDT() {
    // The INNER JOIN drops any account whose CuentaMonedaId has no matching moneda row, so this
    // list can be shorter than getAll. CuentaCantMovimientos is the literal 0, so every DTCuenta
    // from this query carries a count of 0.
    final String _sql = "SELECT c.*,  m.MonedaDescripcion as CuentaMonedaDescripcion, 0 as CuentaCantMovimientos FROM cuenta c INNER JOIN moneda m ON c.CuentaMonedaId = m.MonedaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      // These two columns exist only through the aliases in the SQL above. Renaming an alias there
      // without changing it here makes this lookup throw.
      final int _cursorIndexOfCuentaMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaDescripcion");
      final int _cursorIndexOfCuentaCantMovimientos = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaCantMovimientos");
      final List<DTCuenta> _result = new ArrayList<DTCuenta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTCuenta _item;
        _item = new DTCuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _item.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _item.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _item.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _item.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _item.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        // The balance is stored as a BigDecimal built from the float's shortest decimal string,
        // not from its binary value. A stored 0.1 becomes exactly 0.1 rather than
        // 0.100000001490116….
        _item.setCuentaSaldoIni(new BigDecimal(Float.toString(_tmpCuentaSaldoInicial)));
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _item.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _item.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _item.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _item.setCuentaColorLight(_tmpCuentaColorLight);
        final String _tmpCuentaMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaDescripcion)) {
          _tmpCuentaMonedaDescripcion = null;
        } else {
          _tmpCuentaMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaMonedaDescripcion);
        }
        _item.setCuentaMonedaDescripcion(_tmpCuentaMonedaDescripcion);
        final int _tmpCuentaCantMovimientos;
        // Always 0 from this query, because of the constant in the SELECT.
        _tmpCuentaCantMovimientos = _cursor.getInt(_cursorIndexOfCuentaCantMovimientos);
        _item.setCuentaCantMovimientos(_tmpCuentaCantMovimientos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one account with its currency description, or null. Null covers both a missing id and
  // an account whose currency row is missing, because the join drops it.
  @Override
  public DTCuenta getCuentaDT(final int cuentaId) {
    // Same joined projection as getAllCuentasDT, narrowed by the id placeholder bound just below.
    final String _sql = "SELECT c.*,m.MonedaDescripcion as CuentaMonedaDescripcion, 0 as CuentaCantMovimientos FROM cuenta c INNER JOIN moneda m ON c.CuentaMonedaId = m.MonedaId WHERE c.CuentaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuentaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      final int _cursorIndexOfCuentaMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaDescripcion");
      final int _cursorIndexOfCuentaCantMovimientos = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaCantMovimientos");
      final DTCuenta _result;
      // The id filter leaves at most one joined row, so only the first position is read.
      if (_cursor.moveToFirst()) {
        _result = new DTCuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _result.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _result.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _result.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _result.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _result.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        _result.setCuentaSaldoIni(new BigDecimal(Float.toString(_tmpCuentaSaldoInicial)));
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _result.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _result.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _result.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _result.setCuentaColorLight(_tmpCuentaColorLight);
        final String _tmpCuentaMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaDescripcion)) {
          _tmpCuentaMonedaDescripcion = null;
        } else {
          _tmpCuentaMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaMonedaDescripcion);
        }
        _result.setCuentaMonedaDescripcion(_tmpCuentaMonedaDescripcion);
        final int _tmpCuentaCantMovimientos;
        _tmpCuentaCantMovimientos = _cursor.getInt(_cursorIndexOfCuentaCantMovimientos);
        _result.setCuentaCantMovimientos(_tmpCuentaCantMovimientos);
      } else {
        // Null here cannot tell the caller which of the two missing-row cases applied.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every account with a matching currency row as DTExportCuenta objects. It uses the same
  // join as getAllCuentasDT but carries no movement count.
  @Override
  public List<DTExportCuenta> getAllCuentasExport() {
    // Each column is aliased to the name the cursor lookups below expect. Unlike the DT queries,
    // this list names only the mapped columns instead of using c.*. SQLite table names ignore
    // case, so Moneda here names the same table as moneda elsewhere.
    final String _sql = "SELECT  CuentaId as CuentaId, CuentaNombre as CuentaNombre, CuentaDescripcion as CuentaDescripcion, CuentaMonedaSimbolo as CuentaMonedaSimbolo, CuentaMonedaId as CuentaMonedaId, CuentaSaldoInicial as CuentaSaldoInicial, CuentaIconoIsColorful as CuentaIconoIsColorful, CuentaIcono as CuentaIcono, CuentaColor as CuentaColor, CuentaColorLight as CuentaColorLight, m.MonedaDescripcion as CuentaMonedaDescripcion FROM cuenta c INNER JOIN Moneda m ON c.CuentaMonedaId = m.MonedaId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaId");
      final int _cursorIndexOfCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNombre");
      final int _cursorIndexOfCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDescripcion");
      final int _cursorIndexOfCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaSimbolo");
      final int _cursorIndexOfCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaId");
      final int _cursorIndexOfCuentaSaldoInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaSaldoInicial");
      final int _cursorIndexOfCuentaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIconoIsColorful");
      final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaIcono");
      final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColor");
      final int _cursorIndexOfCuentaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaColorLight");
      // There is no CuentaCantMovimientos lookup, because this projection does not select one.
      final int _cursorIndexOfCuentaMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaMonedaDescripcion");
      final List<DTExportCuenta> _result = new ArrayList<DTExportCuenta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportCuenta _item;
        _item = new DTExportCuenta();
        final int _tmpCuentaId;
        _tmpCuentaId = _cursor.getInt(_cursorIndexOfCuentaId);
        _item.setCuentaId(_tmpCuentaId);
        final String _tmpCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfCuentaNombre)) {
          _tmpCuentaNombre = null;
        } else {
          _tmpCuentaNombre = _cursor.getString(_cursorIndexOfCuentaNombre);
        }
        _item.setCuentaNombre(_tmpCuentaNombre);
        final String _tmpCuentaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaDescripcion)) {
          _tmpCuentaDescripcion = null;
        } else {
          _tmpCuentaDescripcion = _cursor.getString(_cursorIndexOfCuentaDescripcion);
        }
        _item.setCuentaDescripcion(_tmpCuentaDescripcion);
        final String _tmpCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaSimbolo)) {
          _tmpCuentaMonedaSimbolo = null;
        } else {
          _tmpCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfCuentaMonedaSimbolo);
        }
        _item.setCuentaMonedaSimbolo(_tmpCuentaMonedaSimbolo);
        final int _tmpCuentaMonedaId;
        _tmpCuentaMonedaId = _cursor.getInt(_cursorIndexOfCuentaMonedaId);
        _item.setCuentaMonedaId(_tmpCuentaMonedaId);
        final float _tmpCuentaSaldoInicial;
        _tmpCuentaSaldoInicial = _cursor.getFloat(_cursorIndexOfCuentaSaldoInicial);
        // Uses the same float-to-decimal-string conversion as the DT readers, so exported balances
        // match the ones shown through DTCuenta.
        _item.setCuentaSaldoIni(new BigDecimal(Float.toString(_tmpCuentaSaldoInicial)));
        final boolean _tmpCuentaIconoIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCuentaIconoIsColorful);
        _tmpCuentaIconoIsColorful = _tmp != 0;
        _item.setCuentaIconoIsColorful(_tmpCuentaIconoIsColorful);
        final String _tmpCuentaIcono;
        if (_cursor.isNull(_cursorIndexOfCuentaIcono)) {
          _tmpCuentaIcono = null;
        } else {
          _tmpCuentaIcono = _cursor.getString(_cursorIndexOfCuentaIcono);
        }
        _item.setCuentaIcono(_tmpCuentaIcono);
        final String _tmpCuentaColor;
        if (_cursor.isNull(_cursorIndexOfCuentaColor)) {
          _tmpCuentaColor = null;
        } else {
          _tmpCuentaColor = _cursor.getString(_cursorIndexOfCuentaColor);
        }
        _item.setCuentaColor(_tmpCuentaColor);
        final String _tmpCuentaColorLight;
        if (_cursor.isNull(_cursorIndexOfCuentaColorLight)) {
          _tmpCuentaColorLight = null;
        } else {
          _tmpCuentaColorLight = _cursor.getString(_cursorIndexOfCuentaColorLight);
        }
        _item.setCuentaColorLight(_tmpCuentaColorLight);
        final String _tmpCuentaMonedaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCuentaMonedaDescripcion)) {
          _tmpCuentaMonedaDescripcion = null;
        } else {
          _tmpCuentaMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaMonedaDescripcion);
        }
        _item.setCuentaMonedaDescripcion(_tmpCuentaMonedaDescripcion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every conversion here, such as boolean to 0 or 1 and float to
  // BigDecimal, is written inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
