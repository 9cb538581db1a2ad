package firestore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The sub-collection {@code sub} of document {@code id} in the top-level collection {@code root},
 * e.g. usuarios/{uid}/movimientos.
 */
public final class CollectionRefs {

    private CollectionRefs() {
    }

    public static CollectionReference subcollection(FirebaseFirestore db, String root, String id, String sub) {
        return db.collection(root).document(id).collection(sub);
    }
}
