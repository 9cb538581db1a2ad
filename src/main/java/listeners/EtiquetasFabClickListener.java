package listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityTrabajarEtiquetas;

import dialogs.EtiquetaDialog;

/**
 * FAB of the tag screen: clears the picked row and opens the tag dialog for a new tag.
 */
public final class EtiquetasFabClickListener implements View.OnClickListener {
    public final ActivityTrabajarEtiquetas activity;

    public EtiquetasFabClickListener(ActivityTrabajarEtiquetas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.selectedPosition = -1;
        new EtiquetaDialog(null).show(activity.getSupportFragmentManager(), "Etiqueta");
    }
}
