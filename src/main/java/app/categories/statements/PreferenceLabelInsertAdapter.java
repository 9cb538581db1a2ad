/*
 * Serves as one insertion adapter for two entity types, with the final variant choosing both the
 * SQL and the cast in bind. Variant 0 writes Preference rows with INSERT OR REPLACE, so a second
 * insert for the same key replaces the first. Any other variant writes Etiqueta rows with INSERT
 * OR ABORT, where a conflict fails the statement. The entity passed in must match the variant, or
 * the cast in bind throws.
 */
package app.categories.statements;

import app.finance.dao.EtiquetaEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PreferenceLabelInsertAdapter extends EntityInsertionAdapter {
    // selects the insert statement and the entity type bound to it
    public final int variant;

    public PreferenceLabelInsertAdapter(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                // nullif turns an EtiquetaId of 0 into NULL and keeps any other id. For example,
                // id 0 inserts NULL, while 5 inserts 5.
                return "INSERT OR ABORT INTO `Etiqueta` (`EtiquetaId`,`EtiquetaNombre`,`EtiquetaColor`,`EtiquetaFSId`,`EtiquetaEstado`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                Preference preference = (Preference) obj;
                // key and longValue are bound with no null branch, in the order of the column
                // list.
                supportSQLiteStatement.bindString(1, preference.key);
                supportSQLiteStatement.bindLong(2, preference.longValue);
                return;
            default:
                EtiquetaEntity etiquetaEntity = (EtiquetaEntity) obj;
                // Placeholders 1 to 5 follow the column list. The three string fields bind NULL
                // when null, and estado is always bound as an integer.
                supportSQLiteStatement.bindLong(1, etiquetaEntity.id);
                String str = etiquetaEntity.nombre;
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = etiquetaEntity.color;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                String str3 = etiquetaEntity.fsId;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str3);
                }
                supportSQLiteStatement.bindLong(5, etiquetaEntity.estado);
                return;
        }
    }
}
