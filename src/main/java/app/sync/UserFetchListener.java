/*
 * Starts the category sync from a fetched user document. When the document has data, the user
 * becomes a UserRecord. If shouldLoad allows kind 1, the categories are fetched with a
 * CategoriesListener that carries the manager, user id, user and mode. CategoriesListener then
 * fetches subcategories per category, and SubCategoriesListener saves the kind 1 timestamp once
 * all of them succeed.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import model.UserRecord;
import app.movements.CategoriaSync;
import app.remote.FirestoreDocumentLoader;

public final class UserFetchListener implements OnCompleteListener<DocumentSnapshot> {
	public final CategoryManager manager;
	public final String userId;
	public final int mode;
	public UserFetchListener(CategoryManager categoryManager, String userId, int mode) {
	    this.manager = categoryManager;
		this.userId = userId;
		this.mode = mode;
	}
	
	@Override
	public final void onComplete(Task<DocumentSnapshot> task) {
		if (task.isSuccessful()) {
		    Log.w("LOGTEST", "Se trajo usuario!.", task.getException());

		    // Null data means there is no user document, and nothing is fetched or logged.
		    if (task.getResult().getData() != null) {
		        UserRecord user = FirestoreDocumentLoader.toUserRecord(task.getResult());

                SharedPreferences prefs = manager.app.getSharedPreferences("MisFinanzasPref" , Context.MODE_PRIVATE);
                boolean actualizable = FirestoreDocumentLoader.shouldLoad(prefs, user, 1);

                if (actualizable) {
                    if (FirestoreDocumentLoader.shouldLoad(prefs, user, 1)) {
                        int modo = mode;
                        CategoriaSync.fetch(userId, new CategoriesListener(manager, userId, user, modo));
                    }
                }
            }
		}else {
		    Log.w("LOGTEST", "Error getting documents. obtenerUsuario", task.getException());
		}
	}
}
