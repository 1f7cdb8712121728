package it.pixel.player.backend.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses when the headset is unplugged, and hands the commands of the notification (ACTION_PLAYER
 * broadcasts) to the service.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    private final PixelPlayerService service;

    public HeadsetReceiver(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            if (intent.getIntExtra("state", 0) == 0 && service.playing) {
                service.handleIntent(new Intent(PixelPlayerService.ACTION_TOGGLE_PAUSE));
            }
        } else {
            service.handleIntent(intent);
        }
    }
}
