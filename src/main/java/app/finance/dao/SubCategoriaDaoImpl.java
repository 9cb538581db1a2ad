/*
 * Stores and fetches subcategory rows in a Room-backed SQLite database, and returns them as
 * DTSubCategoria objects that carry the parent category's fields too (one query fills DTCategoria
 * objects instead). Writes go through adapters and pooled prepared statements that the constructor
 * builds once and keeps in final fields. Every write runs in its own transaction:
 * beginTransaction, then the work, then setTransactionSuccessful, with endTransaction in a finally
 * block so that a throw rolls everything back. Reads acquire a pooled RoomSQLiteQuery, bind its
 * parameters, open a cursor with DBUtil.query, copy each row into a new object, and then close the
 * cursor and release the query in finally. Two reads return LiveData that Room's invalidation
 * tracker refreshes when the tables they list change, and every single-row read returns null when
 * nothing matches.
 */
package app.finance.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.categories.statements.MultiEntityInsertAdapter;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every field below is public and final and is set once in the constructor. No method reassigns a
 * field, so the adapters and prepared statements live as long as this instance and are reused by
 * every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoriaDaoImpl implements SubCategoriaDao {
  // The database that every method runs against. It opens and ends each transaction, compiles the
  // ad hoc statement in deleteAll, backs every cursor opened through DBUtil.query, and supplies
  // the invalidation tracker used by the two LiveData queries.
  public final FinanzasDataBase_Impl __db;

  // Insert adapter shared by insert, which uses insertAndReturnId for one entity, and insertAll,
  // which passes a varargs array. In both cases the calling method has already opened a
  // transaction on __db.
  public final MultiEntityInsertAdapter __insertionAdapterOfSubCategoria;

  // Delete adapter used only by delete. The adapter decides which row to remove from the entity it
  // is handed; this class never looks at the entity's fields itself.
  public final EntityDeleteAdapter __deletionAdapterOfSubCategoria;

  // Update adapter used only by update. Like the delete adapter, it is given the whole entity, and
  // the count its handle call returns is discarded.
  public final SubCategoriaUpdateAdapter __updateAdapterOfSubCategoria;

  // Prepared statement used by deleteById. It has one parameter, the id, which is bound at
  // position 1. It is acquired before and released after each call, so concurrent calls do not
  // share a bound instance.
  public final DeleteByIdStatement __preparedStmtOfDeleteById;

  // Prepared statement used by updateFsId, with the string value at position 1 and the entity id
  // at position 2.
  public final UpdateFsIdStatement __preparedStmtOfUpdateFsId;

  // Prepared statement used by updateState. Its single parameter is always bound to the constant 1
  // and never to caller input.
  public final UpdateStateStatement __preparedStmtOfUpdateState;

  // Prepared statement that updateType runs, even though its type is named differently. Position 1
  // always gets the constant 2 and position 2 gets the caller's type.
  public final ReconocimientoStateQuery __preparedStmtOfUpdateType;

  // Prepared statement used by deleteByCategory, with the category id bound at position 1.
  public final MaintenanceStatement __preparedStmtOfDeleteByCategory;

  // The second constructor argument selects which statement the shared adapter class prepares.
  public SubCategoriaDaoImpl(FinanzasDataBase_Impl __db) {
    this.__db = __db;
    // Every adapter and statement is built against this same __db. Their work therefore runs
    // inside the transaction that the calling method opens on __db, and that transaction decides
    // whether the work commits or rolls back.
    this.__insertionAdapterOfSubCategoria = new MultiEntityInsertAdapter(__db, 1);
    this.__deletionAdapterOfSubCategoria = new EntityDeleteAdapter(__db, 1);
    this.__updateAdapterOfSubCategoria = new SubCategoriaUpdateAdapter(__db, 0);
    this.__preparedStmtOfDeleteById = new DeleteByIdStatement(__db, 3);
    this.__preparedStmtOfUpdateFsId = new UpdateFsIdStatement(__db, 1);
    this.__preparedStmtOfUpdateState = new UpdateStateStatement(__db, 2);
    this.__preparedStmtOfUpdateType = new ReconocimientoStateQuery(__db, 1);
    this.__preparedStmtOfDeleteByCategory = new MaintenanceStatement(__db, 3);
  }

  // Inserts one subcategory and returns the id that insertAndReturnId reports for the new row. If
  // the adapter throws, the return and setTransactionSuccessful are both skipped, and
  // endTransaction in finally rolls the insert back, so the caller gets the exception and no row
  // is written.
  @Override
  public long insert(final SubCategoria entity) {
    // Room check that fails fast if the calling thread is already inside a suspending transaction.
    // It runs before anything touches the database, so a misuse leaves no half-finished write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is held in a local so the transaction can be marked successful before the
      // method returns. The return itself still goes through the finally block, so endTransaction
      // commits before the caller sees the id.
      final long _result = __insertionAdapterOfSubCategoria.insertAndReturnId(entity);
      // endTransaction commits only when this flag has been set; if the flag is missing,
      // endTransaction rolls back even though no exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts any number of subcategories in a single transaction. A failure on, for example, the
  // third of five entities also undoes the first two, and nothing in the batch is kept. A call
  // with no arguments still opens and commits a transaction; the empty array is simply passed to
  // the adapter.
  @Override
  public void insertAll(final SubCategoria... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoria.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row that the delete adapter derives from obj, in its own transaction. An exception
  // from the adapter propagates after endTransaction has rolled back, and the number of deleted
  // rows is not reported.
  @Override
  public void delete(final SubCategoria obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubCategoria.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes obj's values through the update adapter inside a transaction. The method returns
  // nothing, so callers cannot tell whether any row matched. If the adapter throws, the
  // transaction is rolled back before the exception leaves the method.
  @Override
  public void update(final SubCategoria obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubCategoria.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id with the shared prepared statement: acquire it, bind entId at position 1,
  // execute it inside a transaction, then release it in the outer finally. The affected-row count
  // from executeUpdateDelete is discarded, so an id that matches no row completes silently, just
  // like one that deletes a row.
  @Override
  public void deleteById(final int entId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction has ended. The two try blocks nest so that release runs both when the delete
    // commits and when it throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entId);
    try {
      __db.beginTransaction();
      try {
        // Runs the bound statement. It returns the number of rows changed, which is ignored here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns an observable list of the subcategories of category id, sorted by name. The SQL is
  // bound once here. Room's invalidation tracker then calls the callable again whenever a write
  // touches Categoria or SubCategoria, so observers see edits to either table without calling
  // again.
  @Override
  public LiveData getLiveByCategoryId(final int id) {
    // Inner join, so a category that has no subcategories yields no rows, and a subcategory that
    // points at a missing category is never returned. SubCategoriaCategoriaId is taken from
    // c.CategoriaId, which equals the subcategory's own column because of the join condition.
    // ItemId, CategoriaExclude and CantidadMovimientos are the literal 0 in every row, so the
    // category's stored exclude flag is not what this query reports.
    final String _sql = "select s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful, s.SubCategoriaColor as SubCategoriaColor,s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaIcono as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, s.SubCategoriaFSId as SubCategoriaFSId,s.SubCategoriaExclude as  SubCategoriaExclude, c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre,  c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor, 0 as ItemId, 0 as CategoriaExclude, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos  FROM  Categoria c INNER JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE c.CategoriaId = ? ORDER BY s.SubCategoriaNombre";
    // The pooled query is sized for one argument. The count must equal the number of ?
    // placeholders in the SQL, here the single category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The statement is not released here; it is passed to the callable together with this DAO.
    // Both table names must be listed: dropping "Categoria" would leave observers stale when only
    // a category's name or colour changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Categoria","SubCategoria"}, new ObserveByCategoriaIdCallable(this, _statement));
  }

  // Loads one subcategory and its category by subcategory id, or returns null when no row has that
  // id. Columns are found by name, so every name requested below must appear in the joined result;
  // otherwise getColumnIndexOrThrow throws before the first row is read, and the finally block
  // still frees the cursor and query.
  @Override
  public DTSubCategoria getById(final int id) {
    // SELECT * brings in the columns of both tables. The extra aliases add ItemId as the literal 0
    // and repeat c.CategoriaExclude under its own name. LIMIT 1 caps the result at one row.
    final String _sql = "SELECT *, 0 as ItemId, c.CategoriaExclude as CategoriaExclude FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE SubCategoriaId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passing false tells DBUtil.query not to copy the cursor, so rows are read straight from the
    // live cursor. That cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // All column indices are looked up once, before the cursor moves, and the setters below
      // reuse them. This keeps name lookups out of the per-column reads.
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final DTSubCategoria _result;
      // moveToFirst returns false only when the result is empty. That is the one path that makes
      // this method return null.
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        // Text columns are tested with isNull first, so a SQL NULL becomes a Java null rather than
        // being read through getString.
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        // Booleans are stored as integers and any non-zero value reads as true. A stored 1 or 2
        // both give true, and 0 gives false.
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        // Integer columns go straight through getInt with no isNull test, unlike the text columns
        // above.
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _result.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _result.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query in finally covers all three exits: a
      // found row, an empty result, and a thrown column lookup. Returning the query lets
      // RoomSQLiteQuery.acquire reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one subcategory whose joined category matches CategoriaTipo 1, or null when no
  // category of that tipo has subcategories. There is no ORDER BY, so when several rows qualify,
  // the one returned is whatever row SQLite produces first.
  @Override
  public DTSubCategoria getFirst() {
    final String _sql = "SELECT *, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM SubCategoria s inner join Categoria c on s.SubCategoriaCategoriaId = c.CategoriaId WHERE CategoriaTipo = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tipo filter is a constant bound at position 1, not a caller argument, so every call asks
    // for tipo 1.
    _statement.bindLong(_argIndex, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final DTSubCategoria _result;
      // Mapping is the same as in getById: text fields go through isNull and booleans are non-zero
      // tests. The only differences from getById are the WHERE clause and the literal aliases in
      // the SQL above.
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _result.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _result.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the alphabetically first subcategory among categories with CategoriaTipo 2 and
  // CategoriaSigno -1, or null when there is none. Unlike the readers above, it reads columns by
  // position rather than by name, so the order of the select list is part of how this method
  // works.
  @Override
  public DTSubCategoria getDefault() {
    // ORDER BY s.SubCategoriaNombre uses SQLite's default byte-wise comparison, so upper case
    // sorts before lower case. Of the names "Bus", "Agua" and "alquiler", "Agua" comes first and
    // "alquiler" comes last.
    final String _sql = "select s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful, s.SubCategoriaColor as SubCategoriaColor,s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaIcono as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, s.SubCategoriaFSId as SubCategoriaFSId, s.SubCategoriaExclude as  SubCategoriaExclude,c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre,  c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor, 0 as ItemId, 0 as CategoriaExclude, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos  FROM  Categoria c INNER JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE  c.CategoriaTipo =? AND c.CategoriaSigno = ? ORDER BY s.SubCategoriaNombre LIMIT 1 ";
    // Sized for two arguments because the SQL has two placeholders, tipo and signo.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both filters are constants: tipo 2 at position 1 and signo -1 at position 2. Callers cannot
    // change either one.
    _statement.bindLong(_argIndex, 2);
    _argIndex = 2;
    _statement.bindLong(_argIndex, -1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final DTSubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        // Position map: 0 to 8 are the subcategory's id, name, icon flag, colour, light colour,
        // icon, category id, FS id and exclude flag; 9 to 14 are the category's id, name, signo,
        // tipo, icon flag and colour; 15 is ItemId; 16 is CategoriaExclude; 17 to 19 are the
        // category's light colour, icon and FS id. Column 20, CantidadMovimientos, is selected but
        // never read. Adding a column early in the SQL without shifting these indices would feed
        // values into the wrong setters.
        _result.setSubCategoriaId(_cursor.getInt(0));
        _result.setSubCategoriaNombre(_cursor.isNull(1) ? null : _cursor.getString(1));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(2) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(3) ? null : _cursor.getString(3));
        _result.setSubCategoriaColorLight(_cursor.isNull(4) ? null : _cursor.getString(4));
        _result.setSubCategoriaIcono(_cursor.isNull(5) ? null : _cursor.getString(5));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(6));
        _result.setSubCategoriaFSId(_cursor.isNull(7) ? null : _cursor.getString(7));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(8) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(9));
        _result.setCategoriaNombre(_cursor.isNull(10) ? null : _cursor.getString(10));
        _result.setCategoriaSigno(_cursor.getInt(11));
        _result.setCategoriaTipo(_cursor.getInt(12));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(13) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(14) ? null : _cursor.getString(14));
        // ItemId is the literal 0 in the SQL, so every object this method returns carries item id
        // 0.
        _result.setItemId(_cursor.getInt(15));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(16) != 0;
        // CategoriaExclude is also the literal 0 here, so this always sets false, whatever the
        // category row holds.
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setCategoriaColorLight(_cursor.isNull(17) ? null : _cursor.getString(17));
        _result.setCategoriaIcono(_cursor.isNull(18) ? null : _cursor.getString(18));
        // Neither description column is selected, so the object's two description fields keep
        // their initial values.
        _result.setCategoriaFSId(_cursor.isNull(19) ? null : _cursor.getString(19));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the order argument as the CategoriaTipo filter at position 1 and fixes CategoriaSigno at
  // -1. Of the matching rows it returns the one with the lowest SubCategoriaId, or null when none
  // match. For example, with matching ids 7, 3 and 12 it returns id 3.
  @Override
  public DTSubCategoria getByOrder(final int order) {
    // CategoriaIconIsColorful is aliased to the literal 0 here, while CategoriaId, CategoriaSigno,
    // CategoriaTipo and CategoriaExclude are aliased to the category's own columns, and ItemId is
    // the literal 0.
    final String _sql = "SELECT *, c.CategoriaId as CategoriaId,0 as CategoriaIconIsColorful,c.CategoriaSigno as CategoriaSigno,c.CategoriaTipo as CategoriaTipo, 0 as ItemId, c.CategoriaExclude as CategoriaExclude FROM SubCategoria s inner join Categoria c on s.SubCategoriaCategoriaId = c.CategoriaId WHERE CategoriaTipo = ? AND c.CategoriaSigno = ? ORDER BY s.SubCategoriaId LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    _argIndex = 2;
    _statement.bindLong(_argIndex, -1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final DTSubCategoria _result;
      // Field-by-field copying matches getById, so any change to how DTSubCategoria is filled
      // should be made in both places, and in the other name-based readers too.
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _result.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _result.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every subcategory whose category has CategoriaSigno 1, a constant bound at position 1,
  // sorted by SubCategoriaNombre. When nothing matches it returns an empty list, never null.
  @Override
  public ArrayList<DTSubCategoria> getAllOrdered() {
    // Only s.* is taken from the join, so the category fields come from the literal aliases. A row
    // from a category with signo 1 comes back with CategoriaSigno 0, and its CategoriaId,
    // CategoriaTipo and both category booleans are also 0 or false. The category's name, colours,
    // icon and FS id are never set.
    final String _sql = "SELECT s.*, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM subcategoria s INNER JOIN categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId where c.CategoriaSigno = ? ORDER BY SubCategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      // The list is presized to the cursor's row count. The cursor starts before the first row, so
      // moveToNext visits each row exactly once and leaves the list empty for an empty result.
      final ArrayList<DTSubCategoria> _result = new ArrayList<DTSubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTSubCategoria _item;
        _item = new DTSubCategoria();
        _item.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _item.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _item.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _item.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _item.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _item.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _item.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _item.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _item.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _item.setCategoriaExclude(_tmpCategoriaExclude);
        // A new object is built for every row, so callers may change one element without affecting
        // the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the alphabetically first subcategory whose name matches name under SQL LIKE and returns
  // it with its category, or null. With LIKE, % and _ in the argument act as wildcards, and SQLite
  // ignores case for ASCII letters by default. So getByName("bus") can return "Bus", and "B%"
  // matches any name starting with B.
  @Override
  public DTSubCategoria getByName(final String name) {
    final String _sql = "select s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful, s.SubCategoriaColor as SubCategoriaColor,s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaIcono as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, s.SubCategoriaFSId as SubCategoriaFSId, s.SubCategoriaExclude as  SubCategoriaExclude,c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre,  c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor, 0 as ItemId, 0 as CategoriaExclude, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos  FROM  Categoria c INNER JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE  s.SubCategoriaNombre LIKE ? ORDER BY s.SubCategoriaNombre LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. LIKE against NULL is never true, so that call always ends
    // in the null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final DTSubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        // The select list is the same 21-column list as in getDefault, so the position map
        // described there applies unchanged, with column 20 again left unread.
        _result.setSubCategoriaId(_cursor.getInt(0));
        _result.setSubCategoriaNombre(_cursor.isNull(1) ? null : _cursor.getString(1));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(2) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(3) ? null : _cursor.getString(3));
        _result.setSubCategoriaColorLight(_cursor.isNull(4) ? null : _cursor.getString(4));
        _result.setSubCategoriaIcono(_cursor.isNull(5) ? null : _cursor.getString(5));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(6));
        _result.setSubCategoriaFSId(_cursor.isNull(7) ? null : _cursor.getString(7));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(8) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(9));
        _result.setCategoriaNombre(_cursor.isNull(10) ? null : _cursor.getString(10));
        _result.setCategoriaSigno(_cursor.getInt(11));
        _result.setCategoriaTipo(_cursor.getInt(12));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(13) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(14) ? null : _cursor.getString(14));
        _result.setItemId(_cursor.getInt(15));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(16) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setCategoriaColorLight(_cursor.isNull(17) ? null : _cursor.getString(17));
        _result.setCategoriaIcono(_cursor.isNull(18) ? null : _cursor.getString(18));
        _result.setCategoriaFSId(_cursor.isNull(19) ? null : _cursor.getString(19));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one subcategory by exact equality on SubCategoriaFSId, reading SubCategoria alone,
  // and returns null when nothing matches. Because there is no join, the category fields that are
  // set come only from the literals: CategoriaId, CategoriaSigno and CategoriaTipo are 0, and both
  // category booleans are false.
  @Override
  public DTSubCategoria getByFsId(final String fsId) {
    final String _sql = "SELECT *, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM SubCategoria WHERE SubCategoriaFSId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fsId binds SQL NULL, and "= NULL" is never true. Subcategories whose FS id is null
    // therefore cannot be found this way, and the call returns null.
    if (fsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final DTSubCategoria _result;
      // The category name, colours, icon and FS id are not requested from the cursor here, so
      // those fields of the result stay at their initial values.
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the shared updateFsId statement with the string at position 1 and entId at position 2,
  // inside its own transaction; a null name is bound as SQL NULL. The bind order must follow the
  // statement's placeholders, because swapping them would send the id and the string to each
  // other's slots.
  @Override
  public void updateFsId(final int entId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFsId.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The index is reset to 2 for the second placeholder; numbering starts at 1, not 0.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, entId);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is ignored, so an entId with no row is indistinguishable from a
        // successful update.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFsId.release(_stmt);
    }
  }

  // Runs the updateState statement with its single parameter fixed at 1. It takes no arguments, so
  // every call performs the same write, each in a fresh transaction, and the changed-row count is
  // dropped.
  @Override
  public void updateState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 1);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  // Runs the statement held in __preparedStmtOfUpdateType with the constant 2 at position 1 and
  // the caller's type at position 2, inside its own transaction. For example, updateType(5) binds
  // (2, 5).
  @Override
  public void updateType(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 2);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateType.release(_stmt);
    }
  }

  // Returns one subcategory whose name is LIKE name and whose category's name is LIKE description.
  // The second argument is therefore matched against CategoriaNombre, not a description column.
  // There is no ORDER BY, so when several pairs match, which one comes back is not fixed. Returns
  // null when nothing matches or when either argument is null.
  @Override
  public DTSubCategoria getByNameAndDescription(final String name, final String description) {
    final String _sql = "SELECT *, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaNombre LIKE ? AND c.CategoriaNombre LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Each argument gets its own null check, so the name and the category name can be null
    // independently; either one alone is enough to make the LIKE fail.
    _argIndex = 2;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final DTSubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _result.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _result.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one subcategory that matches by name with LIKE, plus a second integer filter bound at
  // position 2. The result carries the category's name, id, icon flag, signo, tipo and exclude
  // flag. The category's description, icon, colours and FS id are not selected and stay unset.
  // Returns null when nothing matches.
  @Override
  public DTSubCategoria getByCategoryAndName(final int categoriaId, final String name) {
    // s.* limits the subcategory side to that table's columns. The category values arrive only
    // through the explicit aliases that follow it, and ItemId is the literal 0.
    final String _sql = "SELECT s.*,c.CategoriaNombre as CategoriaNombre, c.CategoriaId as CategoriaId,c.CategoriaIconIsColorful as CategoriaIconIsColorful,c.CategoriaSigno as CategoriaSigno,c.CategoriaTipo as CategoriaTipo, 0 as ItemId, c.CategoriaExclude as CategoriaExclude FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaNombre LIKE ? AND c.CategoriaSigno = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final DTSubCategoria _result;
      // Only the category columns aliased in the SQL are copied here, which is why this block is
      // shorter than getById's.
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the subcategory name and the category name with LIKE, plus a third integer filter.
  // name, description and categoriaId are bound at positions 1, 2 and 3, and the method returns
  // the first hit or null. As in getByNameAndDescription, description is compared with
  // CategoriaNombre.
  @Override
  public DTSubCategoria getByCategoryNameDescription(final int categoriaId, final String name,
      final String description) {
    // CategoriaSigno, CategoriaTipo, CategoriaIconIsColorful, ItemId and CategoriaExclude are
    // aliased to the literal 0, while CategoriaId repeats the category's real id.
    final String _sql = "SELECT *, c.CategoriaId as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM SubCategoria s INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE s.SubCategoriaNombre LIKE ? AND c.CategoriaNombre LIKE ? AND CategoriaSigno = ? LIMIT 1";
    // Three arguments, matching the three placeholders in the order name, category name, integer
    // filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final DTSubCategoria _result;
      if (_cursor.moveToFirst()) {
        _result = new DTSubCategoria();
        _result.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _result.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _result.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _result.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _result.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _result.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _result.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _result.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _result.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _result.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _result.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _result.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _result.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _result.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _result.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _result.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _result.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _result.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _result.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _result.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _result.setCategoriaExclude(_tmpCategoriaExclude);
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every subcategory whose SubCategoriaCategoriaId equals categoriaId, sorted by name, as
  // DTCategoria objects. The query reads SubCategoria alone, so only subcategory fields carry
  // data. CategoriaId, CategoriaTipo, CategoriaSigno and ItemId are 0 and both category booleans
  // are false, and an unknown categoriaId gives an empty list.
  @Override
  public ArrayList<DTCategoria> listByCategoryId(final int categoriaId) {
    // The subcategory columns are aliased to their own names after *, and the category values are
    // literal zeros. No category column is read from the table.
    final String _sql = "SELECT *, 0 as CategoriaId, 0 as CategoriaTipo, 0 as CategoriaSigno, 0 CategoriaIconIsColorful, 0 as ItemId, s.SubCategoriaId as SubCategoriaId,s.SubCategoriaNombre as SubCategoriaNombre,s.SubCategoriaDescripcion as SubCategoriaDescripcion,s.SubCategoriaIcono as SubCategoriaIcono,s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful,s.SubCategoriaColor as SubCategoriaColor,s.SubCategoriaColorLight as SubCategoriaColorLight,s.SubCategoriaCategoriaId as SubCategoriaCategoriaId,s.SubCategoriaFSId as SubCategoriaFSId, 0 as CategoriaExclude  FROM SubCategoria s WHERE SubCategoriaCategoriaId = ? ORDER BY SubCategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoriaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      // The element type here is DTCategoria, not DTSubCategoria; it uses the same subcategory
      // setters that the other readers call on DTSubCategoria.
      final ArrayList<DTCategoria> _result = new ArrayList<DTCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTCategoria _item;
        _item = new DTCategoria();
        _item.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _item.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _item.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _item.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _item.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _item.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _item.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _item.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _item.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _item.setCategoriaExclude(_tmpCategoriaExclude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every subcategory joined to its category. All category columns come from the category
  // row, and only ItemId is fixed at 0. With no ORDER BY, the list follows SQLite's result order.
  // A subcategory whose SubCategoriaCategoriaId matches no category is dropped by the inner join.
  @Override
  public ArrayList<DTSubCategoria> getAll() {
    final String _sql = "SELECT *, 0 as ItemId FROM subcategoria s INNER JOIN categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId ";
    // Zero arguments: this SQL has no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaNombre");
      final int _cursorIndexOfCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaDescripcion");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIcono");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColor");
      final int _cursorIndexOfCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaColorLight");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaFSId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      // The list is sized from getCount, which may force the cursor to count every row before the
      // loop begins.
      final ArrayList<DTSubCategoria> _result = new ArrayList<DTSubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTSubCategoria _item;
        _item = new DTSubCategoria();
        _item.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _item.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _item.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _item.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _item.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _item.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _item.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _item.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _item.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        _item.setCategoriaNombre(_cursor.isNull(_cursorIndexOfCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfCategoriaNombre));
        _item.setCategoriaDescripcion(_cursor.isNull(_cursorIndexOfCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfCategoriaDescripcion));
        _item.setCategoriaIcono(_cursor.isNull(_cursorIndexOfCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfCategoriaIcono));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _item.setCategoriaColor(_cursor.isNull(_cursorIndexOfCategoriaColor) ? null : _cursor.getString(_cursorIndexOfCategoriaColor));
        _item.setCategoriaColorLight(_cursor.isNull(_cursorIndexOfCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfCategoriaColorLight));
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _item.setCategoriaFSId(_cursor.isNull(_cursorIndexOfCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfCategoriaFSId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _item.setCategoriaExclude(_tmpCategoriaExclude);
        // ItemId is set last from the literal 0, so every element reports item id 0.
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of a SubCategoria-only query, whose category fields come from the literal
  // zeros. Only "subcategoria" is registered with the invalidation tracker, so a change to
  // Categoria alone does not refresh observers. The query has no parameters and is handed
  // unreleased to the runnable, together with this DAO and the constant 1.
  @Override
  public LiveData getAllLive() {
    final String _sql = "SELECT *, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM subcategoria";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"subcategoria"}, new GroupObservingRunnable(this, _statement, 1));
  }

  // Runs the same SQL as getLiveByCategoryId once and returns the rows as a list. It reads columns
  // by position using the same map as getDefault, and it returns an empty list when the category
  // does not exist or has no subcategories.
  @Override
  public ArrayList<DTSubCategoria> listByCategoryIdOrdered(final int id) {
    final String _sql = "select s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful, s.SubCategoriaColor as SubCategoriaColor,s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaIcono as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, s.SubCategoriaFSId as SubCategoriaFSId, s.SubCategoriaExclude as  SubCategoriaExclude,c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre,  c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor, 0 as ItemId, 0 as CategoriaExclude, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos  FROM  Categoria c INNER JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE c.CategoriaId = ? ORDER BY s.SubCategoriaNombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList<DTSubCategoria> _result = new ArrayList<DTSubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTSubCategoria _item;
        _item = new DTSubCategoria();
        // The indices are fixed positions, not looked-up names. Column 0 is SubCategoriaId and
        // column 19 is CategoriaFSId, and column 20 is ignored just as in getDefault.
        _item.setSubCategoriaId(_cursor.getInt(0));
        _item.setSubCategoriaNombre(_cursor.isNull(1) ? null : _cursor.getString(1));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(2) != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _item.setSubCategoriaColor(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setSubCategoriaColorLight(_cursor.isNull(4) ? null : _cursor.getString(4));
        _item.setSubCategoriaIcono(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setSubCategoriaCategoriaId(_cursor.getInt(6));
        _item.setSubCategoriaFSId(_cursor.isNull(7) ? null : _cursor.getString(7));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(8) != 0;
        _item.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _item.setCategoriaId(_cursor.getInt(9));
        _item.setCategoriaNombre(_cursor.isNull(10) ? null : _cursor.getString(10));
        _item.setCategoriaSigno(_cursor.getInt(11));
        _item.setCategoriaTipo(_cursor.getInt(12));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(13) != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _item.setCategoriaColor(_cursor.isNull(14) ? null : _cursor.getString(14));
        _item.setItemId(_cursor.getInt(15));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(16) != 0;
        _item.setCategoriaExclude(_tmpCategoriaExclude);
        _item.setCategoriaColorLight(_cursor.isNull(17) ? null : _cursor.getString(17));
        _item.setCategoriaIcono(_cursor.isNull(18) ? null : _cursor.getString(18));
        _item.setCategoriaFSId(_cursor.isNull(19) ? null : _cursor.getString(19));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the subcategories whose SubCategoriaEstado equals the constant 1, reading SubCategoria
  // alone, so all category fields are the literal zeros. SubCategoriaEstado is used in the filter
  // but not copied into the returned objects. With no ORDER BY, the list follows SQLite's result
  // order.
  @Override
  public ArrayList<DTSubCategoria> getByState() {
    final String _sql = "SELECT * , 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo, 0 as ItemId, 0 as CategoriaExclude FROM SubCategoria WHERE SubCategoriaEstado = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The state filter is bound to 1 and cannot be set by the caller. updateState binds the same
    // constant, but its SQL is held elsewhere.
    _statement.bindLong(_argIndex, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaId");
      final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaNombre");
      final int _cursorIndexOfSubCategoriaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaDescripcion");
      final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIcono");
      final int _cursorIndexOfSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaIconIsColorful");
      final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColor");
      final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaColorLight");
      final int _cursorIndexOfSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaCategoriaId");
      final int _cursorIndexOfSubCategoriaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaFSId");
      final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoriaExclude");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaId");
      final int _cursorIndexOfCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaIconIsColorful");
      final int _cursorIndexOfCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaSigno");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaTipo");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoriaExclude");
      final ArrayList<DTSubCategoria> _result = new ArrayList<DTSubCategoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DTSubCategoria _item;
        _item = new DTSubCategoria();
        _item.setSubCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaId));
        _item.setSubCategoriaNombre(_cursor.isNull(_cursorIndexOfSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfSubCategoriaNombre));
        _item.setSubCategoriaDescripcion(_cursor.isNull(_cursorIndexOfSubCategoriaDescripcion) ? null : _cursor.getString(_cursorIndexOfSubCategoriaDescripcion));
        _item.setSubCategoriaIcono(_cursor.isNull(_cursorIndexOfSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfSubCategoriaIcono));
        final boolean _tmpSubCategoriaIconIsColorful;
        _tmpSubCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfSubCategoriaIconIsColorful) != 0;
        _item.setSubCategoriaIconIsColorful(_tmpSubCategoriaIconIsColorful);
        _item.setSubCategoriaColor(_cursor.isNull(_cursorIndexOfSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColor));
        _item.setSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfSubCategoriaColorLight));
        _item.setSubCategoriaCategoriaId(_cursor.getInt(_cursorIndexOfSubCategoriaCategoriaId));
        _item.setSubCategoriaFSId(_cursor.isNull(_cursorIndexOfSubCategoriaFSId) ? null : _cursor.getString(_cursorIndexOfSubCategoriaFSId));
        final boolean _tmpSubCategoriaExclude;
        _tmpSubCategoriaExclude = _cursor.getInt(_cursorIndexOfSubCategoriaExclude) != 0;
        _item.setSubCategoriaExclude(_tmpSubCategoriaExclude);
        _item.setCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
        final boolean _tmpCategoriaIconIsColorful;
        _tmpCategoriaIconIsColorful = _cursor.getInt(_cursorIndexOfCategoriaIconIsColorful) != 0;
        _item.setCategoriaIconIsColorful(_tmpCategoriaIconIsColorful);
        _item.setCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaSigno));
        _item.setCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        final boolean _tmpCategoriaExclude;
        _tmpCategoriaExclude = _cursor.getInt(_cursorIndexOfCategoriaExclude) != 0;
        _item.setCategoriaExclude(_tmpCategoriaExclude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties SubCategoria in one transaction. Unlike the other writes, it compiles a new statement
  // on each call instead of borrowing a shared one. It closes that statement in an inner finally,
  // so it is closed before the transaction is marked successful or ended.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Compiling inside the transaction means a compile failure also skips
      // setTransactionSuccessful, and the empty transaction is rolled back.
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM SubCategoria");
      try {
        _stmt.executeUpdateDelete();
      } finally {
        // The statement's close is declared to throw IOException, so the call needs a catch. Any
        // such failure is discarded, so it cannot hide the delete's own exception or stop the
        // commit.
        try {
          _stmt.close();
        } catch (IOException ignored) {
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to getAll and returns the same joined list, typed as a raw ArrayList.
  @Override
  public ArrayList listAll() {
    return getAll();
  }

  // Runs the shared deleteByCategory statement with categoriaId at position 1, inside its own
  // transaction. The statement is released in the outer finally whether the write commits or
  // throws, and the changed-row count is dropped.
  @Override
  public void deleteByCategory(final int categoriaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
    // Bound with the literal index 1, the statement's only placeholder, instead of the _argIndex
    // local that the other writers use.
    _stmt.bindLong(1, categoriaId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }
}
