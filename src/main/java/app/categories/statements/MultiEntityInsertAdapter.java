/*
 * Serves as one insertion adapter for three entity types, with the final variant deciding both the
 * INSERT text and how bind reads the entity. Variant 0 writes a WorkTag, 1 a SubCategoria, and any
 * other value a MovimientoImport. createQuery and bind must agree on the variant, because bind
 * casts the object to the type its variant expects. Passing another type raises ClassCastException
 * before anything is bound.
 */
package app.categories.statements;

import app.finance.dao.SubCategoria;
import imports.MovimientoImport;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // selects the insert statement and the entity type bound to it
    public final int variant;

    public MultiEntityInsertAdapter(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            case 1:
                // nullif(?, 0) turns a bound id of 0 into NULL and keeps any other id. For
                // example, subCategoriaId 0 inserts NULL, while 7 inserts 7. OR ABORT makes a
                // constraint conflict fail the statement.
                return "INSERT OR ABORT INTO `SubCategoria` (`SubCategoriaId`,`SubCategoriaNombre`,`SubCategoriaDescripcion`,`SubCategoriaIcono`,`SubCategoriaIconIsColorful`,`SubCategoriaColor`,`SubCategoriaColorLight`,`SubCategoriaCategoriaId`,`SubCategoriaFSId`,`SubCategoriaEstado`,`SubCategoriaExclude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `MovimientoImport` (`MovimientoImportId`,`MIMovimientoId`,`MIImportId`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each case ends in return, so no case falls through into the next one's bindings.
        switch (this.variant) {
            case 0:
                // OR IGNORE on this table means a repeated tag and work_spec_id pair that hits a
                // constraint is skipped. Both columns bind NULL when their field is null.
                WorkTag workTag = (WorkTag) obj;
                String str = workTag.tag;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = workTag.workSpecId;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                    return;
                }
            case 1:
                SubCategoria subCategoria = (SubCategoria) obj;
                // Placeholder positions follow the column list in createQuery, so a reordered
                // column must be matched here.
                supportSQLiteStatement.bindLong(1, subCategoria.subCategoriaId);
                if (subCategoria.nombre == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, subCategoria.nombre);
                }
                if (subCategoria.descripcion == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, subCategoria.descripcion);
                }
                if (subCategoria.icono == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, subCategoria.icono);
                }
                // Booleans are stored as 1 or 0. For example, iconIsColorful true binds 1.
                supportSQLiteStatement.bindLong(5, subCategoria.iconIsColorful ? 1L : 0L);
                String str3 = subCategoria.color;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str3);
                }
                // the light color falls back to the main color
                String str4 = subCategoria.colorLight;
                if (str4 == null) {
                    str4 = subCategoria.color;
                }
                // When both colorLight and color are null, column 7 receives NULL.
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str4);
                }
                // categoriaId, estado and the exclude flag have no null branch and are always
                // bound as integers.
                supportSQLiteStatement.bindLong(8, subCategoria.categoriaId);
                if (subCategoria.fsId == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, subCategoria.fsId);
                }
                supportSQLiteStatement.bindLong(10, subCategoria.estado);
                supportSQLiteStatement.bindLong(11, subCategoria.exclude ? 1L : 0L);
                return;
            default:
                MovimientoImport movimientoImport = (MovimientoImport) obj;
                // getClass() makes a null entity throw NullPointerException before any value is
                // bound.
                movimientoImport.getClass();
                // Binds 0 so that nullif yields NULL for MovimientoImportId whatever the entity
                // holds.
                supportSQLiteStatement.bindLong(1, 0);
                supportSQLiteStatement.bindLong(2, movimientoImport.movimientoId);
                supportSQLiteStatement.bindLong(3, movimientoImport.importId);
                return;
        }
    }
}
