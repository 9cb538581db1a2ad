/*
 * Follows the daily reminder through each hand-off in turn. It schedules the alarm and inspects it
 * through the alarm-manager shadow. It then delivers the alarm's saved broadcast straight to the
 * receiver and checks that exactly one job for ServicioNotificacionNew is pending. Finally it runs
 * the service's work method directly and checks the posted notification: its channel, its title
 * and the activity its tap opens.
 */
package com.fentavo.expenless.Auxiliares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.R;

import java.util.Calendar;
import java.util.List;

import app.util.FinanzasUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Daily reminder (J8): the alarm is scheduled, its broadcast queues the job, the job posts notification 3. */
@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {

    @Test
    public void alarmBroadcastJobAndNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // 20 and 15 are the hour and minute, as the checks below confirm.
        FinanzasUtil.scheduleDailyAlarm(app, 20, 15);

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // This is null if scheduleDailyAlarm registered no alarm.
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm must repeat every day, that is, every 86,400,000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Only the hour and minute in the default time zone are compared, so a trigger set for
        // today or for tomorrow both pass.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        // operation is the alarm's PendingIntent, and the shadow keeps the Intent it was built
        // from.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyRecieverNotifications.class.getName(), broadcast.getComponent().getClassName());

        // The broadcast is handed to a new receiver directly rather than waiting for the alarm to
        // fire.
        new MyRecieverNotifications().onReceive(app, broadcast);
        JobScheduler jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        // Exactly one job must be pending, so a duplicate enqueue would fail here.
        assertEquals(1, jobs.size());
        assertEquals(ServicioNotificacionNew.class.getName(), jobs.get(0).getService().getClassName());

        ServicioNotificacionNew service = Robolectric.setupService(ServicioNotificacionNew.class);
        // The work runs synchronously on an empty Intent, so the notification must not depend on
        // extras.
        service.onHandleWork(new Intent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(null, 3);
        assertNotNull(n);
        assertEquals(Parameters.CHANNEL_ID, n.getChannelId());
        // The channel has to exist as well, since posting to an unknown channel shows nothing on
        // API 26 and later.
        assertNotNull(nm.getNotificationChannel(Parameters.CHANNEL_ID));
        assertEquals(app.getString(R.string.NotificationApp_Title), shadowOf(n).getContentTitle());
        assertEquals(ActivityMain.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
