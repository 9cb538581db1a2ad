/*
 * Holds the category screen's values as public fields that start at 0 or null until the screen
 * sets them. Only categoryManager is fixed when the view model is built.
 */
package app.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

import app.adapters.SubCategoryAdapter;
import app.sync.CategoryManager;
import dialogs.TipoPickerDialog;

/**
 * State of the category screen (ActivityTrabajarCategoriaScrolling), kept across re-creation.
 */
public final class CategoriaViewModel extends AndroidViewModel {
    public final CategoryManager categoryManager;
    public String fsUserId;
    public int categoriaId;
    public int tipoCategoria;
    public DTCategoria categoria;
    public List<DTSubCategoria> subCategorias;
    public SubCategoryAdapter adapter;
    public int colorCategoria;
    public int modoBorrado;
    public int subCategoriaId;
    public int nuevaSubCategoriaId;
    public TipoPickerDialog tipoPickerDialog;

    public CategoriaViewModel(Application application) {
        super(application);
        // It is built from the Application rather than an activity, so the manager lasts as long
        // as this view model and not as long as one activity instance.
        categoryManager = new CategoryManager(application);
    }
}
