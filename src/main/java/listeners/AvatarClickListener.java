package listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Drawer header of a signed-out user: opens the sign-in screen.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public AvatarClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.abrirRegistro();
    }
}
