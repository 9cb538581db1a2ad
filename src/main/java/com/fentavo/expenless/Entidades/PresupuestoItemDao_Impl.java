/*
 * Implements the budget-item DAO on top of a Room database, mapping PresupuestoItem rows to and
 * from SQL. The constructor builds one insertion adapter and five reusable delete statements, all
 * bound to the same database handle. Each write acquires its statement, binds arguments, runs
 * inside a transaction and then releases the statement. Each read borrows a pooled query, walks
 * the returned cursor into a list or a count, and closes the cursor and returns the query in a
 * finally block. Group lookups join against PresupuestoGrupo, and category lookups go through
 * SubCategoria to Categoria.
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
public final class PresupuestoItemDao_Impl implements PresupuestoItemDao {
  // Database shared by every statement below; each write opens and ends its own transaction on it.
  private final RoomDatabase __db;

  // Builds the INSERT for a PresupuestoItem and binds its four columns; used by both insert
  // methods.
  private final EntityInsertionAdapter<PresupuestoItem> __insertionAdapterOfPresupuestoItem;

  // Compiled once and reused across calls through acquire and release, so the SQL is not re-parsed
  // on each delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByGrupoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBySubCategoriaId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBySubCategoriaGrupoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCategoriaGrupoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCategoriaId;

  public PresupuestoItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresupuestoItem = new EntityInsertionAdapter<PresupuestoItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ItemId of 0 into NULL, so a new item with the default id gets a row id
        // assigned by SQLite; OR ABORT makes a constraint conflict throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `PresupuestoItem` (`ItemId`,`ItemGrupoId`,`ItemSubcategoriaId`,`ItemCategoriaId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresupuestoItem value) {
        // Placeholder order is id, group, subcategory, category, matching the column list in the
        // query.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getItemGrupoId());
        // Subcategory and category are nullable Integers, so a null must be bound as SQL NULL
        // rather than unboxed.
        if (value.getItemSubcategoriaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getItemSubcategoriaId());
        }
        if (value.getItemCategoriaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getItemCategoriaId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByGrupoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoItem WHERE ItemGrupoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBySubCategoriaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBySubCategoriaGrupoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ? AND ItemGrupoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByCategoriaGrupoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ? AND ItemGrupoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByCategoriaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PresupuestoItem presupuestoItem) {
    // Room rejects this blocking call while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfPresupuestoItem.insert(presupuestoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertItem(final PresupuestoItem presupuestoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; when ItemId was 0 this is the id SQLite
      // assigned.
      long _result = __insertionAdapterOfPresupuestoItem.insertAndReturnId(presupuestoItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByGrupoId(int grupoId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released after use or later deletes cannot reuse it; the
    // release sits in the finally block so it also runs when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByGrupoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, grupoId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but discarded, so callers
      // cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed out again
      // while it is still in use.
      __preparedStmtOfDeleteAllByGrupoId.release(_stmt);
    }
  }

  @Override
  public void deleteAllBySubCategoriaId(int subCategoriaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySubCategoriaId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subCategoriaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBySubCategoriaId.release(_stmt);
    }
  }

  @Override
  public void deleteAllBySubCategoriaGrupoId(int subCategoriaId, int grupoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySubCategoriaGrupoId.acquire();
    int _argIndex = 1;
    // Subcategory goes to placeholder 1 and group to placeholder 2, following their order in the
    // WHERE clause; swapping them would delete the wrong rows.
    _stmt.bindLong(_argIndex, subCategoriaId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, grupoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBySubCategoriaGrupoId.release(_stmt);
    }
  }

  @Override
  public void deleteAllByCategoriaGrupoId(int categoriaId, int grupoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByCategoriaGrupoId.acquire();
    int _argIndex = 1;
    // Category binds to placeholder 1 and group to placeholder 2, in the order they appear in the
    // query.
    _stmt.bindLong(_argIndex, categoriaId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, grupoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByCategoriaGrupoId.release(_stmt);
    }
  }

  @Override
  public void deleteAllByCategoriaId(int categoriaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByCategoriaId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoriaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByCategoriaId.release(_stmt);
    }
  }

  @Override
  public List<Integer> getGruposBySubCategoriaId(int subCategoriaId) {
    // Because the WHERE clause fixes the subcategory, grouping by group id and subcategory yields
    // each group id once; for example, items (group 3, sub 7), (group 3, sub 7) and (group 5, sub
    // 7) give 3 and 5 for subCategoriaId 7. Items whose group id has no PresupuestoGrupo row are
    // dropped by the inner join.
    final String _sql = "SELECT pg.GrupoId FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE ItemSubcategoriaId = ? GROUP BY pg.GrupoId,pi.ItemSubcategoriaId";
    // Borrows a query object with one argument slot from Room's pool; it is returned by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subCategoriaId);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, and each row contributes exactly one element.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL in the column becomes a null list element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getGruposByCategoriaId(int categoriaId) {
    // Same deduplication as the subcategory lookup, applied to ItemCategoriaId; it only sees items
    // whose category column is set directly.
    final String _sql = "SELECT pg.GrupoId FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE ItemCategoriaId = ? GROUP BY pg.GrupoId,pi.ItemCategoriaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PresupuestoItem> getGruposByCategoriaOnSubCategoria(int categoriaId) {
    // Finds items indirectly: an item qualifies when its subcategory's parent category is
    // categoriaId, so items with a null ItemSubcategoriaId never appear. Only the pi columns are
    // selected, so the names looked up below are unambiguous.
    final String _sql = "SELECT pi.* FROM PresupuestoItem pi INNER JOIN SubCategoria s ON pi.ItemSubcategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE c.CategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent from the
      // result set.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemGrupoId");
      final int _cursorIndexOfItemSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSubcategoriaId");
      final int _cursorIndexOfItemCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCategoriaId");
      final List<PresupuestoItem> _result = new ArrayList<PresupuestoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PresupuestoItem _item;
        final int _tmpItemGrupoId;
        _tmpItemGrupoId = _cursor.getInt(_cursorIndexOfItemGrupoId);
        final Integer _tmpItemSubcategoriaId;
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
        // The constructor takes only group, subcategory and category, so the row id is set
        // separately afterwards.
        _item = new PresupuestoItem(_tmpItemGrupoId,_tmpItemSubcategoriaId,_tmpItemCategoriaId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getGruposItemCount(int grupoId) {
    // Counts the items in one group. With no matching rows, GROUP BY produces no row at all rather
    // than a row holding 0.
    final String _sql = "SELECT count(*) FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE pg.GrupoId = ? GROUP BY pg.GrupoId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grupoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor means the group has no items (or no PresupuestoGrupo row), and is reported
      // as 0; for example, a group with three items yields 3.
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

  @Override
  public List<PresupuestoItem> getAllByCategoriaId(int categoriaId) {
    // Uses the same joins as getGruposByCategoriaOnSubCategoria but selects every column of all
    // three tables, and the columns below are then located by name.
    final String _sql = "SELECT * FROM PresupuestoItem pi INNER JOIN SubCategoria s ON pi.ItemSubcategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE c.CategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemGrupoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemGrupoId");
      final int _cursorIndexOfItemSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSubcategoriaId");
      final int _cursorIndexOfItemCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCategoriaId");
      final List<PresupuestoItem> _result = new ArrayList<PresupuestoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PresupuestoItem _item;
        final int _tmpItemGrupoId;
        _tmpItemGrupoId = _cursor.getInt(_cursorIndexOfItemGrupoId);
        final Integer _tmpItemSubcategoriaId;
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
        _item = new PresupuestoItem(_tmpItemGrupoId,_tmpItemSubcategoriaId,_tmpItemCategoriaId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
