package it.pixel.player.backend.services;

import android.media.RemoteControlClient;

/**
 * Seeks when the remote control moves the playback position.
 */
public class PlaybackPositionUpdateListener implements RemoteControlClient.OnPlaybackPositionUpdateListener {

    private final PixelPlayerService service;

    public PlaybackPositionUpdateListener(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackPositionUpdate(long newPositionMs) {
        // Passes the millisecond position straight to the service's seekTo, with no range check
        // here.
        service.seekTo(newPositionMs);
    }
}
