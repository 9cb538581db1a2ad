package app.finance.dao;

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
 * Data access for the Categoria table, plus a join with SubCategoria in getAllExport. Most queries
 * select only Categoria columns and pad the subcategory fields with constants, so callers get one
 * DTCategoria shape from every query.
 */
public final class CategoriaDao2 implements CategoriaDaoContract {
    public final FinanzasDataBase_Impl database;
    public final CategoriaInsertAdapter categoriaInsertAdapter;
    public final CategoriaUpsertAdapter categoriaUpsertAdapter;
    public final EntityUpdater categoriaUpdateAdapter;
    public final UpdateFsIdStatement updateFsIdStatement;
    public final FinanceStateStatement deleteByIdStatement;
    public final FinanceRecordStatement updateEstadoStatement;

    /**
     * Each adapter and statement is built once per DAO and shared by every call on it.
     */
    public CategoriaDao2(FinanzasDataBase_Impl db) {
        this.database = db;
        this.categoriaInsertAdapter = new CategoriaInsertAdapter(db, 0);
        this.categoriaUpsertAdapter = new CategoriaUpsertAdapter(db, 0);
        this.categoriaUpdateAdapter = new EntityUpdater(db, 0);
        new CategoriaClearStatement(db, 1);
        this.updateFsIdStatement = new UpdateFsIdStatement(db, 1);
        this.deleteByIdStatement = new FinanceStateStatement(db, 1);
        this.updateEstadoStatement = new FinanceRecordStatement(db, 1);
    }

    @Override
    public final long insert(Categoria obj) {
        n0.m_2 database = this.database;
        database.b();
        database.c();
        try {
            // The result is kept in a local so it can be returned after j() runs in finally. n()
            // is reached only if h returns without throwing.
            long h = this.categoriaInsertAdapter.h(obj);
            database.n();
            return h;
        } finally {
            database.j();
        }
    }

