/*
 * Coordinates the subcategory fetches started for one category list through a static map keyed by
 * the list's identity. Each completion counts toward that list's total, success or failure, and
 * failures are also counted on their own. The first completion creates the map entry. The one that
 * brings the count to the list size removes it and decides whether the timestamp is saved.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import model.UserRecord;
import app.movements.CategoriaSync;
import app.util.FinanzasUtil;

/**
 * Saves the subcategories of one category. Once every fetch of the list has succeeded, the kind 1
 * timestamp is stored. The listener made for the last category also refreshes category LiveData.
 */
public final class SubCategoriesListener implements OnCompleteListener<QuerySnapshot> {
	/**
	 * IdentityHashMap compares keys with ==, so equal lists from different runs keep separate
	 * counters; each int[] holds completions at [0] and failures at [1].
	 */
	private static final Map<ArrayList, int[]> PENDING = new IdentityHashMap<>();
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

		    // the timestamp is stored only after every subcategory fetch has succeeded
		    if (markDone(true)) {
		        FinanzasUtil.saveLastUpdate(manager.app, 1, user.getUpdateDate(1));
		    }

		    // only the last category's subcategories refresh the LiveData
		    if (position == list.size()) {

		        // Mode -1 and every mode other than 1 refresh categories with signo -1; only mode
		        // 1 refreshes incomeCategories with signo 1. The last category's fetch may finish
		        // before the others, so this refresh can run while other fetches are still
		        // pending.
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
		    // A failure still counts as a completion, so the list's entry is released and a later
		    // success cannot save the timestamp.
		    markDone(false);
		}
	}

	/**
	 * Counts one completion under the lock, and returns true only for the call that completes the
	 * list with no failures. Example: for a list of 3 with no failures, the calls return false,
	 * false, true. If one fetch failed, the third call sees {3, 1} and returns false.
	 */
	private boolean markDone(final boolean ok) {
		synchronized (PENDING) {
			int[] state = PENDING.get(list);
			if (state == null) {
				state = new int[2];
				PENDING.put(list, state);
			}
			state[0]++;
			if (!ok) {
				state[1]++;
			}
			// Compares with the current list.size(), so the list must not change size while its
			// fetches are pending.
			if (state[0] < list.size()) {
				return false;
			}
			PENDING.remove(list);
			return state[1] == 0;
		}
	}
}
