package it.pixel.player.backend.services;

import android.content.Intent;

import it.pixel.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a play-state change: the player screen broadcast, the notification, the widgets and the
 * app's screens (MessageEvent "SONG_PLAYED_STATE_CHANGED").
 */
public class StateRunnable implements Runnable {

    private final PixelPlayerService service;

    public StateRunnable(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PixelPlayerService.FOR_MUSICPLAYERFRAGMENT);
        intent.putExtra(PixelPlayerService.COMMAND, PixelPlayerService.ACTION_PLAY_STATE_CHANGED);
        service.sendBroadcast(intent);
        service.notifier.update(false);
        service.widgetLarge.notifyChange(service, PixelPlayerService.ACTION_PLAY_STATE_CHANGED);
        service.widgetAlternate.notifyChange(service, PixelPlayerService.ACTION_PLAY_STATE_CHANGED);
        service.widgetMixed.notifyChange(service, PixelPlayerService.ACTION_PLAY_STATE_CHANGED);
        EventBus.getDefault().post(new MessageEvent("SONG_PLAYED_STATE_CHANGED"));
    }
}
