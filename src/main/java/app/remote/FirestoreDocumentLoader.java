package app.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Reads the signed-in user's document usuarios/{uid}; the listener decides what to load next.
 */
public final class FirestoreDocumentLoader {

    private FirestoreDocumentLoader() {
    }

    public static void load(String uid, OnCompleteListener<DocumentSnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).get().addOnCompleteListener(listener);
    }
}
