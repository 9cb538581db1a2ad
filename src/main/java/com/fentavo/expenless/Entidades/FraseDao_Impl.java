/*
 * Implements FraseDao by running SQL directly against the Frase table through one RoomDatabase.
 * Writes go through two adapters built once in the constructor: a whole-row insert and a delete
 * keyed on FraseId. Each write runs in its own transaction. Reads borrow a pooled RoomSQLiteQuery,
 * bind any arguments, run it, find column positions by name and copy each row into a new Frase.
 * They then close the cursor and release the statement in a finally block, so both are freed even
 * when mapping throws.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FraseDao_Impl implements FraseDao {
  // Database that both adapters and every query run against, held for the object's whole lifetime.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Frase> __insertionAdapterOfFrase;

  private final EntityDeletionOrUpdateAdapter<Frase> __deletionAdapterOfFrase;

  public FraseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrase = new EntityInsertionAdapter<Frase>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a FraseId of 0 into NULL so SQLite assigns the next rowid; e.g. a new
        // Frase() with FraseId 0 gets a fresh key, while FraseId 12 is inserted as 12. OR ABORT
        // makes a duplicate key fail the statement with a constraint error instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `Frase` (`FraseId`,`IdiomaId`,`FraseDescripcion`,`FraseAutor`,`AutorImagen`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Frase value) {
        // Bind positions are 1-based and follow the column order in createQuery; unset text fields
        // are bound as SQL NULL so the row keeps them empty.
        stmt.bindLong(1, value.FraseId);
        stmt.bindLong(2, value.IdiomaId);
        if (value.FraseDescripcion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FraseDescripcion);
        }
        if (value.FraseAutor == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.FraseAutor);
        }
        if (value.AutorImagen == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AutorImagen);
        }
      }
    };
    this.__deletionAdapterOfFrase = new EntityDeletionOrUpdateAdapter<Frase>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by FraseId, so the other fields of the passed Frase are ignored;
        // an id with no row deletes nothing and raises no error.
        return "DELETE FROM `Frase` WHERE `FraseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Frase value) {
        stmt.bindLong(1, value.FraseId);
      }
    };
  }

  @Override
  public void insertAll(final Frase... frases) {
    // Guards against this blocking call being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction: if any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this
      // call, so a batch is stored whole or not at all.
      __insertionAdapterOfFrase.insert(frases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Frase frase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With foreign keys enforced, deleting a Frase that FraseDicha rows still reference fails,
      // and the transaction is rolled back because it was never marked successful.
      __deletionAdapterOfFrase.handle(frase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Frase> getAll() {
    final String _sql = "SELECT * FROM Frase";
    // The second argument is the number of bind arguments; the pooled query object must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once by name before the loop; a column missing from the result
      // makes getColumnIndexOrThrow throw rather than read the wrong field.
      final int _cursorIndexOfFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseId");
      final int _cursorIndexOfIdiomaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdiomaId");
      final int _cursorIndexOfFraseDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDescripcion");
      final int _cursorIndexOfFraseAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseAutor");
      final int _cursorIndexOfAutorImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "AutorImagen");
      // An empty table yields an empty list, never null.
      final List<Frase> _result = new ArrayList<Frase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Frase _item;
        _item = new Frase();
        _item.FraseId = _cursor.getInt(_cursorIndexOfFraseId);
        _item.IdiomaId = _cursor.getInt(_cursorIndexOfIdiomaId);
        // Each nullable text column is checked with isNull so a SQL NULL stays null in the Frase
        // field.
        if (_cursor.isNull(_cursorIndexOfFraseDescripcion)) {
          _item.FraseDescripcion = null;
        } else {
          _item.FraseDescripcion = _cursor.getString(_cursorIndexOfFraseDescripcion);
        }
        if (_cursor.isNull(_cursorIndexOfFraseAutor)) {
          _item.FraseAutor = null;
        } else {
          _item.FraseAutor = _cursor.getString(_cursorIndexOfFraseAutor);
        }
        if (_cursor.isNull(_cursorIndexOfAutorImagen)) {
          _item.AutorImagen = null;
        } else {
          _item.AutorImagen = _cursor.getString(_cursorIndexOfAutorImagen);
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
  public List<Frase> loadAllByIds(final int[] FraseId) {
    // Builds one placeholder per requested id; e.g. {3, 7} gives IN (?,?) with 3 bound at index 1
    // and 7 at index 2. An empty array gives IN (), which SQLite accepts as an empty set, so the
    // result is an empty list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Frase WHERE FraseId IN (");
    final int _inputSize = FraseId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids are bound twice but IN still matches each row once, and with no ORDER BY the
    // rows are not returned in the array's order.
    for (int _item : FraseId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseId");
      final int _cursorIndexOfIdiomaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdiomaId");
      final int _cursorIndexOfFraseDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDescripcion");
      final int _cursorIndexOfFraseAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseAutor");
      final int _cursorIndexOfAutorImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "AutorImagen");
      final List<Frase> _result = new ArrayList<Frase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Frase _item_1;
        _item_1 = new Frase();
        _item_1.FraseId = _cursor.getInt(_cursorIndexOfFraseId);
        _item_1.IdiomaId = _cursor.getInt(_cursorIndexOfIdiomaId);
        if (_cursor.isNull(_cursorIndexOfFraseDescripcion)) {
          _item_1.FraseDescripcion = null;
        } else {
          _item_1.FraseDescripcion = _cursor.getString(_cursorIndexOfFraseDescripcion);
        }
        if (_cursor.isNull(_cursorIndexOfFraseAutor)) {
          _item_1.FraseAutor = null;
        } else {
          _item_1.FraseAutor = _cursor.getString(_cursorIndexOfFraseAutor);
        }
        if (_cursor.isNull(_cursorIndexOfAutorImagen)) {
          _item_1.AutorImagen = null;
        } else {
          _item_1.AutorImagen = _cursor.getString(_cursorIndexOfAutorImagen);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Frase findById(final int FraseId) {
    final String _sql = "SELECT * FROM Frase WHERE FraseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, FraseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseId");
      final int _cursorIndexOfIdiomaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdiomaId");
      final int _cursorIndexOfFraseDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDescripcion");
      final int _cursorIndexOfFraseAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseAutor");
      final int _cursorIndexOfAutorImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "AutorImagen");
      final Frase _result;
      // FraseId is the key, so at most one row matches; when moveToFirst finds none the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Frase();
        _result.FraseId = _cursor.getInt(_cursorIndexOfFraseId);
        _result.IdiomaId = _cursor.getInt(_cursorIndexOfIdiomaId);
        if (_cursor.isNull(_cursorIndexOfFraseDescripcion)) {
          _result.FraseDescripcion = null;
        } else {
          _result.FraseDescripcion = _cursor.getString(_cursorIndexOfFraseDescripcion);
        }
        if (_cursor.isNull(_cursorIndexOfFraseAutor)) {
          _result.FraseAutor = null;
        } else {
          _result.FraseAutor = _cursor.getString(_cursorIndexOfFraseAutor);
        }
        if (_cursor.isNull(_cursorIndexOfAutorImagen)) {
          _result.AutorImagen = null;
        } else {
          _result.AutorImagen = _cursor.getString(_cursorIndexOfAutorImagen);
        }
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
  public int getFrasesCount() {
    // count(*) yields exactly one row, so the else branch only covers an empty cursor; the
    // lowercase table name still resolves because SQLite compares identifiers without regard to
    // case.
    final String _sql = "SELECT count(*) FROM frase";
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

  // Returns an empty list, declaring no type converters through this method.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
