package viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;


import java.util.List;

import model.UserRecord;

/**
 * State of the splash synchronisation: user, preferences, action mode, the server's last-update
 * dates and the budget and recognition lists walked by index.
 */
public final class ActivitySyncViewModel extends ViewModel {

    public String fsUserId;

    public SharedPreferences prefs;

    public int modoAccion;

    public UserRecord lastUpdates;

    public List presupuestos;

    public List reconocimientos;

}
