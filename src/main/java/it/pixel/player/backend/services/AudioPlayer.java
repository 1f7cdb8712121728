package it.pixel.player.backend.services;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

/**
 * The service's player: a MediaPlayer for the current track and, for gapless playback, a second
 * one prepared with the next track. When a track completes, the service is told on its handler:
 * ACTION_TRACKWENTTONEXT if the next player took over, ACTION_TRACK_ENDED otherwise.
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener {

    private final PixelPlayerService service;
    MediaPlayer current;
    private MediaPlayer next;
    private boolean initialized;
    private boolean looping;

    public AudioPlayer(PixelPlayerService service) {
        this.service = service;
        current = new MediaPlayer();
        current.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Opens and prepares the path (a file, a stream url or a content uri); on failure the player
     * is not initialized.
     */
    public void setDataSource(String path) {
        initialized = open(current, path);
        if (initialized) {
            current.setLooping(looping);
            setNextDataSource(null);
        }
    }

    /**
     * Prepares the track that follows the current one, or drops it for null.
     */
    public void setNextDataSource(String path) {
        if (!initialized) return;
        current.setNextMediaPlayer(null);
        if (next != null) {
            next.release();
            next = null;
        }
        if (path == null) return;
        next = new MediaPlayer();
        next.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);
        next.setAudioSessionId(getAudioSessionId());
        if (open(next, path)) {
            current.setNextMediaPlayer(next);
        } else {
            next.release();
            next = null;
        }
    }

    private boolean open(MediaPlayer player, String path) {
        try {
            player.reset();
            if (path.startsWith("content://")) {
                player.setDataSource(service, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
        } catch (Exception e) {
            return false;
        }
        player.setOnCompletionListener(this);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (player == current && next != null) {
            current.release();
            current = next;
            next = null;
            tellService(PixelPlayerService.ACTION_TRACKWENTTONEXT);
        } else {
            // Keeps the device awake until the service has handled the end.
            service.getWakeLock().acquire(30000);
            tellService(PixelPlayerService.ACTION_TRACK_ENDED);
            tellService(PixelPlayerService.ACTION_RELEASE_WAKELOCK);
        }
    }

    private void tellService(final String action) {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                service.handleIntent(new Intent(action));
            }
        });
    }

    public void start() {
        current.start();
    }

    public void pause() {
        current.pause();
    }

    public void stop() {
        current.reset();
        initialized = false;
    }

    public void release() {
        stop();
        current.release();
        if (next != null) next.release();
    }

    public void seekTo(long position) {
        if (initialized) current.seekTo((int) position);
    }

    public long getPosition() {
        return initialized ? current.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return initialized ? current.getDuration() : 0;
    }

    public int getAudioSessionId() {
        return current.getAudioSessionId();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        current.setLooping(looping);
    }
}
