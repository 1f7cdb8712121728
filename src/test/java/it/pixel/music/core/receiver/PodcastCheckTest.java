/*
 * Drives the podcast check through BootCompletedReceiver and PodcastCheckingTaskReceiver, with
 * PodcastCheckTask fetching episodes from StubWebServer. Results are read from the shadow
 * AlarmManager, the shadow NotificationManager and the default shared preferences. setUp
 * subscribes two shows, stores DEC_1 as the last check, and sets the paused AsyncTask executor to
 * Runnable::run so the task's background step runs on the test thread. The
 * TIME_ALARM_CHECK_PODCAST preference gives the alarm interval in hours, with 0 scheduling none. A
 * successful check stores a new LAST_CHECK and notifies only for episodes newer than the stored
 * one; a failed check leaves LAST_CHECK untouched.
 */
package it.pixel.music.core.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.HashSet;

import it.pixel.stubs.StubWebServer;
import it.pixel.ui.fragment.task.PodcastCheckTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PodcastCheckTest {
    /** 2026-12-01 00:00:00 UTC: after every episode but "Home servers" and "Winter gadgets". */
    private static final long DEC_1 = 1796083200000L;
    private StubWebServer server;
    private Application context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StubWebServer.start();
        server.pointAppAtMe();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The two show ids are the ones the check queries, and LAST_CHECK at DEC_1 decides which
        // of their episodes count as new.
        prefs.edit().putStringSet(PodcastCheckTask.SUBSCRIBED_SHOWS, new HashSet<>(Arrays.asList("1001", "1002")))
                .putLong(PodcastCheckTask.LAST_CHECK, DEC_1).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Application.ALARM_SERVICE));
    }

    private int notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Application.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void bootSchedulesTheAlarmAtTheStoredIntervalAndRunsOneCheck() {
        // Setting the interval reschedules the alarm at once; a reboot then clears every alarm.
        prefs.edit().putString("TIME_ALARM_CHECK_PODCAST", "6").commit();
        // Both the scheduled alarm and its PendingIntent are cancelled, so nothing set before the
        // boot remains for the assertions to find.
        PendingIntent scheduled = alarms().peekNextScheduledAlarm().operation;
        ((AlarmManager) context.getSystemService(Application.ALARM_SERVICE)).cancel(scheduled);
        scheduled.cancel();
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The string 6 is read as hours: 6 * INTERVAL_HOUR.
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarm.interval);
        // The check ran right after scheduling: the first alarm fires at once, not an interval later.
        long checked = prefs.getLong(PodcastCheckTask.LAST_CHECK, 0);
        assertNotEquals(DEC_1, checked);
        // The trigger must fall no later than the check and less than an hour before it. That
        // holds only if the first alarm was set for the current time.
        assertTrue(alarm.triggerAtTime <= checked && checked - alarm.triggerAtTime < AlarmManager.INTERVAL_HOUR);
        // The alarm's intent targets PodcastCheckingTaskReceiver, which the later tests call
        // directly.
        assertEquals(PodcastCheckingTaskReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // One notification covers the new episodes of both subscribed shows.
        assertEquals(1, notifications());
    }

    @Test
    public void zeroHoursSchedulesNoneAndAnActiveAlarmIsLeftAlone() {
        prefs.edit().putString("TIME_ALARM_CHECK_PODCAST", "0").commit();
        // With 0 hours nothing is scheduled, even with true as the second argument.
        BootCompletedReceiver.scheduleAlarm(context, true);
        assertNull(alarms().peekNextScheduledAlarm());

        prefs.edit().putString("TIME_ALARM_CHECK_PODCAST", "4").commit();
        // scheduleRepeatingAlarm sets a 4-hour alarm. The following scheduleAlarm call with true
        // finds it active and neither adds a second alarm nor moves its trigger.
        BootCompletedReceiver.scheduleRepeatingAlarm(context, false);
        long trigger = alarms().peekNextScheduledAlarm().triggerAtTime;
        BootCompletedReceiver.scheduleAlarm(context, true);
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(trigger, alarms().peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void theAlarmRunsTheCheckAndOnlyNewerEpisodesNotify() {
        new PodcastCheckingTaskReceiver().onReceive(context, new Intent());
        assertEquals(1, notifications());
        // The count 2 matches the two episodes that DEC_1's comment names as later than that time.
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(PodcastCheckTask.NOTIFICATION_ID).extras.getString("android.title").startsWith("2 new"));

        ((NotificationManager) context.getSystemService(Application.NOTIFICATION_SERVICE)).cancelAll();
        // With the last check moved 13 days past DEC_1, no episode on the server is newer, so the
        // same check posts nothing.
        prefs.edit().putLong(PodcastCheckTask.LAST_CHECK, DEC_1 + 13 * AlarmManager.INTERVAL_DAY).commit();
        new PodcastCheckingTaskReceiver().onReceive(context, new Intent());
        assertEquals(0, notifications());
    }

    @Test
    public void aFailingServerLeavesTheLastCheckAsItWas() {
        server.stop();
        new PodcastCheckingTaskReceiver().onReceive(context, new Intent());
        // The failed check keeps LAST_CHECK at DEC_1, so the next successful run still treats the
        // same episodes as new.
        assertEquals(DEC_1, prefs.getLong(PodcastCheckTask.LAST_CHECK, 0));
        assertEquals(0, notifications());
    }
}
