/*
 * Completion step in ActivityLoadData's budget deletion chain. It does not inspect the task's
 * outcome or touch local data, so the chain moves on to index + 1 after a success and after a
 * failure alike.
 */
package listeners;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * After a budget was removed remotely, continues with the next budget.
 */
public final class PresupuestoRemoteDeleteFallback implements OnCompleteListener<Void> {
    public final ActivityLoadData activity;
    public final DTPresupuesto presupuesto;
    /**
     * Position of the budget just handled; the next step starts one past it.
     */
    public final int index;

    public PresupuestoRemoteDeleteFallback(ActivityLoadData activity, DTPresupuesto presupuesto, int index) {
        this.activity = activity;
        this.presupuesto = presupuesto;
        this.index = index;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        activity.deletePresupuestosRemote(index + 1);
    }
}
