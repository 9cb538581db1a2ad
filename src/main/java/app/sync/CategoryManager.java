/*
 * Holds the category and subcategory DAOs from FinanzasDataBase and the Application, and exposes
 * LiveData fields that the sync listeners replace once their Firestore reads finish.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

import app.finance.dao.CategoriaDaoContract;
import app.finance.dao.SubCategoriaDao;

public final class CategoryManager {
	public final CategoriaDaoContract categoryDao;
	public final SubCategoriaDao subCategoryDao;
	public final Application app;
	/**
	 * These LiveData fields are not set by the constructor and stay null until a listener assigns
	 * them.
	 */
	public LiveData<List<DTCategoria>> categories;
	public LiveData<List<DTCategoria>> incomeCategories;
	public LiveData<List<DTSubCategoria>> subCategories;
    public LiveData<DTCategoria> selectedCategory;

	public CategoryManager(Application application) {
		FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
		categoryDao = db.getCategoriaDaoContract();
		subCategoryDao = db.getSubCategoriaDao();
		app = application;
	}
}
