/*
 * Room insertion adapter that binds the five fields of a PresupuestoItem, in column order, into a
 * single INSERT OR ABORT on PresupuestoItem.
 */
package app.finance.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PresupuestoItemInsertAdapter extends EntityInsertionAdapter<PresupuestoItem> {

    @Override
    public final String createQuery() {
        return
                "INSERT OR ABORT INTO `PresupuestoItem` " +
                        "(`ItemId`," +
                        "`ItemFSId`," +
                        "`ItemGrupoId`," +
                        "`ItemSubcategoriaId`," +
                        "`ItemCategoriaId`)" +
                        " VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, PresupuestoItem entity) {
        // nullif turns an itemId of 0 into NULL so that SQLite assigns the ItemId. Any other
        // value, such as 7, is inserted as given.
        stmt.bindLong(1, (long) entity.itemId);

        String tmp = entity.fsId;
        if (tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, tmp);
        }

        stmt.bindLong(3, (long) entity.grupoId);

        // Subcategoria and categoria ids are nullable, and null is stored as SQL NULL rather than
        // 0. Either way, the <> 0 filters in CategoriaDaoImpl's queries skip such an item.
        Integer tmp2 = entity.subcategoriaId;
        if (tmp2 == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, (long) tmp2.intValue());
        }

        Integer tmp3 = entity.categoriaId;
        if (tmp3 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, (long) tmp3.intValue());
        }
    }

    public PresupuestoItemInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
