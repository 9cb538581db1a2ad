/*
 * Completion listener for one committed batch of receipt items. On success it calls
 * uploadReconocimientoItems with the next window of 200, from startIndex + 200 to startIndex +
 * 400. When that start is past the list end, the activity moves on to temporary items. On failure
 * a toast is shown and the upload chain stops.
 */
package com.fentavo.expenless.Actividades;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.List;

public final class TicketItemsUploadListener implements OnCompleteListener<Void> {
    public final ActivityLoadData activity;
    /**
     * First index of the batch just committed; the next window is computed from it.
     */
    public final int startIndex;
    public final List<DTReconocimientoItem> items;

    public TicketItemsUploadListener(int startIndex, ActivityLoadData activity, List<DTReconocimientoItem> items) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.items = items;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            int i = startIndex;
            Log.w("LOGTEST2", "Se subieron rec items startIndex>" + i, task.getException());
            // siguiente pagina de 200 items
            activity.uploadReconocimientoItems(
                    items, i + 200, i + 400
            );
        } else {
            Toast.makeText(activity, "Error uploading tickets items info", Toast.LENGTH_SHORT).show();
        }
    }
}
