/*
 * Room adapter whose SQL and binding depend on kind: kind 0 deletes one Frase by FraseId, and any
 * other kind updates every column of one ReconocimientoItem row keyed by ItemId. createQuery and
 * bind switch on the same value, so the object passed must be a Frase for kind 0 and a
 * ReconocimientoRecord otherwise, or the cast throws ClassCastException.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class FraseDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Fixed at construction, it picks both the SQL text and the binding branch.
   */
  public final int kind;

  public FraseDeleteAdapter(RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public String createQuery() {
    switch (this.kind) {
      case 0:
        return "DELETE FROM `Frase` WHERE `FraseId` = ?";
      default:
        // Parameters 1 to 17 are the SET values in column order and parameter 18 is the WHERE key,
        // so bind must fill all eighteen positions in this order.
        return "UPDATE OR ABORT `ReconocimientoItem` SET `ItemId` = ?,`ItemFSId` = ?,`ItemReconocimientoId` = ?,`ItemMovimientoId` = ?,`ItemTexto` = ?,`ItemBoxTop` = ?,`ItemBoxBottom` = ?,`ItemBoxLeft` = ?,`ItemBoxRight` = ?,`ItemPrecio` = ?,`ItemBoxPrecioTop` = ?,`ItemBoxPrecioBottom` = ?,`ItemBoxPrecioLeft` = ?,`ItemBoxPrecioRight` = ?,`ItemReconocimientoFSId` = ?,`ItemReconocimientoSubcategoriaId` = ?,`ItemReconocimientoDate` = ? WHERE `ItemId` = ?";
    }
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
    switch (this.kind) {
      case 0:
        // The only placeholder is the FraseId in the WHERE clause.
        supportSQLiteStatement.bindLong(1, ((Frase) obj).fraseId);
        return;
      default:
        ReconocimientoRecord reconocimientoRecord = (ReconocimientoRecord) obj;
        // itemId is bound twice: here as the new ItemId, and at position 18 as the key of the row
        // to update.
        supportSQLiteStatement.bindLong(1, reconocimientoRecord.itemId);
        if (reconocimientoRecord.fsId == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, reconocimientoRecord.fsId);
        }
        // Boxed Integer ids bind NULL when absent and their int value otherwise; a
        // reconocimientoId of 12 binds 12.
        if (reconocimientoRecord.reconocimientoId == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindLong(3, reconocimientoRecord.reconocimientoId.intValue());
        }
        if (reconocimientoRecord.movimientoId == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindLong(4, reconocimientoRecord.movimientoId.intValue());
        }
        if (reconocimientoRecord.texto == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, reconocimientoRecord.texto);
        }
        // Box coordinates are primitives, so they are always bound as numbers and never as NULL.
        supportSQLiteStatement.bindLong(6, reconocimientoRecord.boxTop);
        supportSQLiteStatement.bindLong(7, reconocimientoRecord.boxBottom);
        supportSQLiteStatement.bindLong(8, reconocimientoRecord.boxLeft);
        supportSQLiteStatement.bindLong(9, reconocimientoRecord.boxRight);
        if (reconocimientoRecord.precio == null) {
          supportSQLiteStatement.bindNull(10);
        } else {
          supportSQLiteStatement.bindString(10, reconocimientoRecord.precio);
        }
        supportSQLiteStatement.bindLong(11, reconocimientoRecord.boxPrecioTop);
        supportSQLiteStatement.bindLong(12, reconocimientoRecord.boxPrecioBottom);
        supportSQLiteStatement.bindLong(13, reconocimientoRecord.boxPrecioLeft);
        supportSQLiteStatement.bindLong(14, reconocimientoRecord.boxPrecioRight);
        // The label field fills the ItemReconocimientoFSId column at position 15.
        if (reconocimientoRecord.label == null) {
          supportSQLiteStatement.bindNull(15);
        } else {
          supportSQLiteStatement.bindString(15, reconocimientoRecord.label);
        }
        if (reconocimientoRecord.subcategoriaId == null) {
          supportSQLiteStatement.bindNull(16);
        } else {
          supportSQLiteStatement.bindLong(16, reconocimientoRecord.subcategoriaId.intValue());
        }
        // The date is stored as the long that Converters.dateToTimestamp returns; a null result
        // binds NULL.
        Long timestamp = Converters.dateToTimestamp(reconocimientoRecord.date);
        if (timestamp == null) {
          supportSQLiteStatement.bindNull(17);
        } else {
          supportSQLiteStatement.bindLong(17, timestamp.longValue());
        }
        supportSQLiteStatement.bindLong(18, reconocimientoRecord.itemId);
        return;
    }
  }
}
