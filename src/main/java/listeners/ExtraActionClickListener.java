package listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityUsuario;
import com.fentavo.expenless.R;

import dialogs.OpcionesDialog;

/**
 * The profile's extra action: asks to restore the purchase (option 1 of the profile's dialogs).
 */
public final class ExtraActionClickListener implements View.OnClickListener {
    public final ActivityUsuario activity;

    public ExtraActionClickListener(ActivityUsuario activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new OpcionesDialog(1, null, activity.getString(R.string.restoring_purchase), activity.getString(android.R.string.ok))
                .show(activity.getSupportFragmentManager(), "Confirmar");
    }
}
