/*
 * Maps rows of the SubCategoria table to and from SubCategoria objects through Room, and also
 * builds DTCategoriaCantidad rows from subcategory data. Writes use insert, delete and update
 * helpers plus one shared delete statement, all built once in the constructor and reused; each
 * write runs in its own transaction that commits only if the statement completes. Reads take a
 * pooled query, bind arguments in placeholder order, and run it on the calling thread. They then
 * copy each row field by field into a new object, and close the cursor and release the query in a
 * finally block. List reads return an empty list when nothing matches, and single-row reads return
 * null.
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

import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SubCategoriaDao against the RoomDatabase passed to the constructor. It holds no row
 * data, only the database and the statement helpers, so one instance can serve repeated calls.
 */
@SuppressWarnings("unchecked")
public final class SubCategoriaDao_Impl implements SubCategoriaDao {
  /**
   * Database that every adapter, statement and query here runs against; each write begins and ends
   * a transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose SQL and binding are fixed in the constructor; insertAll hands it the whole
   * varargs array.
   */
  private final EntityInsertionAdapter<SubCategoria> __insertionAdapterOfSubCategoria;

  /**
   * Deletes by primary key only; none of the passed object's other fields are bound.
   */
  private final EntityDeletionOrUpdateAdapter<SubCategoria> __deletionAdapterOfSubCategoria;

