/*
 * Sends media button key events to MediaButtonIntentReceiver and checks the PixelPlayerService
 * commands it starts, using app, service, post and idle from PlayerTestBase. Headset hook clicks
 * are counted: one click becomes toggle pause only after a wait, two become next after a wait, and
 * a third click sends previous at once. Dedicated media keys map to their commands without the
 * wait. Holding the hook key for more than a second opens PixelMainActivity instead of sending a
 * command. Each started intent is marked FROM_MEDIA_BUTTON, and the wake lock the receiver takes
 * is released by the service once it handles the command.
 */
package it.pixel.player.backend.services;

import android.content.Intent;
import android.os.PowerManager;
import android.view.KeyEvent;

import it.pixel.player.utilities.settings.AppSettings;
import it.pixel.ui.activity.PixelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonIntentReceiverTest extends PlayerTestBase {
    private final MediaButtonIntentReceiver receiver = new MediaButtonIntentReceiver();
    /**
     * Event time in ms for the KeyEvents. clicks moves it forward, so each burst starts well after
     * the previous one.
     */
    private long time = 1_000_000;

    private void key(int action, int code, long at, int repeat) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(at, at, action, code, repeat));
        receiver.onReceive(app, intent);
    }

    /** Headset clicks 'gap' ms apart, starting 2 s after the last. */
    private void clicks(int count, long gap) {
        time += 2000;
        // time advances by gap after each click, so after the loop it is one gap past the last
        // click.
        for (int i = 0; i < count; i++, time += gap) {
            key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, time, 0);
            key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, time, 0);
        }
    }

    private String sentCommand() {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) return null;
        // Every command from the receiver must be marked as coming from a media button.
        assertTrue(intent.getBooleanExtra(PixelPlayerService.FROM_MEDIA_BUTTON, false));
        return intent.getStringExtra(PixelPlayerService.COMMAND);
    }

    @Test
    public void headsetClicksAndLongPress() {
        post(10, 0, 0, songs);
        clicks(1, 0);
        idle(700);
        assertNull(sentCommand());
        // Nothing was sent at 700 ms, but by 800 ms the single click has become a toggle; the
        // receiver waits somewhere between the two for more clicks.
        idle(100);
        // Peeking keeps the intent for onStartCommand, because sentCommand consumes it.
        Intent toggle = shadowOf(app).peekNextStartedService();
        assertEquals(PixelPlayerService.ACTION_TOGGLE_PAUSE, sentCommand());
        // The service handles it, then ends the wake lock the receiver took for it.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // post started playback, so this toggle pauses it.
        service.onStartCommand(toggle, 0, 2);
        assertFalse(service.isPlaying());
        assertFalse(lock.isHeld());
        // The pause and play keys leave the player as it is when it already pauses or plays.
        for (int code : new int[]{KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY}) {
            key(KeyEvent.ACTION_DOWN, code, time, 0);
            key(KeyEvent.ACTION_UP, code, time, 0);
            // PAUSE on a paused player keeps it paused, the first PLAY starts it, and the second
            // PLAY keeps it playing.
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
            assertEquals(code == KeyEvent.KEYCODE_MEDIA_PLAY, service.isPlaying());
        }

        clicks(2, 300);
        idle(800);
        assertEquals(PixelPlayerService.ACTION_NEXT, sentCommand());
        clicks(3, 300);
        // No wait is needed: the third click sends previous at once.
        idle(0);
        assertEquals(PixelPlayerService.ACTION_PREVIOUS, sentCommand());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, time, 0);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, time, 0);
        // The next key sends its command without the click wait.
        assertEquals(PixelPlayerService.ACTION_NEXT, sentCommand());

        // Held for more than a second: the app opens, once.
        time += 2000;
        // A DOWN at time, then repeats 1 and 2 at 1100 and 1200 ms, form a press held past one
        // second.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, time, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, time + 1100, 1);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, time + 1200, 2);
        idle(0);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, time + 1300, 0);
        ShadowApplication shadowApp = shadowOf(app);
        assertEquals(PixelMainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        // The second read returns null, proving the activity started once even though two repeats
        // passed the threshold.
        assertNull(shadowApp.getNextStartedActivity());

        // Switched off in the settings, the buttons do nothing.
        idle(800);
        // Drains any command left over, so the final assertion sees only what the disabled
        // receiver sends.
        sentCommand();
        AppSettings.mediaButtonsEnabled = false;
        clicks(1, 0);
        idle(800);
        // Restored before the assertion, so a failure does not leave the static setting off.
        AppSettings.mediaButtonsEnabled = true;
        assertNull(sentCommand());
    }
}
