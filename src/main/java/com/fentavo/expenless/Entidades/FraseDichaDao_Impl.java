/*
 * Implements FraseDichaDao on one RoomDatabase. It inserts FraseDicha rows and deletes Frase rows
 * by id. It reads FraseDicha rows alone, FraseDicha rows joined to their Frase as DTFrase values,
 * or a single Frase. Dates pass through Converters: they become a nullable Long when bound and
 * turn back into a Date when read. Every read acquires a pooled RoomSQLiteQuery, binds arguments
 * and maps columns found by name, then closes the cursor and releases the statement in finally.
 * Each write runs in its own transaction that commits only if the adapter call returns normally.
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
import com.fentavo.expenless.TiposDatos.DTFrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FraseDichaDao_Impl implements FraseDichaDao {
  // Database shared by both adapters and all queries.
  private final RoomDatabase __db;

  // Prepared insert for FraseDicha rows, used by insertAll.
  private final EntityInsertionAdapter<FraseDicha> __insertionAdapterOfFraseDicha;

  // Delete keyed on FraseId that targets the Frase table, not FraseDicha; used by delete.
  private final EntityDeletionOrUpdateAdapter<Frase> __deletionAdapterOfFrase;

  public FraseDichaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFraseDicha = new EntityInsertionAdapter<FraseDicha>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an ItemId of 0, the value a freshly constructed FraseDicha carries, to NULL
        // so SQLite generates the key; a nonzero duplicate ItemId aborts the statement.
        return "INSERT OR ABORT INTO `FraseDicha` (`ItemId`,`ReferenciaFraseId`,`FraseDichaFecha`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FraseDicha value) {
        stmt.bindLong(1, value.getItemId());
        // With foreign keys enforced, a ReferenciaFraseId with no matching Frase.FraseId makes the
        // insert abort.
        stmt.bindLong(2, value.getReferenciaFraseId());
        final Long _tmp;
        // The date is stored as the Long from Converters.dateToTimestamp; a null result is bound
        // as SQL NULL because unboxing a null Long for bindLong would throw NullPointerException.
        _tmp = Converters.dateToTimestamp(value.getFraseDichaFecha());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFrase = new EntityDeletionOrUpdateAdapter<Frase>(__db) {
      @Override
      public String createQuery() {
        // Removes the Frase row itself; FraseDicha rows are left untouched, so with foreign keys
        // enforced a Frase that is still referenced cannot be deleted.
        return "DELETE FROM `Frase` WHERE `FraseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Frase value) {
        stmt.bindLong(1, value.FraseId);
      }
    };
  }

  @Override
  public void insertAll(final FraseDicha... fraseDichas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole batch: an aborting row throws past setTransactionSuccessful,
      // and endTransaction rolls back the rows already inserted in this call.
      __insertionAdapterOfFraseDicha.insert(fraseDichas);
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
      __deletionAdapterOfFrase.handle(frase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FraseDicha> getAll() {
    final String _sql = "SELECT * FROM FraseDicha";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfReferenciaFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenciaFraseId");
      final int _cursorIndexOfFraseDichaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDichaFecha");
      final List<FraseDicha> _result = new ArrayList<FraseDicha>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FraseDicha _item;
        final int _tmpReferenciaFraseId;
        // FraseDicha has no no-argument constructor, so the reference id and date are read first
        // and handed to the constructor, and ItemId is set afterwards through its setter.
        _tmpReferenciaFraseId = _cursor.getInt(_cursorIndexOfReferenciaFraseId);
        final Date _tmpFraseDichaFecha;
        final Long _tmp;
        // A NULL date column gives a null Long that is passed to Converters.fromTimestamp as is;
        // getLong is called only on non-null values.
        if (_cursor.isNull(_cursorIndexOfFraseDichaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFraseDichaFecha);
        }
        _tmpFraseDichaFecha = Converters.fromTimestamp(_tmp);
        _item = new FraseDicha(_tmpReferenciaFraseId,_tmpFraseDichaFecha);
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
  public List<DTFrase> getAllFrasesDichas() {
    // Columns are aliased to the DTFrase property names, such as fd.FraseDichaFecha as FraseFecha
    // and f.AutorImagen as FraseIcono, because the mapping below finds them by those names. The
    // inner join leaves out FraseDicha rows with no matching Frase, and rows with a NULL date sort
    // last under DESC because SQLite ranks NULL below every value.
    final String _sql = "SELECT f.FraseId as FraseId, f.FraseDescripcion as FraseDescripcion, f.FraseAutor as FraseAutor, fd.FraseDichaFecha as FraseFecha, f.AutorImagen as FraseIcono FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId ORDER BY fd.FraseDichaFecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseId");
      final int _cursorIndexOfFraseDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDescripcion");
      final int _cursorIndexOfFraseAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseAutor");
      final int _cursorIndexOfFraseFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseFecha");
      final int _cursorIndexOfFraseIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseIcono");
      // No matching rows produce an empty list, never null.
      final List<DTFrase> _result = new ArrayList<DTFrase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTFrase _item;
        _item = new DTFrase();
        final int _tmpFraseId;
        // Each DTFrase is filled through setters, one column at a time.
        _tmpFraseId = _cursor.getInt(_cursorIndexOfFraseId);
        _item.setFraseId(_tmpFraseId);
        final String _tmpFraseDescripcion;
        if (_cursor.isNull(_cursorIndexOfFraseDescripcion)) {
          _tmpFraseDescripcion = null;
        } else {
          _tmpFraseDescripcion = _cursor.getString(_cursorIndexOfFraseDescripcion);
        }
        _item.setFraseDescripcion(_tmpFraseDescripcion);
        final String _tmpFraseAutor;
        if (_cursor.isNull(_cursorIndexOfFraseAutor)) {
          _tmpFraseAutor = null;
        } else {
          _tmpFraseAutor = _cursor.getString(_cursorIndexOfFraseAutor);
        }
        _item.setFraseAutor(_tmpFraseAutor);
        final Date _tmpFraseFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFraseFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFraseFecha);
        }
        // The stored Long is turned back into a Date; a NULL column passes null to the converter.
        _tmpFraseFecha = Converters.fromTimestamp(_tmp);
        _item.setFraseFecha(_tmpFraseFecha);
        final String _tmpFraseIcono;
        if (_cursor.isNull(_cursorIndexOfFraseIcono)) {
          _tmpFraseIcono = null;
        } else {
          _tmpFraseIcono = _cursor.getString(_cursorIndexOfFraseIcono);
        }
        _item.setFraseIcono(_tmpFraseIcono);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTFrase> getTopFrasesDichas(final int cantidad) {
    final String _sql = "SELECT f.FraseId as FraseId, f.FraseDescripcion as FraseDescripcion, f.FraseAutor as FraseAutor, fd.FraseDichaFecha as FraseFecha, f.AutorImagen as FraseIcono FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId ORDER BY fd.FraseDichaFecha DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cantidad is bound to LIMIT; e.g. 5 returns at most the five latest-dated rows, 0 returns an
    // empty list, and SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, cantidad);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseId");
      final int _cursorIndexOfFraseDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDescripcion");
      final int _cursorIndexOfFraseAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseAutor");
      final int _cursorIndexOfFraseFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseFecha");
      final int _cursorIndexOfFraseIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseIcono");
      final List<DTFrase> _result = new ArrayList<DTFrase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTFrase _item;
        _item = new DTFrase();
        final int _tmpFraseId;
        _tmpFraseId = _cursor.getInt(_cursorIndexOfFraseId);
        _item.setFraseId(_tmpFraseId);
        final String _tmpFraseDescripcion;
        if (_cursor.isNull(_cursorIndexOfFraseDescripcion)) {
          _tmpFraseDescripcion = null;
        } else {
          _tmpFraseDescripcion = _cursor.getString(_cursorIndexOfFraseDescripcion);
        }
        _item.setFraseDescripcion(_tmpFraseDescripcion);
        final String _tmpFraseAutor;
        if (_cursor.isNull(_cursorIndexOfFraseAutor)) {
          _tmpFraseAutor = null;
        } else {
          _tmpFraseAutor = _cursor.getString(_cursorIndexOfFraseAutor);
        }
        _item.setFraseAutor(_tmpFraseAutor);
        final Date _tmpFraseFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFraseFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFraseFecha);
        }
        _tmpFraseFecha = Converters.fromTimestamp(_tmp);
        _item.setFraseFecha(_tmpFraseFecha);
        final String _tmpFraseIcono;
        if (_cursor.isNull(_cursorIndexOfFraseIcono)) {
          _tmpFraseIcono = null;
        } else {
          _tmpFraseIcono = _cursor.getString(_cursorIndexOfFraseIcono);
        }
        _item.setFraseIcono(_tmpFraseIcono);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FraseDicha> loadAllByIds(final int[] idCache) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * returns the columns of both tables, but the mapping reads only ItemId,
    // ReferenciaFraseId and FraseDichaFecha, names found only in FraseDicha, so the Frase columns
    // are ignored.
    _stringBuilder.append("SELECT * FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId WHERE fd.ReferenciaFraseId IN (");
    final int _inputSize = idCache.length;
    // One placeholder per id; e.g. {4, 9} yields IN (?,?) with 4 at index 1 and 9 at index 2. The
    // ids are compared with ReferenciaFraseId, so 4 returns every FraseDicha row that references
    // Frase 4, and an empty array gives IN () and an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : idCache) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfReferenciaFraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenciaFraseId");
      final int _cursorIndexOfFraseDichaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "FraseDichaFecha");
      final List<FraseDicha> _result = new ArrayList<FraseDicha>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FraseDicha _item_1;
        final int _tmpReferenciaFraseId;
        _tmpReferenciaFraseId = _cursor.getInt(_cursorIndexOfReferenciaFraseId);
        final Date _tmpFraseDichaFecha;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFraseDichaFecha)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFraseDichaFecha);
        }
        _tmpFraseDichaFecha = Converters.fromTimestamp(_tmp);
        // Built as in getAll: constructor first, then ItemId through its setter.
        _item_1 = new FraseDicha(_tmpReferenciaFraseId,_tmpFraseDichaFecha);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item_1.setItemId(_tmpItemId);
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
    // Reads the Frase table, not FraseDicha, so the result is the Frase with that FraseId or null
    // when none matches.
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
      // FraseId is the key, so at most one row can match; an empty cursor leads to null.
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

  // Returns an empty list, declaring no type converters through this method.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
