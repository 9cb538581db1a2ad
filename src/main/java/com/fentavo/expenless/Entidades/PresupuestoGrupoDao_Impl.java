/*
 * Implements PresupuestoGrupoDao directly against a RoomDatabase. The constructor builds one
 * insertion adapter and two shared delete statements that later calls reuse. Each write runs
 * inside a begin/setTransactionSuccessful/end block, so an exception rolls it back. Each read
 * binds the group id into a pooled RoomSQLiteQuery, walks the cursor and maps every row to an
 * entity by column name. Every method closes or releases what it acquired in a finally block, so
 * cursors and pooled statements are returned even when mapping throws.
 */
package com.fentavo.expenless.Entidades;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PresupuestoGrupoDao_Impl implements PresupuestoGrupoDao {
  // The database that every statement and transaction here runs against; shared by the adapter and
  // both delete statements.
  private final RoomDatabase __db;

  // Turns a PresupuestoGrupo into one INSERT; both insert and insertGrupo use it.
  private final EntityInsertionAdapter<PresupuestoGrupo> __insertionAdapterOfPresupuestoGrupo;

  // Reused by deleteByPresupuestoId through acquire and release instead of being rebuilt per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPresupuestoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGrupoById;

  // Only builds the statement objects; their SQL is taken from createQuery when each is first
  // used.
  public PresupuestoGrupoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresupuestoGrupo = new EntityInsertionAdapter<PresupuestoGrupo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a GrupoId of 0 into NULL, so SQLite assigns the next key. A nonzero
        // id such as 7 is inserted as given, and if 7 already exists OR ABORT raises a constraint
        // error.
        return "INSERT OR ABORT INTO `PresupuestoGrupo` (`GrupoId`,`GrupoPresupuestoId`,`GrupoDescripcion`,`PresupuestoMonto`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresupuestoGrupo value) {
        // Positions 1 to 4 must follow the column order in createQuery; changing either one
        // requires changing the other.
        stmt.bindLong(1, value.getGrupoId());
        stmt.bindLong(2, value.getGrupoPresupuestoId());
        // A null description is bound explicitly as NULL, because bindString does not accept null.
        if (value.getGrupoDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrupoDescripcion());
        }
        // The float amount is widened to double for storage.
        stmt.bindDouble(4, value.getPresupuestoMonto());
      }
    };
    this.__preparedStmtOfDeleteByPresupuestoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoGrupo WHERE GrupoPresupuestoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGrupoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoGrupo WHERE GrupoId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PresupuestoGrupo presupuestoGrupo) {
    // Refuses to run inside a suspending transaction, as Room requires for blocking DAO calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfPresupuestoGrupo.insert(presupuestoGrupo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertGrupo(final PresupuestoGrupo presupuestoGrupo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPresupuestoGrupo.insertAndReturnId(presupuestoGrupo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPresupuestoId(final int presupuestoId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the id is bound before the transaction
    // begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPresupuestoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presupuestoId);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored; a budget id with no groups simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, even after an exception, so the shared statement is
      // available to the next caller.
      __preparedStmtOfDeleteByPresupuestoId.release(_stmt);
    }
  }

  // Deletes one group; its PresupuestoItem rows follow through the cascade declared on that
  // entity.
  @Override
  public void deleteGrupoById(final int grupoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGrupoById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, grupoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGrupoById.release(_stmt);
    }
  }

  @Override
  public List<PresupuestoItem> getItemsPresupuesto(final int grupoId) {
    final String _sql = "SELECT pi.* FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId WHERE pg.GrupoId=?";
    // Takes a pooled query sized for one argument; the release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grupoId);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false and a null cancellation signal, the cursor is read directly and the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If the result lacks a needed column, getColumnIndexOrThrow throws before any row is
      // mapped.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemGrupoId");
      final int _cursorIndexOfItemSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSubcategoriaId");
      final int _cursorIndexOfItemCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCategoriaId");
      // Presized to the row count; an unknown group id yields an empty list, not null.
      final List<PresupuestoItem> _result = new ArrayList<PresupuestoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PresupuestoItem _item;
        final int _tmpItemGrupoId;
        _tmpItemGrupoId = _cursor.getInt(_cursorIndexOfItemGrupoId);
        final Integer _tmpItemSubcategoriaId;
        // A NULL is kept as a null Integer, so callers can tell an unset subcategory from a stored
        // 0.
        if (_cursor.isNull(_cursorIndexOfItemSubcategoriaId)) {
          _tmpItemSubcategoriaId = null;
        } else {
          _tmpItemSubcategoriaId = _cursor.getInt(_cursorIndexOfItemSubcategoriaId);
        }
        final Integer _tmpItemCategoriaId;
        if (_cursor.isNull(_cursorIndexOfItemCategoriaId)) {
          _tmpItemCategoriaId = null;
        } else {
          _tmpItemCategoriaId = _cursor.getInt(_cursorIndexOfItemCategoriaId);
        }
        // The constructor takes no id, so ItemId is assigned afterwards with setItemId.
        _item = new PresupuestoItem(_tmpItemGrupoId,_tmpItemSubcategoriaId,_tmpItemCategoriaId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoria> getItemsSubcategoriaPresupuesto(final int grupoId) {
    final String _sql = "SELECT sub.* FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId INNER JOIN SubCategoria sub ON pi.ItemSubcategoriaId = sub.SubCategoriaId WHERE pg.GrupoId=? AND pi.ItemSubcategoriaId <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grupoId);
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
      while (_cursor.moveToNext()) {
        final SubCategoria _item;
        // SubCategoria is created with its no-argument constructor and filled column by column
        // through setters.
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
        // The flag is stored as an integer, and any nonzero value maps to true.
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
        // Integer columns are read with getInt without the isNull check that the text columns get.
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
  public List<Categoria> getItemsCategoriaPresupuesto(final int grupoId) {
    final String _sql = "SELECT cat.* FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId INNER JOIN Categoria cat ON pi.ItemCategoriaId = cat.CategoriaId WHERE pg.GrupoId=? AND pi.ItemCategoriaId <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grupoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column read from cat.* must exist, or getColumnIndexOrThrow throws before any row is
      // read.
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
        final int _tmpCategoriaId;
        _tmpCategoriaId = _cursor.getInt(_cursorIndexOfCategoriaId);
        _item.setCategoriaId(_tmpCategoriaId);
        final String _tmpCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfCategoriaNombre)) {
          _tmpCategoriaNombre = null;
        } else {
          _tmpCategoriaNombre = _cursor.getString(_cursorIndexOfCategoriaNombre);
        }
        _item.setCategoriaNombre(_tmpCategoriaNombre);
        final String _tmpCategoriaDescripcion;
        if (_cursor.isNull(_cursorIndexOfCategoriaDescripcion)) {
          _tmpCategoriaDescripcion = null;
        } else {
          _tmpCategoriaDescripcion = _cursor.getString(_cursorIndexOfCategoriaDescripcion);
        }
        _item.setCategoriaDescripcion(_tmpCategoriaDescripcion);
        final String _tmpCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfCategoriaIcono)) {
          _tmpCategoriaIcono = null;
        } else {
          _tmpCategoriaIcono = _cursor.getString(_cursorIndexOfCategoriaIcono);
        }
        _item.setCategoriaIcono(_tmpCategoriaIcono);
        final boolean _tmpCategoriaIconIsColorful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful);
        _tmpCategoriaIconIsColorful = _tmp != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        final String _tmpCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfCategoriaColor)) {
          _tmpCategoriaColor = null;
        } else {
          _tmpCategoriaColor = _cursor.getString(_cursorIndexOfCategoriaColor);
        }
        _item.setCategoriaColor(_tmpCategoriaColor);
        final String _tmpCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfCategoriaColorLight)) {
          _tmpCategoriaColorLight = null;
        } else {
          _tmpCategoriaColorLight = _cursor.getString(_cursorIndexOfCategoriaColorLight);
        }
        _item.setCategoriaColorLight(_tmpCategoriaColorLight);
        // Signo and Tipo are read as plain ints, with no null check.
        final int _tmpCategoriaSigno;
        _tmpCategoriaSigno = _cursor.getInt(_cursorIndexOfCategoriaSigno);
        _item.setCategoriaSigno(_tmpCategoriaSigno);
        final int _tmpCategoriaTipo;
        _tmpCategoriaTipo = _cursor.getInt(_cursorIndexOfCategoriaTipo);
        _item.setCategoriaTipo(_tmpCategoriaTipo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // None of these queries touch a column that needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
