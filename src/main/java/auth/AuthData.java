package auth;

import android.content.Context;

/**
 * Forgets the signed-in user's cloud id and nick.
 */
public final class AuthData {

    public static void limpiar(Context context) {
        context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .remove("fsUserId")
                .remove("usuarioNick")
                .apply();
    }
}
