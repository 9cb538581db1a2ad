package com.fentavo.expenless.Actividades;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of an exclusion upload from the movement editor.
 */
public final class ExclusionSyncListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Log.w("LOGTEST", "Exclusion sync: " + task.isSuccessful(), task.getException());
    }
}
