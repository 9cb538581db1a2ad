/*
 * Chains the upload of pending movements in pages of 200. Each page's completion creates the
 * listener for the next page, and after the last page the load screen uploads the card closings. A
 * failed page shows a toast and ends the chain, so later pages and the closings are not uploaded.
 */
package listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.movements.MovimientoHelper;

/**
 * Continues the upload of pending movements after each committed page of 200; after the last
 * page the card closings are uploaded.
 */
public final class MovProgUploadPage implements OnCompleteListener<Void> {
    public final int startIndex;
    public final ActivityLoadData activity;
    public final ArrayList movimientos;

    public MovProgUploadPage(int startIndex, ActivityLoadData activity, ArrayList movimientos) {
        this.startIndex = startIndex;
        this.activity = activity;
        this.movimientos = movimientos;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // For example, with 450 movements and startIndex 200, next is 400, which is below 450,
            // so the page from 400 with end 600 is requested. When that page completes, next is
            // 600 and the closings follow.
            int next = startIndex + 200;
            Log.w("LOGTEST2", "Se subieron movimientos startIndex>" + startIndex, task.getException());
            if (next < movimientos.size()) {
                MovimientoHelper.uploadPending(activity, movimientos, next, next + 200, activity.viewModel.fsUserId,
                        new MovProgUploadPage(next, activity, movimientos));
            } else {
                activity.uploadCierres();
            }
        } else {
            Toast.makeText(activity, "Error uploading movements info", Toast.LENGTH_SHORT).show();
        }
    }
}
