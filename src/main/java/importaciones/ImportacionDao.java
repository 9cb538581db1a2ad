/*
 * Saves CSV import records with plain SQL calls on the Room database's writable handle, instead of
 * generated DAO methods. Insert and update share one column mapping, and movement links go through
 * a separate insert adapter.
 */
package importaciones;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import app.categories.statements.MultiEntityInsertAdapter;

import com.fentavo.expenless.Auxiliares.Converters;

import imports.MovimientoImport;

/** Writes the Import record of a CSV import and the MovimientoImport rows linking its movements. */
public final class ImportacionDao {
    private final RoomDatabase db;

    public ImportacionDao(RoomDatabase db) {
        this.db = db;
    }

    public long insert(Importacion importacion) {
        // With CONFLICT_ABORT, a constraint clash fails this statement. The returned value is the
        // new row id.
        return db.getOpenHelper().getWritableDatabase().insert("Import", SQLiteDatabase.CONFLICT_ABORT, values(importacion));
    }

    public void update(Importacion importacion) {
        // The values carry no ImportId column, so the row is found by the record's id and its key
        // is left as it was.
        db.getOpenHelper().getWritableDatabase().update("Import", SQLiteDatabase.CONFLICT_ABORT, values(importacion), "ImportId = ?", new Object[]{importacion.id});
    }

    public long insertMovimiento(MovimientoImport movimientoImport) {
        // A new adapter is built on every call, and the id it returns is passed back unchanged.
        return new MultiEntityInsertAdapter(db, 2).insertAndReturnId(movimientoImport);
    }

    private static ContentValues values(Importacion importacion) {
        ContentValues values = new ContentValues();
        // The date is stored as whatever Converters.dateToTimestamp returns for it.
        values.put("ImportFecha", Converters.dateToTimestamp(importacion.fecha));
        values.put("CuentasCount", importacion.cantCuentas);
        values.put("MovimientosCount", importacion.cantMovimientos);
        values.put("CategoriasCount", importacion.cantCategorias);
        values.put("SubcategoriasCount", importacion.cantSubcategorias);
        values.put("EtiquetasCount", importacion.cantEtiquetas);
        return values;
    }
}
