/*
 * Broadcast receiver that, on any broadcast it gets, queues an empty intent to
 * ServicioNotificacionNew through JobIntentService under job id 1, so the notification work runs
 * in that service.
 */
package com.fentavo.expenless.Auxiliares;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

// Encola el trabajo del servicio de notificaciones
public class MyRecieverNotifications extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Intent serviceIntent = new Intent();
        JobIntentService.enqueueWork(context, ServicioNotificacionNew.class, 1, serviceIntent);
    }
}
