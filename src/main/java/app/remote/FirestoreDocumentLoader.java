package app.remote;

import android.content.SharedPreferences;

import java.util.Date;

import app.util.DateUtils;
import app.util.FinanzasUtil;
import viewmodels.ActivitySyncViewModel;

/** Decides from the user document's lastUpdate stamps which cloud collections must be downloaded. */
public final class FirestoreDocumentLoader {

    /**
     * True when the cloud copy of table {@code key} was stamped after the local copy was saved
     * (FinanzasUtil.saveLastUpdate), or when the local copy was never saved.
     */
    public static boolean shouldLoad(SharedPreferences prefs, ActivitySyncViewModel.LastUpdates lastUpdates, int key) {
        Date remote = lastUpdates.getDate(key);
        if (remote == null) {
            return false;
        }
        Date local = DateUtils.parseDate(prefs.getString(FinanzasUtil.getLastUpdateKey(key), ""));
        return local == null || remote.after(local);
    }
}
