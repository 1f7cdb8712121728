/*
 * Runs one refresh over every view of playback, in this order: the player screen broadcast, the
 * notification, the three widgets and an EventBus event. The public constructor passes the
 * play-state action with trackChanged false, so the notification keeps its artwork. TrackRunnable
 * uses the protected constructor.
 */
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
    private final String action;
    private final boolean trackChanged;

    public StateRunnable(PixelPlayerService service) {
        this(service, PixelPlayerService.ACTION_PLAY_STATE_CHANGED, false);
    }

    protected StateRunnable(PixelPlayerService service, String action, boolean trackChanged) {
        this.service = service;
        this.action = action;
        this.trackChanged = trackChanged;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PixelPlayerService.FOR_MUSICPLAYERFRAGMENT);
        intent.putExtra(PixelPlayerService.COMMAND, action);
        service.sendBroadcast(intent);
        // When trackChanged is true the notification reloads its artwork. When it is false it
        // reuses the cached one.
        service.notifier.update(trackChanged);
        service.widgetLarge.notifyChange(service, action);
        service.widgetAlternate.notifyChange(service, action);
        service.widgetMixed.notifyChange(service, action);
        EventBus.getDefault().post(new MessageEvent("SONG_PLAYED_STATE_CHANGED"));
    }
}
