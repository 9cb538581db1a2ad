package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.ArrayList;

import model.UserRecord;
import app.movements.CategoriaSync;
import app.util.FinanzasUtil;

/**
 * Saves the subcategories of one category. The listener made for the last category also stores the
 * kind 1 timestamp and refreshes category LiveData.
 */
public final class SubCategoriesListener implements OnCompleteListener<QuerySnapshot> {
	public final CategoryManager manager;
	public final DTCategoria category;
	public final int position;
	public final ArrayList list;
	public final UserRecord user;
	public final int mode;
	public SubCategoriesListener(final CategoryManager manager, final DTCategoria categoria, final int contador,
                          final ArrayList lista, final UserRecord user, final int modo) {
	    this.manager = manager;
		this.category = categoria;
		this.position = contador;
		this.list = lista;
		this.user = user;
		this.mode = modo;
	}

	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
		    Log.w("LOGTEST", "se obtuvieron subcategorias.", task.getException());
		    CategoriaSync.saveSubCategories(manager.app, category, task);

		    // only the last category's subcategories finish the sync
		    if (position == list.size()) {
		        // This depends on position, not on completion order, so it can run while other
		        // subcategory fetches are still pending.
		        FinanzasUtil.saveLastUpdate(manager.app, 1, user.getUpdateDate(1));

		        // Only mode 1 refreshes incomeCategories. Every other mode, -1 included, refreshes
		        // categories with tipo -1.
		        if (mode == -1) {
                    manager.categories = manager.categoryDao.observeBySigno(-1);
                } else if (mode == 1) {
                    manager.incomeCategories = manager.categoryDao.observeBySigno(1);
                } else {
                    manager.categories = manager.categoryDao.observeBySigno(-1);
                }
		    }
		} else {
		    Log.w("LOGTEST", "Error getting documents. getSubcategorias", task.getException());
		}
	}
}
