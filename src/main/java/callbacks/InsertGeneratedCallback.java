/*
 * Runs when the upload task finishes, whether it succeeded or failed. It stamps last-update key 10
 * with the current time and then starts the budget download.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.FinanzasUtil;
import app.util.DateUtils;

/**
 * After the generated scheduled movements were uploaded: key 10 is stamped and budgets follow.
 */
public final class InsertGeneratedCallback implements OnCompleteListener<Void> {
    public final ActivityLoadData activity;
    public final int step;

    public InsertGeneratedCallback(ActivityLoadData activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        // The stamp is written without checking task.isSuccessful(), so a failed upload is stamped
        // as well.
        FinanzasUtil.saveLastUpdate(activity, 10, DateUtils.now());
        activity.downloadPresupuestos();
    }
}
