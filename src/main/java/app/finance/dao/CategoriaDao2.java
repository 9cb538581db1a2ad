/*
 * Reads and writes rows of the Categoria table through Room and maps each result row into
 * DTCategoria or DTExportCategoria objects. The constructor builds the insert, upsert and update
 * adapters and three shared statements once, and every later call reuses them against the same
 * database. Writes run inside a transaction that commits only if the adapter or statement finishes
 * without throwing. Blocking reads bind their arguments, walk a cursor, copy columns into new
 * objects and then close the cursor and release the query. The two LiveData methods instead give
 * the bound query to a callable that Room reruns when the listed tables change.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.categories.statements.CategoriaClearStatement;
import app.categories.statements.FinanceRecordStatement;
import app.categories.statements.FinanceStateStatement;
import app.categories.statements.UpdateFsIdStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;

import java.util.ArrayList;

/**
 * Implements CategoriaDaoContract over one FinanzasDataBase_Impl; every member below is final and
 * set only in the constructor, so the helpers never change for the life of the instance.
 */
public final class CategoriaDao2 implements CategoriaDaoContract {
    /**
     * Kept as the generated implementation type, and read into a RoomDatabase local at the top of
     * each method before the transaction or query calls.
     */
    public final FinanzasDataBase_Impl database;
    /**
     * Used only by insert, which returns the id the adapter reports for the new row.
     */
    public final CategoriaInsertAdapter categoriaInsertAdapter;
    public final CategoriaUpsertAdapter categoriaUpsertAdapter;
    /**
     * Declared as EntityUpdater but used the same way as the two adapters above: its handle is
     * called once inside a transaction.
     */
    public final EntityUpdater categoriaUpdateAdapter;
    /**
     * Prepared statement with two parameters: the FS id string first and the category id second,
     * as bound in updateFsId.
     */
    public final UpdateFsIdStatement updateFsIdStatement;
    /**
     * Takes a single id parameter; deleteById binds it and runs the statement in a transaction.
     */
    public final FinanceStateStatement deleteByIdStatement;
    /**
     * Takes two parameters, a state value and a category id; updateEstado always binds the
     * constant 2 as the first.
     */
    public final FinanceRecordStatement updateEstadoStatement;

    /**
     * Creates each helper against the same db so all of them share its connection and transaction
     * state; the int arguments go to the helper constructors as written.
     */
    public CategoriaDao2(FinanzasDataBase_Impl db) {
        this.database = db;
        this.categoriaInsertAdapter = new CategoriaInsertAdapter(db, 0);
        this.categoriaUpsertAdapter = new CategoriaUpsertAdapter(db, 0);
        this.categoriaUpdateAdapter = new EntityUpdater(db, 0);
        this.updateFsIdStatement = new UpdateFsIdStatement(db, 1);
        this.deleteByIdStatement = new FinanceStateStatement(db, 1);
        this.updateEstadoStatement = new FinanceRecordStatement(db, 1);
    }

