/*
 * Checks a fetched user document before loading a single category. When the document has data, it
 * is turned into a UserRecord, and FirestoreDocumentLoader.shouldLoad decides with kind 1 and the
 * shared preferences whether to load. If so, the document
 * usuarios/{userId}/categorias/{categoryId} is read and handed to a CategoryDocumentListener.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import model.UserRecord;
import app.remote.FirestoreDocumentLoader;

public final class CategoryUserListener implements OnCompleteListener<DocumentSnapshot> {
	public final CategoryManager manager;
	public final String userId;
	public final String categoryId;
    public final int mode;
	public CategoryUserListener(CategoryManager m, String id, int mode, String categoryId) {
	    this.manager = m;
		this.userId = id;
        this.mode = mode;
		this.categoryId = categoryId;
	}

	@Override
	public final void onComplete(Task<DocumentSnapshot> task) {
	    if (task.isSuccessful()) {
	        Log.w("LOGTEST", "Se trajo usuario!.", task.getException());
            // A user document with no data ends the flow without logging or fetching anything.
            if (task.getResult().getData() != null) {
                UserRecord user = FirestoreDocumentLoader.toUserRecord(task.getResult());
                // This is the same preferences file the other sync steps use, so shouldLoad sees
                // the last-update values they saved.
                SharedPreferences prefs = manager.app.getSharedPreferences("MisFinanzasPref" , Context.MODE_PRIVATE);
                boolean syncEnabled = FirestoreDocumentLoader.shouldLoad(prefs, user, 1);

                if (syncEnabled) {
                    // mode is passed as CategoryDocumentListener's index, which decides the
                    // category that selectedCategory observes.
                    CategoryDocumentListener listener = new CategoryDocumentListener(manager, mode);
                    FirebaseFirestore.getInstance().collection("usuarios").document(userId).collection("categorias")
                            .document(categoryId).get().addOnCompleteListener(listener);
                }
            }
	    }else {
	        Log.w("LOGTEST", "Error getting documents. obtenerUsuario", task.getException());
	    }
	}
}
