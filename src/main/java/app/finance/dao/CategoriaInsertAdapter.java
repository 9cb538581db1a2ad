/*
 * Turns a Categoria or a PresupuestoGrupoRow into an INSERT OR ABORT statement. createQuery picks
 * the SQL and bind fills its placeholders, and both switch on the same variant, so a caller must
 * pass the object type that matches the variant chosen at construction. Room's
 * EntityInsertionAdapter compiles the query and calls bind once for each entity. Placeholders are
 * numbered in the order of the column list.
 */
package app.finance.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fentavo.expenless.Auxiliares.Converters;

/**
 * Variant 0 inserts a Categoria, any other variant a PresupuestoGrupoRow. A mismatched object throws
 * ClassCastException.
 */
public final class CategoriaInsertAdapter extends EntityInsertionAdapter {
    // selects the insert statement and the entity type bound to it
    public final int variant;

    public CategoriaInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // Both switches test the same field, so each variant pairs a query with a binding of
        // matching placeholder count: 12 for categories and 6 for groups.
        switch (this.variant) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. For
                // example, id 0 inserts a fresh row and id 7 inserts with key 7. OR ABORT makes a
                // constraint conflict throw and undo this statement.
                return "INSERT OR ABORT INTO `Categoria` (`CategoriaId`,`CategoriaNombre`,`CategoriaDescripcion`,`CategoriaIcono`,`CategoriaIconIsColorful`,`CategoriaColor`,`CategoriaColorLight`,`CategoriaSigno`,`CategoriaTipo`,`CategoriaFSId`,`CategoriaEstado`,`CategoriaExclude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `PresupuestoGrupo` (`GrupoId`,`GrupoFSId`,`GrupoPresupuestoId`,`GrupoDescripcion`,`PresupuestoMonto`,`PresupuestoImporte`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0: {
                final Categoria row = (Categoria) entity;
                statement.bindLong(1, row.id);
                final String _categoriaNombre = row.nombre;
                // bindString rejects null, so each nullable string is checked first and bound with
                // bindNull instead; the same pattern repeats for every string column.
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
                // Booleans are stored as 1 or 0.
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
                // Indexes 11 and 12 fill estado and exclude, the last two columns of the list.
                statement.bindLong(11, row.estado);
                statement.bindLong(12, row.exclude ? 1L : 0L);
                return;
            }
            default: {
                final PresupuestoGrupoRow row = (PresupuestoGrupoRow) entity;
                // A grupoId of 0 likewise becomes NULL through nullif, so the group gets a new
                // key.
                statement.bindLong(1, row.grupoId);
                final String _grupoFSId = row.grupoFSId;
                if (_grupoFSId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _grupoFSId);
                }
                statement.bindLong(3, row.presupuestoId);
                final String _grupoDescripcion = row.descripcion;
                if (_grupoDescripcion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _grupoDescripcion);
                }
                // The amount goes in twice: as a double in PresupuestoMonto, with null written as
                // 0.0, and as text from Converters in PresupuestoImporte, where a null result
                // binds NULL.
                statement.bindDouble(5, row.monto == null ? 0.0 : row.monto.doubleValue());
                final String _presupuestoImporte = Converters.bigDecimalToString(row.monto);
                if (_presupuestoImporte == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _presupuestoImporte);
                }
            }
        }
    }
}
