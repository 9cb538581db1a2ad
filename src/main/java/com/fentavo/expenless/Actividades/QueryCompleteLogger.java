/*
 * Logs a completed Firestore task under the "LOGTEST" tag at warning level in both outcomes,
 * attaching the task's exception, which is null when the task succeeded.
 */
package com.fentavo.expenless.Actividades;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public final class QueryCompleteLogger implements OnCompleteListener<QuerySnapshot> {

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se completo getting documents.", task.getException());
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
