package app.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

/**
 * Reads the signed-in user's document usuarios/{uid}; the listener decides what to load next.
 */
public final class FirestoreDocumentLoader {

    private FirestoreDocumentLoader() {
    }

    public static void load(String uid, OnCompleteListener<DocumentSnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).get().addOnCompleteListener(listener);
    }

    /** Stamps the time of the user's last change of one kind of data on usuarios/{uid}. */
    public static void stampLastUpdate(String uid, String campo, Date fecha) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).update(campo, fecha);
    }
}
