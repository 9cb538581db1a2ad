/*
 * On a successful category query, parses the categories through CategoriaSync and starts one
 * subcategory fetch per category, each with its own SubCategoriesListener. All these listeners
 * share the same parsed list. The fetches are started without waiting on each other, and a failed
 * query only logs.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.ArrayList;

import model.UserRecord;
import app.movements.CategoriaSync;

public final class CategoriesListener implements OnCompleteListener<QuerySnapshot> {
	public final CategoryManager manager;
	public final String userId;
	public final UserRecord user;
    public final int mode;
	public CategoriesListener(CategoryManager manager, String userId, UserRecord user, int mode) {
	    this.manager = manager;
		this.userId = userId;
		this.user = user;
        this.mode = mode;
	}

	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
		    Log.w("LOGTEST", "se obtuvieron categorias. " + task.getResult().size(), task.getException());
		    ArrayList lista = CategoriaSync.parseCategorias(manager.app, task);
		    int contador = 0;

		    for (DTCategoria miCategoria : (ArrayList<DTCategoria>) lista) {
		        // contador is incremented before use, so positions run from 1 to the list size,
		        // and SubCategoriesListener treats position == list.size() as the last category.
		        contador++;
		        String categoriaFSId = miCategoria.getCategoriaFSId();
				CategoriaSync.fetchSubcategorias(
                        userId, categoriaFSId,
                        new SubCategoriesListener(manager, miCategoria, contador, lista, user, mode)
                );
		    }
		} else {
		    Log.w("LOGTEST", "Error getting documents. getCategorias", task.getException());
		}
	}
}
