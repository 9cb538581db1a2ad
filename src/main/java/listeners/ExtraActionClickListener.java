package listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityUsuario;
import com.fentavo.expenless.R;

import dialogs.ConfirmDialog;

/**
 * The profile's options row: asks whether to restore the purchase (option 1 of the profile's
 * confirmation answers).
 */
public final class ExtraActionClickListener implements View.OnClickListener {
    public final ActivityUsuario activity;

    public ExtraActionClickListener(ActivityUsuario activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingOption = 1;
        new ConfirmDialog(activity.getString(R.string.restore_purchase_title), activity.getString(R.string.restore_purchase_question), null)
                .show(activity.getSupportFragmentManager(), "Confirmar");
    }
}
