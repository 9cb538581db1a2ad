/*
 * Room delete adapter for EtiquetaEntity: createQuery supplies a single-row DELETE, and bind fills
 * its one placeholder with the entity's id, so only the id decides which row is removed.
 */
package app.finance.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EtiquetaDeleteAdapter extends EntityDeletionOrUpdateAdapter<EtiquetaEntity> {
    public EtiquetaDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
                        return "DELETE FROM `Etiqueta` WHERE `EtiquetaId` = ?";
                }
    @Override
    public void bind(final SupportSQLiteStatement statement, final EtiquetaEntity entity) {
                        statement.bindLong(1, entity.id);
                    }
}
