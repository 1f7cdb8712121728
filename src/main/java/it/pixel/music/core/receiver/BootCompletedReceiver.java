/*
 * Schedules or cancels an inexact repeating wakeup alarm that broadcasts to
 * PodcastCheckingTaskReceiver, with the repeat interval read in hours from a string preference.
 * All three static methods build the same intent with request code 0, so they create, look up and
 * cancel the same PendingIntent. That shared match lets scheduleAlarm see that an alarm already
 * exists and skip it. When this receiver gets a broadcast, it schedules a first-run alarm and also
 * starts a PodcastCheckTask at once.
 */
package it.pixel.music.core.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import logging.core.Logger;
import it.pixel.ui.fragment.task.PodcastCheckTask;

public class BootCompletedReceiver extends BroadcastReceiver {

    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, PodcastCheckingTaskReceiver.class);
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent and returns a fresh one, which is
        // then handed to AlarmManager to drop the alarm registered with it.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (sender != null) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);
        }
    }

    public static void scheduleAlarm(Context context, boolean isFirstRun) {
        Intent intent = new Intent(context, PodcastCheckingTaskReceiver.class);
        // FLAG_NO_CREATE returns null when no matching alarm intent exists yet
        boolean alarmUp = (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null);

        if (alarmUp) {
            Logger.log("Alarm for podcast_white is already active");
        } else {
            scheduleRepeatingAlarm(context, isFirstRun);
        }
    }

    public static void scheduleRepeatingAlarm(Context context, boolean isFirstRun) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The interval is stored as a string and defaults to "4" hours; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int hour = Integer.valueOf(prefs.getString("TIME_ALARM_CHECK_PODCAST", "4"));
        // Zero or a negative value schedules nothing, so it acts as "off".
        if (hour > 0) {
            // int times long gives a long, so 4 hours becomes 4 * 3,600,000 = 14,400,000 ms.
            Long timeFromNow = hour * AlarmManager.INTERVAL_HOUR;

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, PodcastCheckingTaskReceiver.class);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // A first run fires now, otherwise one interval from now; RTC_WAKEUP wakes the device.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    isFirstRun ? System.currentTimeMillis() : System.currentTimeMillis() + timeFromNow,
                    timeFromNow, alarmIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing true means a newly created alarm fires right away; an existing alarm is left as
        // it is.
        BootCompletedReceiver.scheduleAlarm(context, true);

        new PodcastCheckTask(context).execute();
    }
}
