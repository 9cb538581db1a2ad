package com.fentavo.expenless.Actividades;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Download failures are only logged, and callers get no other signal.
 */
public final class DownloadErrorListener implements OnFailureListener {

    public DownloadErrorListener() {
    }

    /** The receipts list passes the kind of file (1) it was fetching; it is not used. */
    public DownloadErrorListener(int tipo) {
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.d("LOGTEST", "Download image error!");
    }
}
