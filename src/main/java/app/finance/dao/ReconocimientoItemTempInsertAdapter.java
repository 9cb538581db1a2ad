/*
 * Room calls bind once per inserted ItemTemp and fills the eleven placeholders in the column order
 * of createQuery. Because the statement is INSERT OR ABORT, a clash on a key aborts the insert
 * instead of replacing the row.
 */
package app.finance.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fentavo.expenless.Auxiliares.Converters;

/**
 * Inserts one ReconocimientoItemTemp row from an ItemTemp.
 */
public final class ReconocimientoItemTempInsertAdapter extends EntityInsertionAdapter {
    public ReconocimientoItemTempInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which SQLite replaces with a new key for an
        // integer primary key; a nonzero id is kept as given.
        return "INSERT OR ABORT INTO `ReconocimientoItemTemp` (`ItemTempId`,`ItemTempFSId`,`ItemTempReconocimientoId`,`ItemTempTexto`,`ItemTempProductoOPrecio`,`ItemTempBoxTop`,`ItemTempBoxBottom`,`ItemTempBoxLeft`,`ItemTempBoxRight`,`ItemSubcategoriaId`,`ItemTempDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final ItemTemp row = (ItemTemp) entity;
        statement.bindLong(1, row.id);
        final String _itemTempFSId = row.fsId;
        if (_itemTempFSId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _itemTempFSId);
        }
        // reconocimientoId and subcategoriaId are Integer and may be null, which gives NULL
        // columns. The box edges are ints and are always bound.
        final Integer _itemTempReconocimientoId = row.reconocimientoId;
        if (_itemTempReconocimientoId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _itemTempReconocimientoId);
        }
        final String _itemTempTexto = row.texto;
        if (_itemTempTexto == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _itemTempTexto);
        }
        // productoOPrecio is stored as 1 for true and 0 for false.
        statement.bindLong(5, row.productoOPrecio ? 1L : 0L);
        statement.bindLong(6, row.boxTop);
        statement.bindLong(7, row.boxBottom);
        statement.bindLong(8, row.boxLeft);
        statement.bindLong(9, row.boxRight);
        final Integer _itemSubcategoriaId = row.subcategoriaId;
        if (_itemSubcategoriaId == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _itemSubcategoriaId);
        }
        // The date goes in as the long the converter gives, and as NULL when it gives null.
        final Long _itemTempDate = Converters.dateToTimestamp(row.date);
        if (_itemTempDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, _itemTempDate);
        }
    }
}
