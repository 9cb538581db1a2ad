/*
 * Stores the daily reminder switch and keeps the alarm in step with it. Turning it on schedules
 * the alarm at the saved hour and minute, and turning it off cancels the pending broadcast to the
 * reminder receiver.
 */
package listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;
import com.fentavo.expenless.Auxiliares.MyRecieverNotifications;

import app.util.FinanzasUtil;

/**
 * Settings switch for the daily reminder (preference "Notifications"): on schedules it at the
 * stored time (20:15 by default), off cancels the alarm.
 */
public final class NotificationsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public NotificationsSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences prefs = activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("Notifications", isChecked).apply();
        if (isChecked) {
            // The defaults of 20 and 15 apply only when no hour or minute has been saved under
            // these keys.
            FinanzasUtil.scheduleDailyAlarm(activity, prefs.getInt("NotificationsHour", 20), prefs.getInt("NotificationsMinute", 15));
        } else {
            // AlarmManager.cancel removes only alarms whose PendingIntent matches this one, so it
            // has to be built with the same request code 0 and receiver intent that scheduling
            // uses. A mutability flag is required when targeting API 31 or later.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, new Intent(activity, MyRecieverNotifications.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
    }
}
