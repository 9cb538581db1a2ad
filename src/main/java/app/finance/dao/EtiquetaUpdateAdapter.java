/*
 * Room update adapter that rewrites every Etiqueta column from an EtiquetaEntity and matches the
 * row by the entity's own id. The six placeholders are bound in the SQL's order, with the id used
 * twice.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EtiquetaUpdateAdapter extends EntityDeletionOrUpdateAdapter<EtiquetaEntity> {
    public EtiquetaUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
                        return "UPDATE OR ABORT `Etiqueta` SET `EtiquetaId` = ?,`EtiquetaNombre` = ?,`EtiquetaColor` = ?,`EtiquetaFSId` = ?,`EtiquetaEstado` = ? WHERE `EtiquetaId` = ?";
                }
    @Override
    public void bind(final SupportSQLiteStatement statement, final EtiquetaEntity entity) {
                        // Position 1 sets EtiquetaId to the same value bound at position 6 for the
                        // WHERE clause, so the key is written back unchanged. Changing one without
                        // the other would move the row to another id or miss it.
                        statement.bindLong(1, entity.id);
                        if (entity.nombre == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.nombre);
                        }
                        if (entity.color == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.color);
                        }
                        if (entity.fsId == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.fsId);
                        }
                        statement.bindLong(5, entity.estado);
                        statement.bindLong(6, entity.id);
                    }
}
