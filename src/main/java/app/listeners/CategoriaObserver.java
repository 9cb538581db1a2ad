/*
 * onChanged runs on each new category value. The view model gets the category and its ordered
 * subcategories, read directly from the database, and only then is the screen bound.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityTrabajarCategoriaScrolling;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;

/**
 * The category loaded for the category screen: kept with its subcategories, then shown. The code
 * is kept as given.
 */
public final class CategoriaObserver implements Observer<DTCategoria> {
    public final ActivityTrabajarCategoriaScrolling activity;
    public final int code;

    public CategoriaObserver(ActivityTrabajarCategoriaScrolling activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(DTCategoria categoria) {
        // A null value leaves both the view model and the screen as they were.
        if (categoria == null) {
            return;
        }
        activity.viewModel.categoria = categoria;
        activity.viewModel.subCategorias = FinanzasDataBase.getDatabase(activity).getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId());
        activity.bindCategoria();
    }
}
