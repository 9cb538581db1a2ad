package com.fentavo.expenless.Actividades;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Download failures are only logged, and callers get no other signal.
 */
public final class DownloadErrorListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        Log.d("LOGTEST", "Download image error!");
    }
}
