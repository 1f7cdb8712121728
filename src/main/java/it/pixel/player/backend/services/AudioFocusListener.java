/*
 * Listens for audio focus changes and steers the player service by sending it ACTION_TOGGLE_PAUSE
 * through handleIntent. Because that action toggles, each case checks service.playing first, so it
 * only pauses while playing and only resumes while paused. A flag remembers whether the pause came
 * from a short focus loss, so that only such a pause is undone when focus returns.
 */
package it.pixel.player.backend.services;

import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses when another app takes the audio focus, and resumes when a short loss ends.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    private final PixelPlayerService service;
    /**
     * True only between a transient loss that paused playback and the next focus gain, or until a
     * permanent loss clears it.
     */
    private boolean pausedForShortLoss;

    public AudioFocusListener(PixelPlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss clears the flag, so a later gain does not resume playback.
                pausedForShortLoss = false;
                if (service.playing) togglePause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // Ducking is handled like a transient loss, so playback pauses instead of getting
            // quieter.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (service.playing) {
                    pausedForShortLoss = true;
                    togglePause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only if this listener did the pausing. For example, if the user paused
                // during a short loss, the flag is still true but playing is false, so playback
                // resumes.
                if (pausedForShortLoss && !service.playing) togglePause();
                pausedForShortLoss = false;
                break;
        }
    }

    private void togglePause() {
        service.handleIntent(new Intent(PixelPlayerService.ACTION_TOGGLE_PAUSE));
    }
}
