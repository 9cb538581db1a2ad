/*
 * Binds a Categoria into an UPDATE OR REPLACE of all twelve columns, keyed by the object's own id.
 * The update adapter machinery compiles the statement and calls bind for each entity.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites every column of the Categoria row found by its id, replacing on conflict.
 */
public final class CategoriaUpsertAdapter extends EntityDeletionOrUpdateAdapter {
    public CategoriaUpsertAdapter(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        // An id with no matching row changes nothing and inserts nothing. OR REPLACE only decides
        // what happens when the new values collide with a uniqueness constraint: the colliding
        // rows are deleted.
        return "UPDATE OR REPLACE `Categoria` SET `CategoriaId` = ?,`CategoriaNombre` = ?,`CategoriaDescripcion` = ?,`CategoriaIcono` = ?,`CategoriaIconIsColorful` = ?,`CategoriaColor` = ?,`CategoriaColorLight` = ?,`CategoriaSigno` = ?,`CategoriaTipo` = ?,`CategoriaFSId` = ?,`CategoriaEstado` = ?,`CategoriaExclude` = ? WHERE `CategoriaId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final Categoria row = (Categoria) entity;
        // Parameters 1 to 12 follow the SET list in order, with the same null and boolean handling
        // as the category insert.
        statement.bindLong(1, row.id);
        final String _categoriaNombre = row.nombre;
        if (_categoriaNombre == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _categoriaNombre);
        }
        final String _categoriaDescripcion = row.descripcion;
        if (_categoriaDescripcion == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _categoriaDescripcion);
        }
        final String _categoriaIcono = row.icono;
        if (_categoriaIcono == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _categoriaIcono);
        }
        // true binds 1 and false binds 0.
        statement.bindLong(5, row.iconIsColorful ? 1L : 0L);
        final String _categoriaColor = row.color;
        if (_categoriaColor == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _categoriaColor);
        }
        final String _categoriaColorLight = row.colorLight;
        if (_categoriaColorLight == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _categoriaColorLight);
        }
        statement.bindLong(8, row.signo);
        statement.bindLong(9, row.tipo);
        final String _categoriaFSId = row.fsId;
        if (_categoriaFSId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _categoriaFSId);
        }
        statement.bindLong(11, row.estado);
        statement.bindLong(12, row.exclude ? 1L : 0L);
        // Parameter 13 reuses the id for the WHERE clause, so the key itself never changes; for id
        // 5 this runs SET CategoriaId = 5 … WHERE CategoriaId = 5.
        statement.bindLong(13, row.id);
    }
}
