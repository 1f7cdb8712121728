/*
 * Answers the remote control's position query with the value of the service's getPosition,
 * unchanged.
 */
package it.pixel.player.backend.services;

import android.media.RemoteControlClient;

/**
 * Gives the remote control the playback position.
 */
public class PlaybackPositionListener implements RemoteControlClient.OnGetPlaybackPositionListener {

    private final PixelPlayerService service;

    public PlaybackPositionListener(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public long onGetPlaybackPosition() {
        return service.getPosition();
    }
}
