/*
 * Implements CategoriaDao on top of a Room database. The constructor builds three statement
 * adapters that insert, delete and update Categoria rows. The query methods run fixed SQL against
 * the Categoria table, and some of them join SubCategoria and Movimiento. Each write wraps its
 * adapter call in a transaction on the shared RoomDatabase and marks it successful only after the
 * adapter returns, so a thrown exception leaves the change rolled back. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments by 1-based position, opens a cursor, resolves column
 * indexes by name once, copies each row into a Categoria or a DTO, and then closes the cursor and
 * releases the statement in finally.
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

import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDao_Impl implements CategoriaDao {
  // Shared database handle. Every method uses it for transactions and queries, and the constructor
  // binds all three adapters to it.
  private final RoomDatabase __db;

  // Built once and reused by insert and insertAll. It fills the INSERT statement from a Categoria.
  private final EntityInsertionAdapter<Categoria> __insertionAdapterOfCategoria;

  // Used by delete. It binds only the id.
  private final EntityDeletionOrUpdateAdapter<Categoria> __deletionAdapterOfCategoria;

  // Used by updateCategoria. It rewrites the nine mapped columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<Categoria> __updateAdapterOfCategoria;

  // Creates the adapters eagerly, so each write method only has to bind values. The statement text
  // each adapter returns is what the database runs.
  public CategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoria = new EntityInsertionAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns are listed but there are only nine placeholders: CategoriaEstado and
        // CategoriaExclude are always inserted as 0, and this class never reads them back.
        // nullif(?, 0) turns an id of 0 into NULL, so a Categoria whose id is still 0 reaches the
        // table without an explicit key; any other id is stored as given. OR ABORT means a
        // constraint conflict, such as an id that already exists, throws instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `Categoria` (`CategoriaId`,`CategoriaNombre`,`CategoriaDescripcion`,`CategoriaIcono`,`CategoriaIconIsColorful`,`CategoriaColor`,`CategoriaColorLight`,`CategoriaSigno`,`CategoriaTipo`,`CategoriaEstado`,`CategoriaExclude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,0,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        // Placeholder positions must follow the column order in the query above: 1 is the id, 2 to
        // 4 the text columns, 5 the flag, 6 and 7 the colours, and 8 and 9 the two ints. Shifting
        // one index without the others would store values in the wrong columns.
        stmt.bindLong(1, value.getCategoriaId());
        // Null strings go through bindNull, so the column stores SQL NULL.
        if (value.getCategoriaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoriaNombre());
        }
        if (value.getCategoriaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoriaDescripcion());
        }
        if (value.getCategoriaIcono() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoriaIcono());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        _tmp = value.isCategoriaIconIsColorful() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCategoriaColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoriaColor());
        }
        if (value.getCategoriaColorLight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoriaColorLight());
        }
        // Signo and tipo are plain ints with no null case, so every inserted row gets a value for
        // both.
        stmt.bindLong(8, value.getCategoriaSigno());
        stmt.bindLong(9, value.getCategoriaTipo());
      }
    };
    this.__deletionAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for deletion. Other fields of the passed Categoria are ignored, and
        // a Categoria whose id matches no row deletes nothing.
        return "DELETE FROM `Categoria` WHERE `CategoriaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getCategoriaId());
      }
    };
    this.__updateAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 rewrites CategoriaId and position 10 selects the row.
        // Both come from the same getter, so this statement never changes a row's key.
        // CategoriaEstado and CategoriaExclude are not in the SET list, so an update keeps
        // whatever values they held. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `Categoria` SET `CategoriaId` = ?,`CategoriaNombre` = ?,`CategoriaDescripcion` = ?,`CategoriaIcono` = ?,`CategoriaIconIsColorful` = ?,`CategoriaColor` = ?,`CategoriaColorLight` = ?,`CategoriaSigno` = ?,`CategoriaTipo` = ? WHERE `CategoriaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getCategoriaId());
        if (value.getCategoriaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoriaNombre());
        }
        if (value.getCategoriaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoriaDescripcion());
        }
        if (value.getCategoriaIcono() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoriaIcono());
        }
        final int _tmp;
        _tmp = value.isCategoriaIconIsColorful() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCategoriaColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoriaColor());
        }
        if (value.getCategoriaColorLight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoriaColorLight());
        }
        stmt.bindLong(8, value.getCategoriaSigno());
        stmt.bindLong(9, value.getCategoriaTipo());
        // This is the WHERE parameter. With id 7, positions 1 and 10 both receive 7, so row 7 is
        // overwritten in place.
        stmt.bindLong(10, value.getCategoriaId());
      }
    };
  }

  @Override
  public long insert(final Categoria category) {
    // Room's guard against calling this blocking method from inside a suspending transaction. It
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCategoria.insertAndReturnId(category);
      // Marked successful only after the insert returns. If insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Categoria... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoria.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Categoria category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoria.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoria(final Categoria categoria) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoria.handle(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Categoria> getAll() {
    // SELECT * also brings CategoriaEstado and CategoriaExclude into the cursor, but they are
    // never looked up, so they stay unmapped.
    final String _sql = "SELECT * FROM categoria";
    // Acquires a pooled statement with zero bind arguments. It must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema that lacks one fails here rather than partway through
      // a row.
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      // Pre-sized to the row count, so the list does not grow while it fills.
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      // moveToNext starts from before the first row, so an empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final Categoria _item;
        _item = new Categoria();
        // Integer columns are read with getInt and no null check; only the text columns are tested
        // with isNull.
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        // Each nullable text column is checked with isNull, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _item.setCategoriaNombre(null);
        } else {
          _item.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _item.setCategoriaDescripcion(null);
        } else {
          _item.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _item.setCategoriaIcono(null);
        } else {
          _item.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        // Any non-zero stored value maps to true, matching the 1 and 0 that the adapters write.
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _item.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _item.setCategoriaColor(null);
        } else {
          _item.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _item.setCategoriaColorLight(null);
        } else {
          _item.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. release hands
      // the statement back to Room's pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Categoria> getAllTipo(final int tipo) {
    // In SQLite's ascending order, rows with a NULL CategoriaNombre sort before every named row.
    final String _sql = "SELECT * FROM categoria where CategoriaSigno = ? ORDER BY CategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is position 1, and the int is widened to long for binding.
    _statement.bindLong(_argIndex, tipo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Categoria _item;
        _item = new Categoria();
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _item.setCategoriaNombre(null);
        } else {
          _item.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _item.setCategoriaDescripcion(null);
        } else {
          _item.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _item.setCategoriaIcono(null);
        } else {
          _item.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _item.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _item.setCategoriaColor(null);
        } else {
          _item.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _item.setCategoriaColorLight(null);
        } else {
          _item.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Categoria> loadAllByIds(final int[] couponIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Categoria WHERE CategoriaId IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = couponIds.length;
    // Appends one placeholder per id, separated by commas. For {3, 8, 12} the SQL becomes SELECT *
    // FROM Categoria WHERE CategoriaId IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, so the statement is
    // acquired with room for exactly _inputSize bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids left to right starting at position 1. For {3, 8, 12}, position 1 gets 3, position
    // 2 gets 8 and position 3 gets 12.
    for (int _item : couponIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final Categoria _item_1;
        _item_1 = new Categoria();
        _item_1.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _item_1.setCategoriaNombre(null);
        } else {
          _item_1.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _item_1.setCategoriaDescripcion(null);
        } else {
          _item_1.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _item_1.setCategoriaIcono(null);
        } else {
          _item_1.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _item_1.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _item_1.setCategoriaColor(null);
        } else {
          _item_1.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _item_1.setCategoriaColorLight(null);
        } else {
          _item_1.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _item_1.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item_1.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Categoria findByName(final String nombre) {
    final String _sql = "SELECT * FROM Categoria WHERE CategoriaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nombre is bound as NULL. LIKE against NULL is never true, so the method then returns
    // null.
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final Categoria _result;
      // moveToFirst is false for an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Categoria();
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _result.setCategoriaNombre(null);
        } else {
          _result.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _result.setCategoriaDescripcion(null);
        } else {
          _result.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _result.setCategoriaIcono(null);
        } else {
          _result.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _result.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _result.setCategoriaColor(null);
        } else {
          _result.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _result.setCategoriaColorLight(null);
        } else {
          _result.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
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
  public Categoria findByName(final String nombre, final int signo) {
    final String _sql = "SELECT * FROM Categoria WHERE CategoriaSigno = ? AND CategoriaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL: signo fills position 1 and the name fills
    // position 2. Swapping them would compare the name against CategoriaSigno.
    _statement.bindLong(_argIndex, signo);
    _argIndex = 2;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final Categoria _result;
      if(_cursor.moveToFirst()) {
        _result = new Categoria();
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _result.setCategoriaNombre(null);
        } else {
          _result.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _result.setCategoriaDescripcion(null);
        } else {
          _result.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _result.setCategoriaIcono(null);
        } else {
          _result.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _result.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _result.setCategoriaColor(null);
        } else {
          _result.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _result.setCategoriaColorLight(null);
        } else {
          _result.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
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
  public Categoria findById(final int id) {
    final String _sql = "SELECT * FROM Categoria WHERE CategoriaId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final Categoria _result;
      if(_cursor.moveToFirst()) {
        _result = new Categoria();
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _result.setCategoriaNombre(null);
        } else {
          _result.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _result.setCategoriaDescripcion(null);
        } else {
          _result.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _result.setCategoriaIcono(null);
        } else {
          _result.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _result.setCategoriaIconIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _result.setCategoriaColor(null);
        } else {
          _result.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _result.setCategoriaColorLight(null);
        } else {
          _result.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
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
  public List<DTCategoriaCantidad> getCategorias(final int signo) {
    // CantidadMovimientos is the literal 0, so every item's count is 0 however many Movimiento
    // rows the joins reach. The LEFT JOINs keep categories that have no subcategories or no
    // movements. Grouping on s.SubCategoriaCategoriaId and c.CategoriaId folds the extra join rows
    // back to one row per category. For example, a category whose two subcategories have three and
    // two movements yields five joined rows that share both grouping values, so one row results. A
    // category without subcategories groups as (NULL, its id).
    final String _sql = "select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor,c.CategoriaColorLight as CategoriaColorLight,c.CategoriaIcono as CategoriaIcono,  0 as CantidadMovimientos  FROM Categoria c LEFT JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId LEFT JOIN Movimiento m ON m.MovimientoSubCategoriaId = s.SubCategoriaId  WHERE c.CategoriaSigno = ? group by s.SubCategoriaCategoriaId, c.CategoriaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // signo fills the only placeholder, which is in the WHERE clause.
    _statement.bindLong(_argIndex, signo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      // Read from the alias in the SELECT. The constant 0 makes this column present on every row.
      final int _cursorIndexOfCantidadMovimientos = CursorUtil.getColumnIndexOrThrow(_cursor, "CantidadMovimientos");
      final List<DTCategoriaCantidad> _result = new ArrayList<DTCategoriaCantidad>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTCategoriaCantidad _item;
        final int _tmpCategoriaId;
        _tmpCategoriaId = _cursor.getInt(_cursorIndexOfCategoriaId);
        final String _tmpCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _tmpCategoriaNombre = null;
        } else {
          _tmpCategoriaNombre = _cursor.getString(_cursorIndexOfCategoriaNombre);
        }
        final boolean _tmpCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _tmpCategoriaIconIsColorful = _tmp != 0;
        final String _tmpCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _tmpCategoriaColor = null;
        } else {
          _tmpCategoriaColor = _cursor.getString(_cursorIndexOfCategoriaColor);
        }
        final String _tmpCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _tmpCategoriaColorLight = null;
        } else {
          _tmpCategoriaColorLight = _cursor.getString(_cursorIndexOfCategoriaColorLight);
        }
        final String _tmpCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _tmpCategoriaIcono = null;
        } else {
          _tmpCategoriaIcono = _cursor.getString(_cursorIndexOfCategoriaIcono);
        }
        final int _tmpCantidadMovimientos;
        _tmpCantidadMovimientos = _cursor.getInt(_cursorIndexOfCantidadMovimientos);
        // The arguments follow the constructor's parameter order, which differs from the SELECT
        // order (id, name, flag, colour, light colour, icon, count). The values are matched
        // through the named locals, not by their position in the query.
        _item = new DTCategoriaCantidad(_tmpCategoriaId,_tmpCategoriaIconIsColorful,_tmpCategoriaColor,_tmpCategoriaColorLight,_tmpCategoriaIcono,_tmpCategoriaNombre,_tmpCantidadMovimientos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTExportCategoria> getAllCategoriasExport() {
    // The icon flags are aliased CategoriaIconoIsColorful and SubCategoriaIconoIsColorful, which
    // differ from the table column names, so the index lookups below must use these aliases. For a
    // category without subcategories, the LEFT JOIN fills every s column with NULL.
    final String _sql = "select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaDescripcion as CategoriaDescripcion, c.CategoriaIcono as CategoriaIcono, c.CategoriaIconIsColorful as CategoriaIconoIsColorful, c.CategoriaColor as CategoriaColor, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaDescripcion as SubCategoriaDescripcion, s.SubCategoriaIcono as SubCategoriaIcono, s.SubCategoriaIconIsColorful as SubCategoriaIconoIsColorful, s.SubCategoriaColor as SubCategoriaColor, s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaCategoriaId as SubCategoriaCategoriaId  FROM Categoria c LEFT JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconoIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconoIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconoIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final List<DTExportCategoria> _result = new ArrayList<DTExportCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTExportCategoria _item;
        _item = new DTExportCategoria();
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _item.setCategoriaNombre(null);
        } else {
          _item.setCategoriaNombre(_cursor.getString(_cursorIndexOfCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _item.setCategoriaDescripcion(null);
        } else {
          _item.setCategoriaDescripcion(_cursor.getString(_cursorIndexOfCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _item.setCategoriaIcono(null);
        } else {
          _item.setCategoriaIcono(_cursor.getString(_cursorIndexOfCategoriaIcono));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconoIsColorful);
        _item.setCategoriaIconoIsColorful(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _item.setCategoriaColor(null);
        } else {
          _item.setCategoriaColor(_cursor.getString(_cursorIndexOfCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _item.setCategoriaColorLight(null);
        } else {
          _item.setCategoriaColorLight(_cursor.getString(_cursorIndexOfCategoriaColorLight));
        }
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        // SubCategoriaId and SubCategoriaCategoriaId are read with getInt and no isNull check. For
        // a category without subcategories they take whatever getInt returns for NULL, while the
        // subcategory text fields become null.
        _item.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _item.setSubCategoriaNombre(null);
        } else {
          _item.setSubCategoriaNombre(_cursor.getString(_cursorIndexOfSubCategoriaNombre));
        }
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _item.setSubCategoriaDescripcion(null);
        } else {
          _item.setSubCategoriaDescripcion(_cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        }
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _item.setSubCategoriaIcono(null);
        } else {
          _item.setSubCategoriaIcono(_cursor.getString(_cursorIndexOfSubCategoriaIcono));
        }
        final int _tmp_1;
        // _tmp_1 keeps the subcategory flag apart from _tmp, which already holds the category flag
        // in this loop body. A NULL flag from an unmatched join goes through getInt, like the id
        // columns.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubCategoriaIconoIsColorful);
        _item.setSubCategoriaIconoIsColorful(_tmp_1 != 0);
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _item.setSubCategoriaColor(null);
        } else {
          _item.setSubCategoriaColor(_cursor.getString(_cursorIndexOfSubCategoriaColor));
        }
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _item.setSubCategoriaColorLight(null);
        } else {
          _item.setSubCategoriaColorLight(_cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        }
        _item.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO needs. The list is empty because every mapped field is
  // bound and read through the plain int, long and String methods used above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