    /**
     * Inserts one Categoria and returns the id from insertAndReturnId.
     */
    @Override
    public final long insert(Categoria obj) {
        RoomDatabase database = this.database;
        // Room throws here if the current thread is inside a suspending transaction, which stops
        // this blocking call from joining it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls the insert back before the exception leaves the method.
            long h = this.categoriaInsertAdapter.insertAndReturnId(obj);
            database.setTransactionSuccessful();
            return h;
        } finally {
            // Runs on both the success and the failure path, so the transaction is never left
            // open.
            database.endTransaction();
        }
    }

    /**
     * Passes one Categoria to the upsert adapter inside its own transaction, with the same
     * commit-or-roll-back pattern as insert.
     */
    @Override
    public final void replaceAll(Categoria obj) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.categoriaUpsertAdapter.handle(obj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Passes one Categoria to the update adapter in a transaction; nothing is returned, so callers
     * cannot learn how many rows it touched.
     */
    @Override
    public final void updateAll(Categoria obj) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.categoriaUpdateAdapter.handle(obj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the category with the given id, or null when no row matches.
     */
    @Override
    public final DTCategoria findById(int id) {
        // The constant columns such as 0 as SubCategoriaId exist so that every lookup below finds
        // its name; getColumnIndexOrThrow throws IllegalArgumentException for any column name the
        // select does not produce.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaId = ? LIMIT 1", 1);
        query.bindLong(1, id);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil.query not to copy the cursor before returning it.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
            // With LIMIT 1 there is at most one row; when moveToFirst is false, obj stays null and
            // null is returned.
            if (cursor.moveToFirst()) {
                obj = new DTCategoria();
                // Integer columns come back as 0 when the value is NULL, which is why only the
                // text columns get an isNull check.
                obj.setCategoriaId(cursor.getInt(colId));
                obj.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                // Flags are stored as integers: any nonzero value such as 1 becomes true and 0
                // becomes false.
                obj.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj.setCategoriaSigno(cursor.getInt(colSigno));
                obj.setCategoriaTipo(cursor.getInt(colTipo));
                obj.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                // The sub-category fields are filled from the constant zero columns, so
                // SubCategoriaId, SubCategoriaCategoriaId and ItemId are always 0 and both
                // sub-category flags are false here.
                obj.setSubCategoriaId(cursor.getInt(colSubId));
                obj.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj.setItemId(cursor.getInt(colItemId));
                obj.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
            }
            return obj;
        } finally {
            // Closing the cursor first and then releasing the query hands the RoomSQLiteQuery back
            // to Room's pool, so the query must not be used after this.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first category whose name matches the LIKE pattern with the given signo, or
     * null.
     */
    @Override
    public final DTCategoria findByNombreAndSigno(int signo, String nombre) {
        // Because the name is compared with LIKE, percent and underscore characters in nombre act
        // as wildcards, and SQLite compares ASCII letters without regard to case, so "food" can
        // match "Food".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaNombre LIKE ? AND CategoriaSigno = ? LIMIT 1", 2);
        if (nombre == null) {
            // A null nombre binds SQL NULL; LIKE NULL is never true, so the call then returns
            // null.
            query.bindNull(1);
        } else {
            query.bindString(1, nombre);
        }
        // signo is the second placeholder because it follows the name in the WHERE clause; the
        // bind order must match that text.
        query.bindLong(2, signo);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
            // Only the first matching row is read even when several names match the pattern.
            if (cursor.moveToFirst()) {
                obj = new DTCategoria();
                obj.setCategoriaId(cursor.getInt(colId));
                obj.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                obj.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj.setCategoriaSigno(cursor.getInt(colSigno));
                obj.setCategoriaTipo(cursor.getInt(colTipo));
                obj.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                obj.setSubCategoriaId(cursor.getInt(colSubId));
                obj.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj.setItemId(cursor.getInt(colItemId));
                obj.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
            }
            return obj;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the category whose CategoriaFSId equals fsId, or null.
     */
    @Override
    public final DTCategoria findByFsId(String fsId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * , 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria WHERE CategoriaFSId = ? LIMIT 1", 1);
        if (fsId == null) {
            // A null fsId binds NULL, and equality with NULL is never true in SQL, so a null
            // argument always yields null here.
            query.bindNull(1);
        } else {
            query.bindString(1, fsId);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
            // With LIMIT 1, if two rows share the same FS id, which one is returned depends on
            // SQLite's scan order.
            if (cursor.moveToFirst()) {
                obj = new DTCategoria();
                obj.setCategoriaId(cursor.getInt(colId));
                obj.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                obj.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj.setCategoriaSigno(cursor.getInt(colSigno));
                obj.setCategoriaTipo(cursor.getInt(colTipo));
                obj.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                obj.setSubCategoriaId(cursor.getInt(colSubId));
                obj.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj.setItemId(cursor.getInt(colItemId));
                obj.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
            }
            return obj;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row of Categoria as DTCategoria objects in an untyped ArrayList; an empty
     * table gives an empty list, never null.
     */
    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            // getCount runs the query to the end so the list is sized for every row before the
            // loop.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts from before the first row, so the first call lands on row one and
            // the loop ends after the last.
            while (cursor.moveToNext()) {
                DTCategoria obj = new DTCategoria();
                obj.setCategoriaId(cursor.getInt(colId));
                obj.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                obj.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj.setCategoriaSigno(cursor.getInt(colSigno));
                obj.setCategoriaTipo(cursor.getInt(colTipo));
                obj.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                obj.setSubCategoriaId(cursor.getInt(colSubId));
                obj.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj.setItemId(cursor.getInt(colItemId));
                obj.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
                arrayList.add(obj);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the rows whose CategoriaEstado equals 1, built the same way as getAll.
     */
    @Override
    public final ArrayList getActive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId,0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaEstado = ?", 1);
        // The state value is bound as a constant rather than taken from a caller.
        query.bindLong(1, 1);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            // For no matching rows the count is 0 and the loop body never runs, so the result is
            // an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTCategoria obj = new DTCategoria();
                obj.setCategoriaId(cursor.getInt(colId));
                obj.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                obj.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj.setCategoriaSigno(cursor.getInt(colSigno));
                obj.setCategoriaTipo(cursor.getInt(colTipo));
                obj.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                obj.setSubCategoriaId(cursor.getInt(colSubId));
                obj.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj.setItemId(cursor.getInt(colItemId));
                obj.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
                arrayList.add(obj);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the categories with the given signo, sorted by CategoriaNombre, with every
     * sub-category field filled from constant columns.
     */
    @Override
    public final ArrayList findBySigno(int signo) {
        // Unlike the other reads, this select also produces the sub-category text columns as empty
        // strings, so the lookups for SubCategoriaNombre, SubCategoriaColor and the rest succeed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *,0 as SubCategoriaId,'' as SubCategoriaNombre,'' as SubCategoriaDescripcion,'' as SubCategoriaIcono,0 as SubCategoriaIconIsColorful,'' as SubCategoriaColor,'' as SubCategoriaColorLight,0 as SubCategoriaCategoriaId,0 as SubCategoriaExclude,'' as SubCategoriaFSId, 0 as ItemId  FROM Categoria where CategoriaSigno = ? ORDER BY CategoriaNombre", 1);
        query.bindLong(1, signo);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
            int colNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
            int colDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
            int colIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
            int colIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
            int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
            int colColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
            int colSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
            int colTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
            int colFsId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
            int colExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
            int colSubId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
            int colSubNombre = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaNombre");
            int colSubDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaDescripcion");
            int colSubIcono = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIcono");
            int colSubIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
            int colSubColor = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaColor");
            int colSubColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaColorLight");
            int colSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
            int colSubExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
            int colSubFsId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaFSId");
            int colItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTCategoria obj2 = new DTCategoria();
                obj2.setCategoriaId(cursor.getInt(colId));
                obj2.setCategoriaNombre(cursor.isNull(colNombre) ? null : cursor.getString(colNombre));
                obj2.setCategoriaDescripcion(cursor.isNull(colDescripcion) ? null : cursor.getString(colDescripcion));
                obj2.setCategoriaIcono(cursor.isNull(colIcono) ? null : cursor.getString(colIcono));
                obj2.setCategoriaIconIsColorful(cursor.getInt(colIconIsColorful) != 0);
                obj2.setCategoriaColor(cursor.isNull(colColor) ? null : cursor.getString(colColor));
                obj2.setCategoriaColorLight(cursor.isNull(colColorLight) ? null : cursor.getString(colColorLight));
                obj2.setCategoriaSigno(cursor.getInt(colSigno));
                obj2.setCategoriaTipo(cursor.getInt(colTipo));
                obj2.setCategoriaFSId(cursor.isNull(colFsId) ? null : cursor.getString(colFsId));
                obj2.setCategoriaExclude(cursor.getInt(colExclude) != 0);
                obj2.setSubCategoriaId(cursor.getInt(colSubId));
                // The empty-string columns are not NULL, so isNull is false and the object gets ""
                // rather than null for each sub-category text field.
                obj2.setSubCategoriaNombre(cursor.isNull(colSubNombre) ? null : cursor.getString(colSubNombre));
                obj2.setSubCategoriaDescripcion(cursor.isNull(colSubDescripcion) ? null : cursor.getString(colSubDescripcion));
                obj2.setSubCategoriaIcono(cursor.isNull(colSubIcono) ? null : cursor.getString(colSubIcono));
                obj2.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(colSubColor) ? null : cursor.getString(colSubColor));
                obj2.setSubCategoriaColorLight(cursor.isNull(colSubColorLight) ? null : cursor.getString(colSubColorLight));
                // SubCategoriaCategoriaId comes from the constant 0, not from the category id.
                obj2.setSubCategoriaCategoriaId(cursor.getInt(colSubCategoriaId));
                obj2.setSubCategoriaExclude(cursor.getInt(colSubExclude) != 0);
                obj2.setSubCategoriaFSId(cursor.isNull(colSubFsId) ? null : cursor.getString(colSubFsId));
                obj2.setItemId(cursor.getInt(colItemId));
                arrayList.add(obj2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns LiveData that Room fills by running the callable when it is observed and again
     * whenever the Categoria table is invalidated.
     */
    @Override
    public final LiveData observeBySigno(int signo) {
        // Same select and order as findBySigno, but with only the five zero columns, so the
        // callable gets no sub-category text columns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria where CategoriaSigno = ? ORDER BY CategoriaNombre", 1);
        query.bindLong(1, signo);
        RoomDatabase database = this.database;
        String[] tables = {"Categoria"};
        // The bound query goes to the callable and is not closed or released here, unlike in the
        // blocking reads.
        CategoriaListCallable callable = new CategoriaListCallable(this, query, 0);
        // The table names tell the invalidation tracker which writes should cause a rerun; a
        // change to any other table does not refresh this LiveData.
        return database.getInvalidationTracker().createLiveData(tables, callable);
    }

    /**
     * Returns LiveData for the row with this id; unlike findById the select has no LIMIT.
     */
    @Override
    public final LiveData observeById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria WHERE CategoriaId = ?", 1);
        query.bindLong(1, id);
        RoomDatabase database = this.database;
        // Subcategory changes re-deliver the category too, so its screen reloads their list.
        String[] tables = {"Categoria", "SubCategoria"};
        CategoriaCallable callable = new CategoriaCallable(this, query);
        return database.getInvalidationTracker().createLiveData(tables, callable);
    }

    /**
     * Returns the categories whose CategoriaFSId is NULL, ordered by name, with the sub-category
     * fields filled from constants.
     */
    @Override
    public final ArrayList getCategoriasWithoutFsId() {
        // Each returned column has an explicit alias, but the loop reads them by position, so
        // reordering this select list would shift every value into the wrong field.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaDescripcion as CategoriaDescripcion, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor,c.CategoriaTipo as CategoriaTipo, c.CategoriaSigno as CategoriaSigno, c.CategoriaColorLight as CategoriaColorLight,c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos, 0 as ItemId, 0 as SubCategoriaExclude, 0 as SubCategoriaId, '' as SubCategoriaNombre, '' as SubCategoriaDescripcion, '' as SubCategoriaIconIsColorful, '' as SubCategoriaColor,c.CategoriaExclude as CategoriaExclude,'' as SubCategoriaColorLight, '' as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, '' as SubCategoriaFSId  FROM Categoria c  WHERE CategoriaFSId IS NULL  ORDER BY CategoriaNombre", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Columns are read by their position in the select list; column 10 (CantidadMovimientos) is not used
            while (cursor.moveToNext()) {
                String string = null;
                DTCategoria obj2 = new DTCategoria();
                // Columns 0 to 9 are the category fields in the order they appear in the select,
                // which differs from the order of the setters in findById: tipo comes before signo
                // here.
                obj2.setCategoriaId(cursor.getInt(0));
                obj2.setCategoriaNombre(cursor.isNull(1) ? null : cursor.getString(1));
                obj2.setCategoriaDescripcion(cursor.isNull(2) ? null : cursor.getString(2));
                obj2.setCategoriaIconIsColorful(cursor.getInt(3) != 0);
                obj2.setCategoriaColor(cursor.isNull(4) ? null : cursor.getString(4));
                obj2.setCategoriaTipo(cursor.getInt(5));
                obj2.setCategoriaSigno(cursor.getInt(6));
                obj2.setCategoriaColorLight(cursor.isNull(7) ? null : cursor.getString(7));
                obj2.setCategoriaIcono(cursor.isNull(8) ? null : cursor.getString(8));
                // The WHERE clause allows only NULL here, so every object gets a null
                // categoriaFSId.
                obj2.setCategoriaFSId(cursor.isNull(9) ? null : cursor.getString(9));
                // ItemId, SubCategoriaExclude and SubCategoriaId are the constant 0 columns, so
                // these fields are 0, false and 0.
                obj2.setItemId(cursor.getInt(11));
                obj2.setSubCategoriaExclude(cursor.getInt(12) != 0);
                obj2.setSubCategoriaId(cursor.getInt(13));
                obj2.setSubCategoriaNombre(cursor.isNull(14) ? null : cursor.getString(14));
                obj2.setSubCategoriaDescripcion(cursor.isNull(15) ? null : cursor.getString(15));
                // Column 16 is the empty string, and reading it as an integer gives 0, so the flag
                // is false.
                obj2.setSubCategoriaIconIsColorful(cursor.getInt(16) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(17) ? null : cursor.getString(17));
                // CategoriaExclude sits at position 18, between the sub-category columns, because
                // of where it appears in the select list.
                obj2.setCategoriaExclude(cursor.getInt(18) != 0);
                obj2.setSubCategoriaColorLight(cursor.isNull(19) ? null : cursor.getString(19));
                obj2.setSubCategoriaIcono(cursor.isNull(20) ? null : cursor.getString(20));
                // Position 21 is c.CategoriaId under another alias, so SubCategoriaCategoriaId
                // equals the row's own category id; category 7 gets 7 here.
                obj2.setSubCategoriaCategoriaId(cursor.getInt(21));
                if (!cursor.isNull(22)) {
                    // Column 22 is the constant empty string, so this branch always runs and the
                    // field becomes "" rather than null.
                    string = cursor.getString(22);
                }
                obj2.setSubCategoriaFSId(string);
                arrayList.add(obj2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds fsId and categoriaId into the shared update statement and runs it in a transaction.
     */
    @Override
    public final void updateFsId(int categoriaId, String fsId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.updateFsIdStatement;
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use,
        // so bindings from another caller are not shared.
        SupportSQLiteStatement statement2 = statement.acquire();
        if (fsId == null) {
            // A null fsId is bound as SQL NULL, so the stored value becomes NULL rather than a
            // string.
            statement2.bindNull(1);
        } else {
            statement2.bindString(1, fsId);
        }
        statement2.bindLong(2, categoriaId);
        try {
            database.beginTransaction();
            try {
                // The changed-row count is discarded, so an id with no row changes nothing and
                // raises no error.
                statement2.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the statement goes back to the shared slot
            // even if beginTransaction or the execute throws.
            statement.release(statement2);
        }
    }

    /**
     * Binds the id into the statement held in deleteByIdStatement and runs it in a transaction;
     * the returned row count is not used.
     */
    @Override
    public final void deleteById(int id) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteByIdStatement;
        SupportSQLiteStatement statement2 = statement.acquire();
        // Binding happens before the transaction begins; only the execution is inside it.
        statement2.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                statement2.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(statement2);
        }
    }

    /**
     * Runs the state statement for one category, always binding 2 as the first parameter and the
     * id as the second.
     */
    @Override
    public final void updateEstado(int id) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.updateEstadoStatement;
        SupportSQLiteStatement statement2 = statement.acquire();
        // The two parameters are bound by position, so the value 2 goes to the first placeholder
        // and the id to the second.
        statement2.bindLong(1, 2);
        statement2.bindLong(2, id);
        try {
            database.beginTransaction();
            try {
                // As in the other writes, zero affected rows is not treated as a failure.
                statement2.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(statement2);
        }
    }

    /**
     * Returns one DTExportCategoria per category and sub-category pair, read by column position
     * from a LEFT JOIN.
     */
    @Override
    public final ArrayList getAllExport() {
        // The LEFT JOIN keeps categories with no sub-category: one with three sub-categories gives
        // three rows, and one with none still gives a single row whose sub-category columns are
        // NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaDescripcion as CategoriaDescripcion, c.CategoriaIcono as CategoriaIcono, c.CategoriaIconIsColorful as CategoriaIconoIsColorful, c.CategoriaColor as CategoriaColor, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaDescripcion as SubCategoriaDescripcion, s.SubCategoriaIcono as SubCategoriaIcono, s.SubCategoriaIconIsColorful as SubCategoriaIconoIsColorful, s.SubCategoriaColor as SubCategoriaColor, s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaCategoriaId as SubCategoriaCategoriaId,s.SubCategoriaExclude as SubCategoriaExclude FROM Categoria c LEFT JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // The query has no ORDER BY, so the order of the export rows is whatever SQLite
            // returns.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Columns are read by their position in the select list
            while (cursor.moveToNext()) {
                String string = null;
                DTExportCategoria obj2 = new DTExportCategoria();
                // Columns 0 to 8 carry the category fields and are repeated unchanged on each
                // joined row for the same category.
                obj2.setCategoriaId(cursor.getInt(0));
                obj2.setCategoriaNombre(cursor.isNull(1) ? null : cursor.getString(1));
                obj2.setCategoriaDescripcion(cursor.isNull(2) ? null : cursor.getString(2));
                obj2.setCategoriaIcono(cursor.isNull(3) ? null : cursor.getString(3));
                obj2.setCategoriaIconoIsColorful(cursor.getInt(4) != 0);
                obj2.setCategoriaColor(cursor.isNull(5) ? null : cursor.getString(5));
                obj2.setCategoriaColorLight(cursor.isNull(6) ? null : cursor.getString(6));
                obj2.setCategoriaSigno(cursor.getInt(7));
                obj2.setCategoriaTipo(cursor.getInt(8));
                // For a category without sub-categories this NULL is read as 0, so the export
                // shows SubCategoriaId 0.
                obj2.setSubCategoriaId(cursor.getInt(9));
                // Sub-category text fields are null, not empty strings, when the join found no
                // match.
                obj2.setSubCategoriaNombre(cursor.isNull(10) ? null : cursor.getString(10));
                obj2.setSubCategoriaDescripcion(cursor.isNull(11) ? null : cursor.getString(11));
                obj2.setSubCategoriaIcono(cursor.isNull(12) ? null : cursor.getString(12));
                // A NULL flag column also reads as 0, so it becomes false.
                obj2.setSubCategoriaIconoIsColorful(cursor.getInt(13) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(14) ? null : cursor.getString(14));
                if (!cursor.isNull(15)) {
                    string = cursor.getString(15);
                }
                // The value read at position 15 is the sub-category's light color, matched by
                // position rather than by name.
                obj2.setSubCategoriaColorLight(string);
                // Position 16 is the sub-category's parent id from the joined row, which is 0 when
                // the LEFT JOIN found no sub-category.
                obj2.setSubCategoriaCategoriaId(cursor.getInt(16));
                arrayList.add(obj2);
            }
            return arrayList;
        } finally {
            // Runs even if a getter throws partway through a row, so the cursor is always closed
            // and the query returned.
            cursor.close();
            query.release();
        }
    }
}