    @Override
    public final void replaceAll(Categoria obj) {
        n0.m_2 database = this.database;
        database.b();
        database.c();
        try {
            // replaceAll uses the upsert adapter and updateAll uses the update adapter. The b, c,
            // n, j sequence around them is the same as in insert, with j() always run in finally.
            this.categoriaUpsertAdapter.f(obj);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public final void updateAll(Categoria obj) {
        n0.m_2 database = this.database;
        database.b();
        database.c();
        try {
            // If f throws, n() is skipped but j() still runs.
            this.categoriaUpdateAdapter.f(obj);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public final DTCategoria findById(int id) {
        // The constant 0 columns put every Sub* and ItemId column the mapping reads into the
        // result. A Categoria row therefore maps with those ids at 0 and those flags false. At
        // most one row comes back.
        n0.o_2 query = n0.o_2.e(1, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaId = ? LIMIT 1");
        query.j0(1, id);
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
            // When no row matches, moveToFirst returns false and obj stays null, which is what the
            // caller receives.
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
            // The cursor is closed and the query released in finally, so both happen even if a
            // mapping line throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final DTCategoria findByNombreAndSigno(int signo, String nombre) {
        // LIKE is used with no added wildcards, so the name itself acts as the pattern: any % or _
        // inside it matches freely. SQLite's LIKE also ignores ASCII case, so "comida" matches
        // "Comida". When several rows match, there is no ORDER BY, so which row LIMIT 1 keeps is
        // not fixed.
        n0.o_2 query = n0.o_2.e(2, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaNombre LIKE ? AND CategoriaSigno = ? LIMIT 1");
        if (nombre == null) {
            query.q0(1);
        } else {
            query.d0(1, nombre);
        }
        // nombre is parameter 1 and signo is parameter 2, matching the order of the placeholders
        // in the SQL.
        query.j0(2, signo);
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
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

    @Override
    public final DTCategoria findByFsId(String fsId) {
        // CategoriaFSId = ? never matches a row whose CategoriaFSId is NULL, so categories without
        // an FS id cannot be found here. getCategoriasWithoutFsId lists those instead.
        n0.o_2 query = n0.o_2.e(1, "SELECT * , 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria WHERE CategoriaFSId = ? LIMIT 1");
        if (fsId == null) {
            query.q0(1);
        } else {
            query.d0(1, fsId);
        }
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
            DTCategoria obj = null;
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

    @Override
    public final ArrayList getAll() {
        n0.o_2 query = n0.o_2.e(0, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria");
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
            // getCount sizes the list up front. An empty table gives an empty list, never null.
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

    @Override
    public final ArrayList getActive() {
        // Only rows whose CategoriaEstado equals the bound value 1 are returned.
        n0.o_2 query = n0.o_2.e(1, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId,0 as SubCategoriaExclude  FROM Categoria WHERE CategoriaEstado = ?");
        query.j0(1, 1);
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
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

    @Override
    public final ArrayList findBySigno(int signo) {
        // Unlike the other Categoria-only queries, this one also selects the subcategory text
        // columns as ''. The setters for SubCategoriaNombre, Descripcion, Icono, Color, ColorLight
        // and FSId therefore receive empty strings here, where other methods leave them unset.
        // Rows come back sorted by CategoriaNombre.
        n0.o_2 query = n0.o_2.e(1, "SELECT *,0 as SubCategoriaId,'' as SubCategoriaNombre,'' as SubCategoriaDescripcion,'' as SubCategoriaIcono,0 as SubCategoriaIconIsColorful,'' as SubCategoriaColor,'' as SubCategoriaColorLight,0 as SubCategoriaCategoriaId,0 as SubCategoriaExclude,'' as SubCategoriaFSId, 0 as ItemId  FROM Categoria where CategoriaSigno = ? ORDER BY CategoriaNombre");
        query.j0(1, signo);
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            int colId = p0.a_2.b(cursor, "CategoriaId");
            int colNombre = p0.a_2.b(cursor, "CategoriaNombre");
            int colDescripcion = p0.a_2.b(cursor, "CategoriaDescripcion");
            int colIcono = p0.a_2.b(cursor, "CategoriaIcono");
            int colIconIsColorful = p0.a_2.b(cursor, "CategoriaIconIsColorful");
            int colColor = p0.a_2.b(cursor, "CategoriaColor");
            int colColorLight = p0.a_2.b(cursor, "CategoriaColorLight");
            int colSigno = p0.a_2.b(cursor, "CategoriaSigno");
            int colTipo = p0.a_2.b(cursor, "CategoriaTipo");
            int colFsId = p0.a_2.b(cursor, "CategoriaFSId");
            int colExclude = p0.a_2.b(cursor, "CategoriaExclude");
            int colSubId = p0.a_2.b(cursor, "SubCategoriaId");
            int colSubNombre = p0.a_2.b(cursor, "SubCategoriaNombre");
            int colSubDescripcion = p0.a_2.b(cursor, "SubCategoriaDescripcion");
            int colSubIcono = p0.a_2.b(cursor, "SubCategoriaIcono");
            int colSubIconIsColorful = p0.a_2.b(cursor, "SubCategoriaIconIsColorful");
            int colSubColor = p0.a_2.b(cursor, "SubCategoriaColor");
            int colSubColorLight = p0.a_2.b(cursor, "SubCategoriaColorLight");
            int colSubCategoriaId = p0.a_2.b(cursor, "SubCategoriaCategoriaId");
            int colSubExclude = p0.a_2.b(cursor, "SubCategoriaExclude");
            int colSubFsId = p0.a_2.b(cursor, "SubCategoriaFSId");
            int colItemId = p0.a_2.b(cursor, "ItemId");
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
                obj2.setSubCategoriaNombre(cursor.isNull(colSubNombre) ? null : cursor.getString(colSubNombre));
                obj2.setSubCategoriaDescripcion(cursor.isNull(colSubDescripcion) ? null : cursor.getString(colSubDescripcion));
                obj2.setSubCategoriaIcono(cursor.isNull(colSubIcono) ? null : cursor.getString(colSubIcono));
                obj2.setSubCategoriaIconIsColorful(cursor.getInt(colSubIconIsColorful) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(colSubColor) ? null : cursor.getString(colSubColor));
                obj2.setSubCategoriaColorLight(cursor.isNull(colSubColorLight) ? null : cursor.getString(colSubColorLight));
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

    @Override
    public final n0.q_2 observeBySigno(int signo) {
        // This uses the same filter and ORDER BY as findBySigno but leaves out the subcategory
        // text columns, so those fields stay unset.
        n0.o_2 query = n0.o_2.e(1, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude  FROM Categoria where CategoriaSigno = ? ORDER BY CategoriaNombre");
        query.j0(1, signo);
        n0.m_2 database = this.database;
        // Only Categoria is listed, the one table the query reads.
        String[] tables = {"Categoria"};
        // The query is handed to the callable and is not released in this method, unlike the find
        // methods that run their query directly.
        CategoriaListCallable callable = new CategoriaListCallable(this, query, 0);
        return database.d.a(tables, callable);
    }

    @Override
    public final n0.q_2 observeById(int id) {
        n0.o_2 query = n0.o_2.e(1, "SELECT *, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, 0 as ItemId, 0 as SubCategoriaExclude FROM Categoria WHERE CategoriaId = ?");
        query.j0(1, id);
        n0.m_2 database = this.database;
        String[] tables = {"Categoria"};
        // The SQL here has no LIMIT, unlike findById.
        CategoriaCallable callable = new CategoriaCallable(this, query);
        return database.d.a(tables, callable);
    }

    @Override
    public final ArrayList getCategoriasWithoutFsId() {
        // Every column below is read by position, so this select list fixes the layout. Adding or
        // moving a column shifts every later index. The list order also differs from the setter
        // order; for example, CategoriaExclude sits at position 18, among the subcategory columns.
        n0.o_2 query = n0.o_2.e(0, "select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaDescripcion as CategoriaDescripcion, c.CategoriaIconIsColorful as CategoriaIconIsColorful, c.CategoriaColor as CategoriaColor,c.CategoriaTipo as CategoriaTipo, c.CategoriaSigno as CategoriaSigno, c.CategoriaColorLight as CategoriaColorLight,c.CategoriaIcono as CategoriaIcono, c.CategoriaFSId as CategoriaFSId, 0 as CantidadMovimientos, 0 as ItemId, 0 as SubCategoriaExclude, 0 as SubCategoriaId, '' as SubCategoriaNombre, '' as SubCategoriaDescripcion, '' as SubCategoriaIconIsColorful, '' as SubCategoriaColor,c.CategoriaExclude as CategoriaExclude,'' as SubCategoriaColorLight, '' as SubCategoriaIcono, c.CategoriaId as SubCategoriaCategoriaId, '' as SubCategoriaFSId  FROM Categoria c  WHERE CategoriaFSId IS NULL  ORDER BY CategoriaNombre");
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            // An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Columns are read by their position in the select list; column 10 (CantidadMovimientos) is not used
            while (cursor.moveToNext()) {
                // This is declared inside the loop, so each row starts from null and no value from
                // the previous row can carry over.
                String string = null;
                DTCategoria obj2 = new DTCategoria();
                obj2.setCategoriaId(cursor.getInt(0));
                obj2.setCategoriaNombre(cursor.isNull(1) ? null : cursor.getString(1));
                obj2.setCategoriaDescripcion(cursor.isNull(2) ? null : cursor.getString(2));
                obj2.setCategoriaIconIsColorful(cursor.getInt(3) != 0);
                obj2.setCategoriaColor(cursor.isNull(4) ? null : cursor.getString(4));
                obj2.setCategoriaTipo(cursor.getInt(5));
                obj2.setCategoriaSigno(cursor.getInt(6));
                obj2.setCategoriaColorLight(cursor.isNull(7) ? null : cursor.getString(7));
                obj2.setCategoriaIcono(cursor.isNull(8) ? null : cursor.getString(8));
                // The WHERE clause keeps only rows whose CategoriaFSId IS NULL, so this always
                // sets null.
                obj2.setCategoriaFSId(cursor.isNull(9) ? null : cursor.getString(9));
                obj2.setItemId(cursor.getInt(11));
                obj2.setSubCategoriaExclude(cursor.getInt(12) != 0);
                obj2.setSubCategoriaId(cursor.getInt(13));
                // The subcategory text columns are selected as '' rather than NULL, so these
                // setters receive empty strings, not null.
                obj2.setSubCategoriaNombre(cursor.isNull(14) ? null : cursor.getString(14));
                obj2.setSubCategoriaDescripcion(cursor.isNull(15) ? null : cursor.getString(15));
                // Column 16 is the text '' read with getInt. SQLite converts text that is not a
                // number to 0, so this flag is always false here.
                obj2.setSubCategoriaIconIsColorful(cursor.getInt(16) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(17) ? null : cursor.getString(17));
                obj2.setCategoriaExclude(cursor.getInt(18) != 0);
                obj2.setSubCategoriaColorLight(cursor.isNull(19) ? null : cursor.getString(19));
                obj2.setSubCategoriaIcono(cursor.isNull(20) ? null : cursor.getString(20));
                // Column 21 is c.CategoriaId again, so each row's SubCategoriaCategoriaId equals
                // its own CategoriaId.
                obj2.setSubCategoriaCategoriaId(cursor.getInt(21));
                if (!cursor.isNull(22)) {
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

    @Override
    public final void updateFsId(int categoriaId, String fsId) {
        n0.m_2 database = this.database;
        database.b();
        n0.s_2 statement = this.updateFsIdStatement;
        // The acquired statement is given back through statement.d in the outer finally. That
        // block runs after the inner finally, so the statement is returned even when c(), w() or
        // n() throws.
        r0.f_2 statement2 = statement.a();
        // fsId is parameter 1 and categoriaId is parameter 2. Swapping them would put the id into
        // the first placeholder. A null fsId takes the q0 branch instead of d0.
        if (fsId == null) {
            statement2.q0(1);
        } else {
            statement2.d0(1, fsId);
        }
        statement2.j0(2, categoriaId);
        try {
            database.c();
            try {
                statement2.w();
                database.n();
            } finally {
                database.j();
            }
        } finally {
            statement.d(statement2);
        }
    }

    @Override
    public final void deleteById(int id) {
        n0.m_2 database = this.database;
        database.b();
        n0.s_2 statement = this.deleteByIdStatement;
        // The same acquire, bind, run and give-back pattern as updateFsId applies here. The id is
        // the only parameter.
        r0.f_2 statement2 = statement.a();
        statement2.j0(1, id);
        try {
            database.c();
            try {
                statement2.w();
                database.n();
            } finally {
                database.j();
            }
        } finally {
            statement.d(statement2);
        }
    }

    @Override
    public final void updateEstado(int id) {
        n0.m_2 database = this.database;
        database.b();
        n0.s_2 statement = this.updateEstadoStatement;
        r0.f_2 statement2 = statement.a();
        // Parameter 1 is fixed at 2 and parameter 2 is the category id. The value 2 differs from
        // the 1 that getActive filters CategoriaEstado on.
        statement2.j0(1, 2);
        statement2.j0(2, id);
        try {
            database.c();
            try {
                statement2.w();
                database.n();
            } finally {
                database.j();
            }
        } finally {
            statement.d(statement2);
        }
    }

    @Override
    public final ArrayList getAllExport() {
        // The LEFT JOIN returns one row per subcategory, repeating the category columns each time.
        // A category with no subcategory still appears exactly once, with every s. column NULL,
        // and its subcategory text fields map to null through isNull. Reads are positional, so the
        // aliases are never looked up by name.
        n0.o_2 query = n0.o_2.e(0, "select c.CategoriaId as CategoriaId, c.CategoriaNombre as CategoriaNombre, c.CategoriaDescripcion as CategoriaDescripcion, c.CategoriaIcono as CategoriaIcono, c.CategoriaIconIsColorful as CategoriaIconoIsColorful, c.CategoriaColor as CategoriaColor, c.CategoriaColorLight as CategoriaColorLight, c.CategoriaSigno as CategoriaSigno, c.CategoriaTipo as CategoriaTipo, s.SubCategoriaId as SubCategoriaId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaDescripcion as SubCategoriaDescripcion, s.SubCategoriaIcono as SubCategoriaIcono, s.SubCategoriaIconIsColorful as SubCategoriaIconoIsColorful, s.SubCategoriaColor as SubCategoriaColor, s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaCategoriaId as SubCategoriaCategoriaId,s.SubCategoriaExclude as SubCategoriaExclude FROM Categoria c LEFT JOIN SubCategoria s ON c.CategoriaId = s.SubCategoriaCategoriaId");
        n0.m_2 database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, query, false);
        try {
            // An empty Categoria table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Columns are read by their position in the select list
            while (cursor.moveToNext()) {
                String string = null;
                DTExportCategoria obj2 = new DTExportCategoria();
                obj2.setCategoriaId(cursor.getInt(0));
                obj2.setCategoriaNombre(cursor.isNull(1) ? null : cursor.getString(1));
                obj2.setCategoriaDescripcion(cursor.isNull(2) ? null : cursor.getString(2));
                obj2.setCategoriaIcono(cursor.isNull(3) ? null : cursor.getString(3));
                obj2.setCategoriaIconoIsColorful(cursor.getInt(4) != 0);
                obj2.setCategoriaColor(cursor.isNull(5) ? null : cursor.getString(5));
                obj2.setCategoriaColorLight(cursor.isNull(6) ? null : cursor.getString(6));
                obj2.setCategoriaSigno(cursor.getInt(7));
                obj2.setCategoriaTipo(cursor.getInt(8));
                obj2.setSubCategoriaId(cursor.getInt(9));
                obj2.setSubCategoriaNombre(cursor.isNull(10) ? null : cursor.getString(10));
                obj2.setSubCategoriaDescripcion(cursor.isNull(11) ? null : cursor.getString(11));
                obj2.setSubCategoriaIcono(cursor.isNull(12) ? null : cursor.getString(12));
                obj2.setSubCategoriaIconoIsColorful(cursor.getInt(13) != 0);
                obj2.setSubCategoriaColor(cursor.isNull(14) ? null : cursor.getString(14));
                // This is the same null handling as the other text columns, written with a local
                // instead of a conditional expression.
                if (!cursor.isNull(15)) {
                    string = cursor.getString(15);
                }
                obj2.setSubCategoriaColorLight(string);
                obj2.setSubCategoriaCategoriaId(cursor.getInt(16));
                arrayList.add(obj2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
