package viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Date;
import java.util.List;

import app.util.FinanzasUtil;

/**
 * State of the splash synchronisation: user, preferences, action mode, the server's last-update
 * dates and the budget and recognition lists walked by index.
 */
public final class ActivitySyncViewModel extends ViewModel {

    public String fsUserId;

    public SharedPreferences prefs;

    public int modoAccion;

    public LastUpdates lastUpdates;

    public List presupuestos;

    public List reconocimientos;

    /** The user document's lastUpdate fields, read by the same keys as FinanzasUtil.saveLastUpdate. */
    public static final class LastUpdates {

        public final DocumentSnapshot userDocument;

        public LastUpdates(DocumentSnapshot userDocument) {
            this.userDocument = userDocument;
        }

        public Date getDate(int key) {
            return userDocument.getDate(FinanzasUtil.getLastUpdateKey(key));
        }
    }
}
