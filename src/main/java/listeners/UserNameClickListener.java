package listeners;

import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Actividades.ActivityUsuario;

/**
 * Drawer header of a signed-in user: opens the user's profile; its result refreshes the header.
 */
public final class UserNameClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public UserNameClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.registerLauncher.launch(new Intent(activity, ActivityUsuario.class));
    }
}
