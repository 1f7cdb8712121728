package it.pixel.music.core.service;

import it.pixel.music.core.audio.PixelAudioEffect;
import it.pixel.music.model.audio.Audio;
import it.pixel.player.backend.model.Track;
import it.pixel.player.backend.services.PixelPlayerService;

import java.util.List;

/**
 * A live view of the player service: its queue, current index, play state, current track and audio
 * effect. Changes made here go straight to the service's queue.
 */
public class PlaybackInfo {

    private final PixelPlayerService service;

    public PlaybackInfo(PixelPlayerService service) {
        this.service = service;
    }

    public int getCurrentIndex() {
        return service.getQueuePosition();
    }

    public void setCurrentIndex(int index) {
        service.setQueuePosition(index);
    }

    @SuppressWarnings("unchecked")
    public List<Audio> getPlayingQueue() {
        return service.getQueue();
    }

    public void removeItemAt(int index) {
        service.removeTrackAt(index);
    }

    public void moveItem(int from, int to) {
        service.moveTrack(from, to);
    }

    public boolean isPlaying() {
        return service.isPlaying();
    }

    /**
     * The path or stream url of the current track, or null when there is none.
     */
    public String getCurrentAudioUrl() {
        Track track = getCurrentTrack();
        return track == null ? null : track.getPath();
    }

    /**
     * The id of the current track, or -1 when there is none.
     */
    public long getCurrentIdSong() {
        Track track = getCurrentTrack();
        return track == null ? -1 : track.getId();
    }

    public PixelAudioEffect getPixelAudioEffect() {
        return service.getEqualizer();
    }

    private Track getCurrentTrack() {
        int index = service.getQueuePosition();
        return index >= 0 && index < service.getQueueSize() ? service.getCurrentTrack() : null;
    }
}
