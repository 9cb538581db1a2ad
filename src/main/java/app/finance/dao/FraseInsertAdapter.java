/*
 * Insert adapter for Frase: createQuery gives the INSERT, and bind fills its five parameters from
 * a Frase in column order. OR ABORT makes a constraint conflict fail the statement.
 */
package app.finance.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FraseInsertAdapter extends EntityInsertionAdapter {
  public FraseInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override // androidx.room.EntityInsertionAdapter
  public String createQuery() {
    // nullif turns a fraseId of 0 into NULL, while any other value, such as 7, is inserted as
    // given.
    return "INSERT OR ABORT INTO `Frase` (`FraseId`,`IdiomaId`,`FraseDescripcion`,`FraseAutor`,`AutorImagen`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override // androidx.room.EntityInsertionAdapter
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
    Frase frase = (Frase) obj;
    supportSQLiteStatement.bindLong(1, frase.fraseId);
    supportSQLiteStatement.bindLong(2, frase.idiomaId);
    // Null text fields bind SQL NULL instead of a string.
    if (frase.descripcion == null) {
      supportSQLiteStatement.bindNull(3);
    } else {
      supportSQLiteStatement.bindString(3, frase.descripcion);
    }
    if (frase.autor == null) {
      supportSQLiteStatement.bindNull(4);
    } else {
      supportSQLiteStatement.bindString(4, frase.autor);
    }
    if (frase.autorImagen == null) {
      supportSQLiteStatement.bindNull(5);
    } else {
      supportSQLiteStatement.bindString(5, frase.autorImagen);
    }
  }
}
