/*
 * Plays the songs from PlayerTestBase through PixelPlayerService and checks queue position,
 * playing state, the player's data source, the foreground notification and three home screen
 * widget types. Commands reach the service by intent through command, through button clicks on the
 * inflated notification and widget views, and across restart, which rebuilds the service from its
 * saved state. After an action, idle runs the looper so that posted work, such as track completion
 * or a button's intent, finishes before the assertions.
 */
package it.pixel.player.backend.services;

import android.app.Notification;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.pixel.R;
import it.pixel.music.core.audio.PixelAudioEffect;
import it.pixel.music.core.service.ServiceUtility;
import it.pixel.player.frontend.widget.AppWidgetLarge;
import it.pixel.player.frontend.widget.AppWidgetLargeAlternate;
import it.pixel.player.frontend.widget.AppWidgetLargeMixed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashSet;
import java.util.Set;

import static it.pixel.player.backend.services.PixelPlayerService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PixelPlayerServiceTest extends PlayerTestBase {

    /**
     * Reads a TextView by id from an inflated notification or widget view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void playingAListShowsTheTrackInNotificationAndWidgets() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // AppWidgetLargeMixed reuses the alternate layout, so its line ids come from that layout.
        int large = widgets.createWidget(AppWidgetLarge.class, R.layout.widget_large);
        int alternate = widgets.createWidget(AppWidgetLargeAlternate.class, R.layout.widget_large_alternate);
        int mixed = widgets.createWidget(AppWidgetLargeMixed.class, R.layout.widget_large_alternate);
        // Before anything plays, the large widget shows the app name.
        assertEquals("Pixel Player", text(widgets.getViewFor(large), R.id.app_widget_large_line_one));

        // Starts the list at index 2, whose title, artist and album the notification and widgets
        // then show.
        post(10, 2, 0, songs);
        assertEquals(songs.size(), service.getQueueSize());
        assertEquals(2, service.getQueuePosition());
        assertTrue(service.isPlaying());
        assertTrue(playerHas(songs.get(2)));
        // The shadow of the underlying player confirms real playback, not just the service flag.
        assertTrue(shadowOf(service.player.current).isReallyPlaying());
        assertEquals(songs.get(2).getId(), service.getPlaybackInfo().getCurrentIdSong());
        assertTrue(messages.contains("SONG_PLAYED_STATE_CHANGED"));

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The RemoteViews are inflated into real views so that their text and click handlers can
        // be tested.
        View base = notification.contentView.apply(app, new FrameLayout(app));
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Here Comes the Sun", text(base, R.id.notification_base_line_one));
        assertEquals("The Beatles", text(base, R.id.notification_base_line_two));
        assertEquals("Abbey Road", text(expanded, R.id.notification_expanded_base_line_three));
        assertEquals("Here Comes the Sun", text(widgets.getViewFor(large), R.id.app_widget_large_line_one));
        assertEquals("The Beatles", text(widgets.getViewFor(alternate), R.id.app_widget_large_alternate_line_two));
        assertEquals("Abbey Road", text(widgets.getViewFor(mixed), R.id.app_widget_large_alternate_line_three));

        // The buttons send the service's commands.
        base.findViewById(R.id.notification_base_play).performClick();
        // The click goes out as an intent; idle lets the service handle it before the check.
        idle(0);
        assertFalse(service.isPlaying());
        // Widget buttons start the service with the command.
        widgets.getViewFor(large).findViewById(R.id.app_widget_large_next).performClick();
        // The widget click only starts the service, so the intent is handed to onStartCommand by
        // hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ACTION_NEXT, started.getStringExtra(COMMAND));
        service.onStartCommand(started, 0, 2);
        idle(0);
        // next moves from index 2 to 3.
        assertEquals(3, service.getQueuePosition());
        // The collapse button on the expanded notification stops playback and then the service
        // itself.
        expanded.findViewById(R.id.notification_expanded_base_collapse).performClick();
        idle(0);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void commandsByIntent() {
        post(10, 0, 0, songs);
        command(ACTION_TOGGLE_PAUSE);
        assertFalse(service.isPlaying());
        // The toggle pauses the underlying player as well as the state flag.
        assertFalse(shadowOf(service.player.current).isReallyPlaying());
        command(ACTION_TOGGLE_PAUSE);
        assertTrue(service.isPlaying());

        command(ACTION_NEXT);
        assertEquals(1, service.getQueuePosition());
        assertTrue(playerHas(songs.get(1)));
        // From 1, two previous commands end at 0; without repeat, the first track does not wrap to
        // the last.
        command(ACTION_PREVIOUS);
        command(ACTION_PREVIOUS);
        assertEquals(0, service.getQueuePosition());

        // Repeat the queue: previous from the first goes to the last, next from the last to the first.
        command(ACTION_REPEAT);
        command(ACTION_PREVIOUS);
        // There are six songs, so the last index is 5.
        assertEquals(5, service.getQueuePosition());
        command(ACTION_NEXT);
        assertEquals(0, service.getQueuePosition());
        // Repeat one: the player loops.
        command(ACTION_REPEAT);
        assertTrue(service.player.current.isLooping());
        // A third ACTION_REPEAT turns looping off again, so repeat cycles off, all, one, off.
        command(ACTION_REPEAT);
        assertFalse(service.player.current.isLooping());

        // A track that plays to its end hands over to the next one.
        idle(1000);
        // One second of looper time lets the track at index 0 finish, and playback moves on to
        // index 1.
        assertEquals(1, service.getQueuePosition());
        assertEquals("Come Together", currentTitle());

        // Shuffle visits every other track once, previous goes back through them.
        command(ACTION_SHUFFLE);
        Set<Integer> visited = new HashSet<>();
        int before = -1;
        // before holds the position preceding the last next, so the following previous can be
        // checked to return there.
        for (int i = 0; i < 5; i++) {
            before = service.getQueuePosition();
            command(ACTION_NEXT);
            visited.add(service.getQueuePosition());
        }
        // Five steps over six tracks reach five distinct positions, none of them the starting
        // index 1.
        assertEquals(5, visited.size());
        assertFalse(visited.contains(1));
        command(ACTION_PREVIOUS);
        assertEquals(before, service.getQueuePosition());
        // The second toggle turns shuffle off for the rest of the test.
        command(ACTION_SHUFFLE);

        // Without repeat the last track ends playback.
        command(ACTION_NEXT);
        while (service.getQueuePosition() < 5) command(ACTION_NEXT);
        // The loop above stops at index 5, so this lets the last track finish.
        idle(1000);
        // With repeat off, finishing the last track stops playback and keeps the position at 5.
        assertFalse(service.isPlaying());
        assertEquals(5, service.getQueuePosition());

        // The toggle resumes playback, so close is checked against a playing service.
        command(ACTION_TOGGLE_PAUSE);
        command(ACTION_CLOSE);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stateIsRestoredAfterARestart() {
        // Start at index 3, turn on repeat all and shuffle, and seek to 400 ms, so restart has
        // state to restore.
        post(10, 3, 0, songs);
        command(ACTION_REPEAT);
        command(ACTION_SHUFFLE);
        service.seekTo(400);
        idle(0);
        assertTrue(service.isPlaying());
        // restart recreates the service. The assertions show that the queue, position, repeat mode
        // 1, shuffle and seek position were stored.
        restart();
        idle(0);
        assertEquals(songs.size(), service.getQueueSize());
        assertEquals(3, service.getQueuePosition());
        assertEquals("Let It Be", currentTitle());
        assertEquals(1, service.getRepeatMode());
        assertTrue(service.isShuffleEnabled());
        // After a restart the service stays paused on the restored track until a toggle.
        assertFalse(service.isPlaying());
        assertTrue(playerHas(songs.get(3)));
        assertEquals(400, service.getPosition());
        command(ACTION_TOGGLE_PAUSE);
        assertTrue(service.isPlaying());
    }

    @Test
    public void equalizerPresetIsRestored() {
        PixelAudioEffect effect = service.getPlaybackInfo().getPixelAudioEffect();
        assertFalse(effect.isEnabled());
        effect.setEqualizerEnabled(true);
        // Band levels are 0, 100, 200 and so on, so band 3 reads 300 after the restore.
        for (int band = 0; band < effect.getNumberOfBands(); band++) effect.setBandLevel(band, band * 100);
        effect.setBassBoostStrength(500);
        effect.setVirtualizerStrength(200);
        // An index equal to the presets list size lies outside its valid indices, and the restored
        // effect must keep it unchanged.
        effect.setCurrentPreset(effect.getPresets().size());
        // These settings reach the restarted service only because they were saved here.
        ServiceUtility.saveEqualizerData(effect, app);

        restart();
        effect = service.getPlaybackInfo().getPixelAudioEffect();
        assertTrue(effect.isEnabled());
        assertEquals(effect.getPresets().size(), effect.getCurrentPreset());
        assertEquals(300, effect.getBandLevel(3));
        assertEquals(500, effect.getBassBoostStrength());
    }
}
