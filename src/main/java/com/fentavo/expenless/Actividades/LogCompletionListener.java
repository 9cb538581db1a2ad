/*
 * Completion callback for Firestore tasks that only logs: a success message, or an error message
 * with the task's exception, both at warning level under one tag.
 */
package com.fentavo.expenless.Actividades;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public final class LogCompletionListener implements OnCompleteListener<QuerySnapshot> {
    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se completo insert presup.", task.getException());
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
