package it.pixel.player.backend.services;

import android.content.Intent;

import it.pixel.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a track change: the player screen broadcast, the notification with the new track's
 * artwork, the widgets and the app's screens (MessageEvent "SONG_PLAYED_STATE_CHANGED").
 */
public class TrackRunnable implements Runnable {

    private final PixelPlayerService service;

    public TrackRunnable(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PixelPlayerService.FOR_MUSICPLAYERFRAGMENT);
        intent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_META_CHANGED);
        service.sendBroadcast(intent);
        service.notifier.update(true);
        service.widgetLarge.notifyChange(service, PixelPlayerService.ACTION_META_CHANGED);
        service.widgetAlternate.notifyChange(service, PixelPlayerService.ACTION_META_CHANGED);
        service.widgetMixed.notifyChange(service, PixelPlayerService.ACTION_META_CHANGED);
        EventBus.getDefault().post(new MessageEvent("SONG_PLAYED_STATE_CHANGED"));
    }
}
