package it.pixel.player.backend.services;

/**
 * Shows a track change: as StateRunnable, with the meta-changed action and the notification
 * updated with the new track's artwork.
 */
public class TrackRunnable extends StateRunnable {

    public TrackRunnable(PixelPlayerService service) {
        super(service, PixelPlayerService.ACTION_META_CHANGED, true);
    }
}
