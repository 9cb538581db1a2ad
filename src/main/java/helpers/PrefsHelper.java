package helpers;

import android.content.SharedPreferences;

/**
 * Wipes the app's preferences (reset of all data, sign-out).
 */
public final class PrefsHelper {

    public static void limpiar(SharedPreferences.Editor editor) {
        editor.clear();
        editor.apply();
    }
}
