package ui;

import android.app.Activity;
import android.widget.Toast;

/** Shows a message from a background job on the screen (posted with runOnUiThread). */
public final class MessageRunnable implements Runnable {
    public final Activity activity;
    public final String mensaje;

    public MessageRunnable(Activity activity, String mensaje, int tipo) {
        this.activity = activity;
        this.mensaje = mensaje;
    }

    @Override
    public void run() {
        Toast.makeText(activity, mensaje, Toast.LENGTH_LONG).show();
    }
}
