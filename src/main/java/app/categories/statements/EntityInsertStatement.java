/*
 * Maps a ReconocimientoRecord onto the 17 columns of one ReconocimientoItem insert. createQuery
 * supplies the SQL with one placeholder per column, and Room calls bind for each record, filling
 * the placeholders in the same order as the column list.
 */
package app.categories.statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.finance.dao.ReconocimientoRecord;
import com.fentavo.expenless.Auxiliares.Converters;

/**
 * Inserts one ReconocimientoItem row from a ReconocimientoRecord.
 */
public final class EntityInsertStatement extends EntityInsertionAdapter {
    public EntityInsertStatement(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an ItemId of 0 into NULL so SQLite assigns the key. OR ABORT makes a
        // constraint conflict fail the insert rather than replace the row.
        return "INSERT OR ABORT INTO `ReconocimientoItem` (`ItemId`,`ItemFSId`,`ItemReconocimientoId`,`ItemMovimientoId`,`ItemTexto`,`ItemBoxTop`,`ItemBoxBottom`,`ItemBoxLeft`,`ItemBoxRight`,`ItemPrecio`,`ItemBoxPrecioTop`,`ItemBoxPrecioBottom`,`ItemBoxPrecioLeft`,`ItemBoxPrecioRight`,`ItemReconocimientoFSId`,`ItemReconocimientoSubcategoriaId`,`ItemReconocimientoDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final ReconocimientoRecord row = (ReconocimientoRecord) entity;
        // Each index must match the column's position in createQuery, so adding or moving a column
        // means renumbering every bind below.
        statement.bindLong(1, row.itemId);
        final String _itemFSId = row.fsId;
        // A nullable reference field binds SQL NULL when it is null, since the typed bind methods
        // take non-null values.
        if (_itemFSId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _itemFSId);
        }
        final Integer _itemReconocimientoId = row.reconocimientoId;
        if (_itemReconocimientoId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _itemReconocimientoId);
        }
        final Integer _itemMovimientoId = row.movimientoId;
        if (_itemMovimientoId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, _itemMovimientoId);
        }
        final String _itemTexto = row.texto;
        if (_itemTexto == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _itemTexto);
        }
        // Box coordinates are primitive fields, so they are always bound and have no null case.
        statement.bindLong(6, row.boxTop);
        statement.bindLong(7, row.boxBottom);
        statement.bindLong(8, row.boxLeft);
        statement.bindLong(9, row.boxRight);
        final String _itemPrecio = row.precio;
        if (_itemPrecio == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _itemPrecio);
        }
        // The price box coordinates are bound as plain longs, the same way as the text box ones.
        statement.bindLong(11, row.boxPrecioTop);
        statement.bindLong(12, row.boxPrecioBottom);
        statement.bindLong(13, row.boxPrecioLeft);
        statement.bindLong(14, row.boxPrecioRight);
        // Column 15, ItemReconocimientoFSId, is filled from row.label.
        final String _itemReconocimientoFSId = row.label;
        if (_itemReconocimientoFSId == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _itemReconocimientoFSId);
        }
        final Integer _itemReconocimientoSubcategoriaId = row.subcategoriaId;
        if (_itemReconocimientoSubcategoriaId == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, _itemReconocimientoSubcategoriaId);
        }
        // The date is turned into a Long through Converters.dateToTimestamp, and a null result is
        // stored as NULL.
        final Long _itemReconocimientoDate = Converters.dateToTimestamp(row.date);
        if (_itemReconocimientoDate == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, _itemReconocimientoDate);
        }
    }
}
