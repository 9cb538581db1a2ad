/*
 * Room adapter that deletes Reconocimiento rows one entity at a time. bind puts the
 * ReceiptRecognition's id into the only placeholder, so each delete removes at most the row with
 * that ReconocimientoId.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReconocimientoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `Reconocimiento` WHERE `ReconocimientoId` = ?";
    }
    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        ReceiptRecognition entity = (ReceiptRecognition) object;
        statement.bindLong(1, entity.id);
    }
    public ReconocimientoDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

}
