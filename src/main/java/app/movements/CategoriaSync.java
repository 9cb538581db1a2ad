package app.movements;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;

/**
 * Categories (Categoria) with their subcategories in the local database.
 */
public final class CategoriaSync {

    private CategoriaSync() {
    }

    /** Deletes the category and its subcategories from the local database. */
    public static void borrarCategoria(Context context, DTCategoria categoria) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        db.getMonedaDao().deleteByCategory(categoria.getCategoriaId());
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Categoria WHERE CategoriaId = ?",
                new Object[]{categoria.getCategoriaId()});
    }
}
