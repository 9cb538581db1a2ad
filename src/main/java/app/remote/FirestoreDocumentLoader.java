package app.remote;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

import app.util.DateUtils;
import app.util.FinanzasUtil;
import model.UserRecord;

/** Reads the signed-in user's document usuarios/{uid} and decides from its lastUpdate stamps which cloud collections must be downloaded. */
public final class FirestoreDocumentLoader {

    private FirestoreDocumentLoader() {
    }

    /**
     * True when the cloud copy of table {@code key} was stamped after the local copy was saved
     * (FinanzasUtil.saveLastUpdate), or when the local copy was never saved.
     */
    public static boolean shouldLoad(SharedPreferences prefs, UserRecord user, int key) {
        Date remote = user.getUpdateDate(key);
        if (remote == null) {
            return false;
        }
        Date local = DateUtils.parseDate(prefs.getString(FinanzasUtil.getLastUpdateKey(key), ""));
        return local == null || remote.after(local);
    }

    /** The user document's lastUpdate stamps. */
    public static UserRecord toUserRecord(DocumentSnapshot userDocument) {
        return new UserRecord(userDocument.getData());
    }

    public static void load(String uid, OnCompleteListener<DocumentSnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).get().addOnCompleteListener(listener);
    }

    /** Stamps the time of the user's last change of one kind of data on usuarios/{uid}. */
    public static void stampLastUpdate(String uid, String campo, Date fecha) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).update(campo, fecha);
    }
}
