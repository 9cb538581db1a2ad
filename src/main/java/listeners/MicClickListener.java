/*
 * Hands a tap on the microphone button to the main screen's iniciarVoz, which starts voice entry.
 * The listener itself only holds the activity and a preferences handle given at construction.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Microphone button: starts the voice entry.
 */
public final class MicClickListener implements View.OnClickListener {
    public final ActivityMain activity;
    public final SharedPreferences prefs;

    public MicClickListener(ActivityMain activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        activity.iniciarVoz();
    }
}
