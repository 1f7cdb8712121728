package it.pixel.player.backend.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import it.pixel.ui.activity.PixelMainActivity;

/**
 * Acts on the delayed media button messages of MediaButtonIntentReceiver: headset clicks (one
 * toggles play and pause, two skip to the next track, three go back to the previous one) and the
 * long press, which opens the app once per press.
 */
public class MediaButtonHandler extends Handler {

    private static final int MSG_LONGPRESS_TIMEOUT = 1;
    private static final int MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2;

    @Override
    public void handleMessage(Message msg) {
        final Context context = (Context) msg.obj;
        switch (msg.what) {
            case MSG_LONGPRESS_TIMEOUT:
                if (!MediaButtonIntentReceiver.handled) {
                    final Intent intent = new Intent(context, PixelMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    MediaButtonIntentReceiver.handled = true;
                }
                break;
            case MSG_HEADSET_DOUBLE_CLICK_TIMEOUT:
                String command = null;
                switch (msg.arg1) {
                    case 1:
                        command = PixelPlayerService.ACTION_TOGGLE_PAUSE;
                        break;
                    case 2:
                        command = PixelPlayerService.ACTION_NEXT;
                        break;
                    case 3:
                        command = PixelPlayerService.ACTION_PREVIOUS;
                        break;
                }
                if (command != null) {
                    MediaButtonIntentReceiver.sendCommandToService(context, command);
                }
                break;
        }
        MediaButtonIntentReceiver.releaseWakeLockIfIdle();
    }
}
