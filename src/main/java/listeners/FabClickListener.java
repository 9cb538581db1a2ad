/*
 * Opens the movement editor for a new movement when the main floating button is tapped. It goes
 * through the main screen's movementLauncher, so the editor's result returns to that launcher's
 * callback.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Main floating button: opens the movement editor for a new movement.
 */
public final class FabClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public FabClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.movementLauncher.launch(new Intent(activity, ActivityAgregarMovimiento.class));
    }
}
