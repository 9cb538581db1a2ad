/*
 * Failure half of one step in the budget deletion chain that ActivityLoadData drives through
 * deletePresupuestosRemote. Unlike the success path, the local budget is left in place; only the
 * cloud id and exception are logged before the chain resumes at index + 1.
 */
package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The remote delete of a budget failed: it is logged and the next budget follows.
 */
public final class PresupuestoDeleteFailureListener implements OnFailureListener {
    public final ActivityLoadData activity;
    public final DTPresupuesto presupuesto;
    /**
     * Position of this budget in the activity's deletion sequence, so the chain can resume at the
     * next one.
     */
    public final int index;

    public PresupuestoDeleteFailureListener(ActivityLoadData activity, DTPresupuesto presupuesto, int index) {
        this.activity = activity;
        this.presupuesto = presupuesto;
        this.index = index;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.w("LOGTEST", "Error deleting budget " + presupuesto.getPresupuestoFSId(), e);
        activity.deletePresupuestosRemote(index + 1);
    }
}
