/*
 * Turns hardware media-button broadcasts into commands for PixelPlayerService, plus a refresh
 * broadcast for the player screen. onReceive maps each key code to a command. Most keys start the
 * service at once through sendCommandToService. Headset-hook presses are counted and handed to
 * MediaButtonHandler as delayed messages, and held play/pause keys post a long-press message.
 * Static fields carry the click count, last click time and key-down state between broadcasts,
 * because each broadcast may reach a new receiver instance. A partial wake lock is taken while a
 * delayed message is pending, and releaseWakeLockIfIdle drops it once neither kind of message is
 * queued.
 */
package it.pixel.player.backend.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import it.pixel.player.utilities.settings.AppSettings;

public  class MediaButtonIntentReceiver extends WakefulBroadcastReceiver {
    /**
     * What codes of the two delayed messages; removeMessages and hasMessages match on these
     * values.
     */
    private static final int MSG_LONGPRESS_TIMEOUT = 1;
    private static final int MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2;
    /**
     * Milliseconds past lastClickTime after which a repeated down event counts as a long press.
     */
    private static final int LONG_PRESS_DELAY = 1000;
    /**
     * Milliseconds within which successive headset-hook presses join one click sequence; also the
     * delay before the click-count message fires.
     */
    private static final int DOUBLE_CLICK = 800;

    private static PowerManager.WakeLock wakeLock = null;
    private static int clickCounter = 0;
    private static long lastClickTime = 0;
    private static boolean down = false;
    /**
     * Package-visible flag that onReceive resets to false on every new first press; it is never
     * read here.
     */
    static boolean handled = false;

    static void sendCommandToService(final Context context,
                                     final String command) {
        // Explicit intent to PixelPlayerService carrying the command, with FROM_MEDIA_BUTTON set
        // to mark it as coming from this receiver.
        final Intent i = new Intent(context, PixelPlayerService.class);
        i.setAction(PixelPlayerService.ACTION_PLAYER);
        i.putExtra(PixelPlayerService.COMMAND, command);
        i.putExtra(PixelPlayerService.FROM_MEDIA_BUTTON, true);
        Log.d("mediaButtonIntent", "startService");
        startWakefulService(context, i);
    }

    // Holds a partial wake lock while the delayed message is pending
    private static void postWithWakeLock(final Context context, final Message msg, final long after) {
        // The lock is created lazily and made non-reference-counted, so one release frees it
        // however many overlapping presses acquired it.
        if (wakeLock == null) {
            final PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Apollo headset button");
            wakeLock.setReferenceCounted(false);
        }
        // Each call renews a 10 second timeout, so the lock lapses on its own even if release is
        // never reached.
        wakeLock.acquire(10000);
        handler.sendMessageDelayed(msg, after);
    }

    static void releaseWakeLockIfIdle() {
        // Releases only when neither delayed message is queued, so calling this right after
        // postWithWakeLock keeps the lock for the pending message; nulling the field makes the
        // next post create a fresh lock.
        if (!handler.hasMessages(MSG_LONGPRESS_TIMEOUT) && !handler.hasMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT) && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private static Handler handler = new MediaButtonHandler();

    /**
     * Called by the service once it has handled a command sent by sendCommandToService: releases
     * the wake lock that startWakefulService took.
     */
    static void completeMediaButtonCommand(Intent intent) {
        completeWakefulIntent(intent);
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // When media buttons are disabled the broadcast is not aborted, so other receivers still
        // get the key.
        if (!AppSettings.mediaButtonsEnabled)
            return;
        final String intentAction = intent.getAction();
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction))
            return;
        final KeyEvent event = intent
                .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null)
            return;
        //Force broadcast
        Intent playerScreenIntent = new Intent(PixelPlayerService.FOR_MUSICPLAYERFRAGMENT);
        final int keycode = event.getKeyCode();
        final int action = event.getAction();
        final long eventtime = event.getEventTime();
        Log.i("","button command :" +keycode);
        // Unlisted key codes leave command null, so the event is ignored entirely, including the
        // abort and the screen broadcast.
        String command = null;
        switch (keycode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                command = PixelPlayerService.ACTION_TOGGLE_PAUSE;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                command = PixelPlayerService.ACTION_CLOSE;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = PixelPlayerService.ACTION_NEXT;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = PixelPlayerService.ACTION_PREVIOUS;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = PixelPlayerService.ACTION_PAUSE;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_PLAY_STATE_CHANGED);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = PixelPlayerService.ACTION_RESUME;
                playerScreenIntent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
                break;
        }
        if (command != null) {
            if (action == KeyEvent.ACTION_DOWN) {
                // down is already true only for repeat down events while the key is held, since
                // every up event clears it.
                if (down) {
                    if (PixelPlayerService.ACTION_TOGGLE_PAUSE
                            .equals(command)
                            || PixelPlayerService.ACTION_PLAY
                            .equals(command)
                            || PixelPlayerService.ACTION_PAUSE.equals(command)
                            || PixelPlayerService.ACTION_RESUME.equals(command)) {
                        // lastClickTime is only set by headset-hook presses; e.g. lastClickTime
                        // 5000 and a repeat at 6200 gives 1200 > 1000, so the long-press message
                        // is posted with no delay.
                        if (lastClickTime != 0
                                && eventtime - lastClickTime > LONG_PRESS_DELAY) {
                            postWithWakeLock(context,
                                    handler.obtainMessage(MSG_LONGPRESS_TIMEOUT, context),
                                    0);
                        }
                    }
                } else if (event.getRepeatCount() == 0) {
                    // Only consider the first event in a sequence, not the
                    // repeat events
                    if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {
                        // Count headset clicks; the handler acts once the
                        // double-click window has passed or on the third click
                        if (eventtime - lastClickTime >= DOUBLE_CLICK) {
                            // A gap of 800 ms or more starts a new sequence.
                            clickCounter = 0;
                        }
                        // Example: presses at 10000, 10300 and 10600 give counts 1, 2 and 3; the
                        // first two post with an 800 ms delay, and the third posts at once and
                        // resets the count to 0.
                        clickCounter++;
                        // Dropping the pending message means only the latest count in a sequence
                        // is delivered.
                        handler.removeMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT);
                        Message msg = handler.obtainMessage(
                                MSG_HEADSET_DOUBLE_CLICK_TIMEOUT, clickCounter, 0,
                                context);
                        long delay = clickCounter < 3 ? DOUBLE_CLICK : 0;
                        if (clickCounter >= 3) {
                            clickCounter = 0;
                        }
                        lastClickTime = eventtime;
                        postWithWakeLock(context, msg, delay);
                    } else {
                        // Other keys send their command on the first down event only; repeats
                        // while held are ignored.
                        sendCommandToService(context, command);
                    }
                    handled = false;
                    down = true;
                }
            } else {
                // Releasing the key cancels a long-press message not yet handled and re-arms
                // first-press handling.
                handler.removeMessages(MSG_LONGPRESS_TIMEOUT);
                down = false;
            }
            // Aborting stops lower-priority receivers of an ordered broadcast from acting on the
            // same key.
            if (isOrderedBroadcast()) {
                abortBroadcast();
            }
            // Must follow any post above, or the lock for a just-queued message would be dropped.
            releaseWakeLockIfIdle();
            context.sendBroadcast(playerScreenIntent);
        }
    }
}
