package com.fentavo.expenless.Auxiliares;

import C.k_2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

// Encola el trabajo del servicio de notificaciones
public class MyRecieverNotifications extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The intent has no action or extras; only the component name below tells the service
        // apart.
        final Intent serviceIntent = new Intent();
        ComponentName componentName = new ComponentName(context, ServicioNotificacionNew.class);
        // The lookup and both calls on workEnqueuer run under one lock on k_2.g, so two broadcasts
        // arriving together cannot interleave them.
        synchronized (k_2.g) {
            k_2.g_2 workEnqueuer = k_2.b(context, componentName, true, 1);
            workEnqueuer.b(1);
            workEnqueuer.a(serviceIntent);
        }
    }
}
