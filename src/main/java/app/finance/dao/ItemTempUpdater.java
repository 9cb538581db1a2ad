/*
 * Room update adapter that rewrites every column of one ReconocimientoItemTemp row from an
 * ItemTemp, keyed by its id. The query has twelve placeholders, eleven SET columns followed by the
 * WHERE key, and bind fills them in that order. Null text, null boxed ids and null dates are bound
 * as SQL NULL.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemTempUpdater extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and undo its changes.
        return "UPDATE OR ABORT `ReconocimientoItemTemp` SET `ItemTempId` = ?,`ItemTempFSId` = ?,`ItemTempReconocimientoId` = ?,`ItemTempTexto` = ?,`ItemTempProductoOPrecio` = ?,`ItemTempBoxTop` = ?,`ItemTempBoxBottom` = ?,`ItemTempBoxLeft` = ?,`ItemTempBoxRight` = ?,`ItemSubcategoriaId` = ?,`ItemTempDate` = ? WHERE `ItemTempId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ItemTemp itemTemp = (ItemTemp) entity;
        statement.bindLong(1, itemTemp.id);
        String fsId = itemTemp.fsId;
        if (fsId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fsId);
        }
        Integer reconocimientoId = itemTemp.reconocimientoId;
        if (reconocimientoId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, reconocimientoId.intValue());
        }
        String texto = itemTemp.texto;
        if (texto == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, texto);
        }
        // The boolean is stored as 1 for true and 0 for false.
        statement.bindLong(5, itemTemp.productoOPrecio ? 1L : 0L);
        // The box edges are primitive fields bound as longs, so these four columns never receive
        // NULL.
        statement.bindLong(6, itemTemp.boxTop);
        statement.bindLong(7, itemTemp.boxBottom);
        statement.bindLong(8, itemTemp.boxLeft);
        statement.bindLong(9, itemTemp.boxRight);
        Integer subcategoriaId = itemTemp.subcategoriaId;
        if (subcategoriaId == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, subcategoriaId.intValue());
        }
        // The date is stored as the converter's Long timestamp, or NULL when the converter returns
        // null.
        Long date = Converters.dateToTimestamp(itemTemp.date);
        if (date == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, date);
        }
        // Position 12 is the WHERE key, the same id that was bound at position 1. An id with no
        // matching row updates nothing.
        statement.bindLong(12, itemTemp.id);
    }

    public ItemTempUpdater(RoomDatabase database) {
        super(database);
    }
}
