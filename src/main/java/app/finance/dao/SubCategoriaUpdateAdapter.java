/*
 * Room runs this update once per SubCategoria passed. bind fills twelve placeholders: eleven new
 * column values, then the id again for the WHERE clause. Null strings become NULL columns, and the
 * two flags are stored as 1 or 0. Because the statement is UPDATE OR ABORT, a constraint clash
 * aborts the statement instead of replacing a row.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites every column of the SubCategoria row found by its id.
 */
public final class SubCategoriaUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SubCategoriaUpdateAdapter(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `SubCategoria` SET `SubCategoriaId` = ?,`SubCategoriaNombre` = ?,`SubCategoriaDescripcion` = ?,`SubCategoriaIcono` = ?,`SubCategoriaIconIsColorful` = ?,`SubCategoriaColor` = ?,`SubCategoriaColorLight` = ?,`SubCategoriaCategoriaId` = ?,`SubCategoriaFSId` = ?,`SubCategoriaEstado` = ?,`SubCategoriaExclude` = ? WHERE `SubCategoriaId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final SubCategoria row = (SubCategoria) entity;
        // The id is written back onto itself. Placeholder 1 sets SubCategoriaId and placeholder 12
        // finds the row, both from the same field, so the key does not change.
        statement.bindLong(1, row.subCategoriaId);
        final String _subCategoriaNombre = row.nombre;
        if (_subCategoriaNombre == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _subCategoriaNombre);
        }
        final String _subCategoriaDescripcion = row.descripcion;
        if (_subCategoriaDescripcion == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _subCategoriaDescripcion);
        }
        final String _subCategoriaIcono = row.icono;
        if (_subCategoriaIcono == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _subCategoriaIcono);
        }
        statement.bindLong(5, row.iconIsColorful ? 1L : 0L);
        final String _subCategoriaColor = row.color;
        if (_subCategoriaColor == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _subCategoriaColor);
        }
        final String _subCategoriaColorLight = row.colorLight;
        if (_subCategoriaColorLight == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _subCategoriaColorLight);
        }
        // categoriaId and estado are bound with no null check, unlike the text fields.
        statement.bindLong(8, row.categoriaId);
        final String _subCategoriaFSId = row.fsId;
        if (_subCategoriaFSId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _subCategoriaFSId);
        }
        statement.bindLong(10, row.estado);
        statement.bindLong(11, row.exclude ? 1L : 0L);
        // An id that has no row updates nothing.
        statement.bindLong(12, row.subCategoriaId);
    }
}