  /**
   * Rewrites the eight mapped columns of the row whose SubCategoriaId equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<SubCategoria> __updateAdapterOfSubCategoria;

  /**
   * Reusable compiled statement for deleteByCategoria. A caller must acquire it, bind it, execute
   * it and then release it so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoria;

  /**
   * Builds the four write helpers once against the given database. Their SQL text is fixed here,
   * so any change to the SubCategoria columns needs matching edits in these strings, in the bind
   * methods below and in the column lookups of every read.
   */
  public SubCategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoria = new EntityInsertionAdapter<SubCategoria>(__db) {
      @Override
      public String createQuery() {
        // Ten columns are listed but only eight placeholders: SubCategoriaEstado and
        // SubCategoriaExclude are always written as 0 on insert, and no value from the object is
        // bound for them. nullif(?, 0) turns an id of 0 into NULL, so an object still holding id 0
        // does not store the literal key 0; for example, id 0 is written as NULL and id 12 as 12.
        // OR ABORT makes a constraint conflict raise an error instead of replacing a row.
        return "INSERT OR ABORT INTO `SubCategoria` (`SubCategoriaId`,`SubCategoriaNombre`,`SubCategoriaDescripcion`,`SubCategoriaIcono`,`SubCategoriaIconIsColorful`,`SubCategoriaColor`,`SubCategoriaColorLight`,`SubCategoriaCategoriaId`,`SubCategoriaEstado`,`SubCategoriaExclude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,0,0)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoria value) {
        // Placeholder slots follow the column order in the SQL above: 1 id, 2 name, 3 description,
        // 4 icon, 5 colourful flag, 6 colour, 7 light colour, 8 parent category id.
        stmt.bindLong(1, value.getSubCategoriaId());
        // Each nullable string is checked first and bound as SQL NULL when absent, so bindString
        // is never handed a null.
        if (value.getSubCategoriaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoriaNombre());
        }
        if (value.getSubCategoriaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoriaDescripcion());
        }
        if (value.getSubCategoriaIcono() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubCategoriaIcono());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0. The reads below map
        // any non-zero value back to true.
        _tmp = value.isSubCategoriaIconIsColorful() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSubCategoriaColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubCategoriaColor());
        }
        if (value.getSubCategoriaColorLight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoriaColorLight());
        }
        // The parent category id is a primitive, so it has no null case and is bound as is; 0 is
        // stored as 0 here, unlike the id in slot 1.
        stmt.bindLong(8, value.getSubCategoriaCategoriaId());
      }
    };
    this.__deletionAdapterOfSubCategoria = new EntityDeletionOrUpdateAdapter<SubCategoria>(__db) {
      @Override
      public String createQuery() {
        // Because only SubCategoriaId is matched, deleting an object whose id matches no row
        // changes nothing and raises no error.
        return "DELETE FROM `SubCategoria` WHERE `SubCategoriaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoria value) {
        stmt.bindLong(1, value.getSubCategoriaId());
      }
    };
    this.__updateAdapterOfSubCategoria = new EntityDeletionOrUpdateAdapter<SubCategoria>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in the SET list, where it is rewritten with its own value,
        // and once in the WHERE clause that picks the row. SubCategoriaEstado and
        // SubCategoriaExclude are absent from the SET list, so an update keeps whatever those
        // columns held.
        return "UPDATE OR ABORT `SubCategoria` SET `SubCategoriaId` = ?,`SubCategoriaNombre` = ?,`SubCategoriaDescripcion` = ?,`SubCategoriaIcono` = ?,`SubCategoriaIconIsColorful` = ?,`SubCategoriaColor` = ?,`SubCategoriaColorLight` = ?,`SubCategoriaCategoriaId` = ? WHERE `SubCategoriaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoria value) {
        // Slots 1 to 8 mirror the insert binding, except that slot 1 here holds the plain id
        // without the nullif conversion that the insert SQL applies.
        stmt.bindLong(1, value.getSubCategoriaId());
        if (value.getSubCategoriaNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoriaNombre());
        }
        if (value.getSubCategoriaDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoriaDescripcion());
        }
        if (value.getSubCategoriaIcono() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubCategoriaIcono());
        }
        final int _tmp;
        _tmp = value.isSubCategoriaIconIsColorful() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSubCategoriaColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubCategoriaColor());
        }
        if (value.getSubCategoriaColorLight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoriaColorLight());
        }
        stmt.bindLong(8, value.getSubCategoriaCategoriaId());
        // Slot 9 is the WHERE id; if the object's id matches no row, the update affects nothing
        // and no error is raised.
        stmt.bindLong(9, value.getSubCategoriaId());
      }
    };
    this.__preparedStmtOfDeleteByCategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every subcategory whose parent is the given category id in one statement,
        // whether the number of matching rows is many, one or zero.
        final String _query = "DELETE FROM SubCategoria WHERE SubCategoriaCategoriaId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(SubCategoria... values) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // All rows of the varargs go into one transaction. If any insert aborts on a constraint, the
    // exception skips setTransactionSuccessful, and endTransaction rolls back the rows already
    // inserted by this call. A call with no arguments commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoria.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, and commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SubCategoria subCategoria) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's id and executes the delete inside the transaction begun just above.
      __deletionAdapterOfSubCategoria.handle(subCategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubCategoria(SubCategoria subCategoria) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one object. A failure such as an OR ABORT conflict propagates
      // past setTransactionSuccessful, so the transaction rolls back.
      __updateAdapterOfSubCategoria.handle(subCategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCategoria(int categoriaId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and this call's
    // binding replaces whatever a previous call left in it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoria.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoriaId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the finally block, after endTransaction, so the shared statement is
      // returned even when the delete throws. Without the release, later calls would compile a
      // fresh statement each time instead of reusing this one.
      __preparedStmtOfDeleteByCategoria.release(_stmt);
    }
  }

  @Override
  public List<SubCategoria> getAll() {
    // Table names are case-insensitive in SQLite, so subcategoria names the same table as
    // SubCategoria. There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM subcategoria";
    // The query object comes from Room's pool with zero bound arguments and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks for no copied cursor and null passes no cancellation signal, so the
    // cursor reads straight from the database and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than letting the loop read the wrong field.
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      // The list is sized from the row count up front. With no rows the loop never runs, and an
      // empty list, not null, is returned.
      final List<SubCategoria> _result = new ArrayList<SubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoria _item;
        _item = new SubCategoria();
        final int _tmpSubCategoriaId;
        // Integer columns are read without an isNull check, unlike the string columns below.
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _item.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        // Strings keep SQL NULL as Java null by checking isNull before reading.
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _item.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _item.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _item.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        // Any non-zero stored value counts as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _item.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _item.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        // SubCategoriaEstado and SubCategoriaExclude are present in the cursor but are not copied
        // into the object.
        _item.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run whether the mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoria> getAllTipo(int prmSigno) {
    // Joins each subcategory to its parent category and keeps those whose category's
    // CategoriaSigno equals the argument, sorted by subcategory name. s.* limits the cursor to
    // subcategory columns, so the name lookups below are unambiguous. A subcategory whose parent
    // id matches no category is dropped by the inner join.
    final String _sql = "SELECT s.* FROM subcategoria s INNER JOIN categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId where c.CategoriaSigno = ? ORDER BY SubCategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound into the single placeholder and compared exactly, so a value that no
    // category holds yields an empty list.
    _statement.bindLong(_argIndex, prmSigno);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      // Uses the same field-by-field mapping as getAll; only the SQL and its one argument differ.
      final List<SubCategoria> _result = new ArrayList<SubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoria _item;
        _item = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _item.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _item.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _item.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _item.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _item.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _item.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _item.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoria> loadAllByIds(int[] subCategoriaIds) {
    // The IN list is built at call time with one placeholder per id because the number of ids
    // varies. For ids {3, 5, 9}, the SQL ends in IN (?,?,?), and 3, 5 and 9 are bound to slots 1
    // to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubCategoria WHERE SubCategoriaId IN (");
    // A null array throws here on .length. An empty array produces IN (), which SQLite treats as
    // matching nothing, so the result is an empty list.
    final int _inputSize = subCategoriaIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order. A duplicate id takes its own slot, but a matching row is still
    // returned only once. Rows come back in the database's order, not the order of the array.
    for (int _item : subCategoriaIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final List<SubCategoria> _result = new ArrayList<SubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name _item_1 keeps this row variable apart from the _item loop variable used while
        // binding the ids.
        final SubCategoria _item_1;
        _item_1 = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _item_1.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _item_1.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _item_1.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _item_1.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _item_1.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _item_1.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _item_1.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _item_1.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoria> findByCategoria(int prmCategoriaId) {
    // Returns the children of one category ordered by name. A category with no children and an id
    // that does not exist both yield an empty list.
    final String _sql = "SELECT * FROM SubCategoria WHERE SubCategoriaCategoriaId = ? ORDER BY SubCategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, prmCategoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final List<SubCategoria> _result = new ArrayList<SubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoria _item;
        _item = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _item.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _item.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _item.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _item.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _item.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _item.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _item.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubCategoria findById(int id) {
    // The id is matched exactly, and LIMIT 1 caps the result at one row.
    final String _sql = "SELECT * FROM SubCategoria WHERE SubCategoriaId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      // moveToFirst is false on an empty result, which makes the method return null instead of an
      // object, so callers must handle null for an unknown id.
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public SubCategoria findFirst(int prmSigno, int prmCategoria) {
    // Selects every column of both joined tables, but only the SubCategoria column names are
    // looked up below. LIMIT 1 without ORDER BY means that when several rows match, the query does
    // not fix which one comes back.
    final String _sql = "SELECT * FROM SubCategoria s inner join Categoria c on s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaCategoriaId = ? AND c.CategoriaTipo = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, prmSigno);
    _argIndex = 2;
    _statement.bindLong(_argIndex, prmCategoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      // With no matching row, the method returns null, as findById does.
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public SubCategoria findByName(String prmSubCategoriaNombre) {
    // LIKE makes this a pattern match. In SQLite it ignores ASCII letter case by default and
    // treats % and _ in the argument as wildcards. So 'comida' can return a row named 'Comida',
    // and 'c%' returns one row whose name starts with c.
    final String _sql = "SELECT * FROM SubCategoria WHERE SubCategoriaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. LIKE NULL is never true, so in that case the method
    // returns null.
    if (prmSubCategoriaNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prmSubCategoriaNombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public SubCategoria findByName(String prmSubCategoriaNombre, int prmCategoria) {
    // Uses the same LIKE match as the one-argument findByName, but the join restricts it to
    // subcategories whose category has CategoriaSigno equal to the int argument. s.* keeps only
    // subcategory columns in the cursor.
    final String _sql = "SELECT s.* FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaNombre LIKE ? AND c.CategoriaSigno = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prmSubCategoriaNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prmSubCategoriaNombre);
    }
    _argIndex = 2;
    // The int argument fills the second placeholder, the one compared with c.CategoriaSigno.
    _statement.bindLong(_argIndex, prmCategoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public SubCategoria findByFullName(String prmSubCategoriaNombre, String prmCategoriaNombre) {
    // Both arguments are LIKE patterns: the first is matched against the subcategory name and the
    // second against its parent category's name, so the pair picks a subcategory within a named
    // category. SELECT * also returns the category's columns, but the lookups below read only the
    // SubCategoria ones.
    final String _sql = "SELECT * FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaNombre LIKE ? AND c.CategoriaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either name may be null. A null binds SQL NULL, that LIKE never matches, and the result is
    // null.
    if (prmSubCategoriaNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prmSubCategoriaNombre);
    }
    _argIndex = 2;
    if (prmCategoriaNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prmCategoriaNombre);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public SubCategoria findFirstCategoriaTransferencia(int prmTipo) {
    // CategoriaTipo is unqualified and resolves through the join to the category's column. The
    // result is one subcategory of any category with that type; with no ORDER BY, the row chosen
    // is not fixed when several qualify.
    final String _sql = "SELECT * FROM SubCategoria s inner join Categoria c on s.SubCategoriaCategoriaId = c.CategoriaId WHERE CategoriaTipo = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, prmTipo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final SubCategoria _result;
      // Returns null when no category of that type has a subcategory.
      if (_cursor.moveToFirst()) {
        _result = new SubCategoria();
        final int _tmpSubCategoriaId;
        _tmpSubCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaId);
        _result.setSubCategoriaId(_tmpSubCategoriaId);
        final String _tmpSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
          _tmpSubCategoriaNombre = null;
        } else {
          _tmpSubCategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
        }
        _result.setSubCategoriaNombre(_tmpSubCategoriaNombre);
        final String _tmpSubCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion)) {
          _tmpSubCategoriaDescripcion = null;
        } else {
          _tmpSubCategoriaDescripcion = _cursor.getString(_cursorIndexOfSubCategoriaDescripcion);
        }
        _result.setSubCategoriaDescripcion(_tmpSubCategoriaDescripcion);
        final String _tmpSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
          _tmpSubCategoriaIcono = null;
        } else {
          _tmpSubCategoriaIcono = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
        }
        _result.setSubCategoriaIcono(_tmpSubCategoriaIcono);
        final boolean _tmpSubCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful);
        _tmpSubCategoriaIconIsColorful = _tmp != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        final String _tmpSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColor)) {
          _tmpSubCategoriaColor = null;
        } else {
          _tmpSubCategoriaColor = _cursor.getString(_cursorIndexOfSubCategoriaColor);
        }
        _result.setSubCategoriaColor(_tmpSubCategoriaColor);
        final String _tmpSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
          _tmpSubCategoriaColorLight = null;
        } else {
          _tmpSubCategoriaColorLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
        }
        _result.setSubCategoriaColorLight(_tmpSubCategoriaColorLight);
        final int _tmpSubCategoriaCategoriaId;
        _tmpSubCategoriaCategoriaId = _cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId);
        _result.setSubCategoriaCategoriaId(_tmpSubCategoriaCategoriaId);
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
  public List<DTCategoriaCantidad> getSubCategorias(int prmCategoriaId) {
    // Renames the subcategory columns with Categoria aliases so that each row fits
    // DTCategoriaCantidad. CantidadMovimientos is the literal 0, so every row reports zero. The
    // join plus WHERE c.CategoriaId = ? returns the children of one category, in no fixed order.
    final String _sql = "select s.SubCategoriaId as CategoriaId, s.SubCategoriaNombre as CategoriaNombre, s.SubCategoriaIconIsColorful as CategoriaIconIsColorful, s.SubCategoriaColor as CategoriaColor,s.SubCategoriaColorLight as CategoriaColorLight, s.SubCategoriaIcono as CategoriaIcono,  0 as CantidadMovimientos  FROM  Categoria c INNER JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE c.CategoriaId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, prmCategoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookups use the aliases, not the SubCategoria column names. Renaming an alias in the
      // SQL without changing these strings makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCantidadMovimientos = CursorUtil.getColumnIndexOrThrow(_cursor, "CantidadMovimientos");
      final List<DTCategoriaCantidad> _result = new ArrayList<DTCategoriaCantidad>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTCategoriaCantidad _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfCategoriaId);
        final String _tmpNombre;
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _cursor.getString(_cursorIndexOfCategoriaNombre);
        }
        final boolean _tmpIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        // A non-zero value means colourful, as in the entity reads above.
        _tmpIsColorful = _tmp != 0;
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfCategoriaColor);
        }
        final String _tmpColorLight;
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _tmpColorLight = null;
        } else {
          _tmpColorLight = _cursor.getString(_cursorIndexOfCategoriaColorLight);
        }
        final String _tmpIcono;
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _tmpIcono = null;
        } else {
          _tmpIcono = _cursor.getString(_cursorIndexOfCategoriaIcono);
        }
        final int _tmpCantidadMovimientos;
        // Always 0 here, because the SQL selects a literal 0 for this column.
        _tmpCantidadMovimientos = _cursor.getInt(_cursorIndexOfCantidadMovimientos);
        // Arguments follow the constructor's order, not the SELECT order: id, colourful flag,
        // colour, light colour, icon, name, count. Colour, light colour, icon and name are all
        // Strings, so swapping two of them would still compile but would put the wrong text into
        // the object.
        _item = new DTCategoriaCantidad(_tmpId,_tmpIsColorful,_tmpColor,_tmpColorLight,_tmpIcono,_tmpNombre,_tmpCantidadMovimientos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped field here is a primitive or a String that is bound
   * and read directly, so no type converter has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
