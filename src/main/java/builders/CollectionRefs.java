package builders;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

/** The sub-collection {@code sub} of document {@code id} in collection {@code root}. */
public final class CollectionRefs {

    public static CollectionReference path(FirebaseFirestore db, String root, String id, String sub) {
        return db.collection(root).document(id).collection(sub);
    }
}
