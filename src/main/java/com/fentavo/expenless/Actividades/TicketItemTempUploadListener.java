/*
 * Completion listener for one committed batch of temporary receipt items. On success it asks
 * ActivityLoadData.uploadReconocimientoItemsTemp for the next window of 200, from startIndex + 200
 * to startIndex + 400; for startIndex 0 that covers items 200 to 399. When that start is past the
 * list end, the activity moves on to attachments. On failure a toast is shown and the chain stops.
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

public final class TicketItemTempUploadListener implements OnCompleteListener<Void> {
    public final ActivityLoadData activity;
    /**
     * First index of the batch just committed; the next window is computed from it.
     */
    public final int startIndex;
    public final List<DTReconocimientoItem> items;

    public TicketItemTempUploadListener(int startIndex, ActivityLoadData activity, List<DTReconocimientoItem> items) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.items = items;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            int i = startIndex;
            Log.w("LOGTEST2", "Se subieron rec item temp documents startIndex>" + i, task.getException());
            // siguiente pagina de 200 items
            activity.uploadReconocimientoItemsTemp(items, i + 200, i + 400);
        } else {
            Toast.makeText(activity, "Error uploading tickets items temp info", Toast.LENGTH_SHORT).show();
        }
    }
}
