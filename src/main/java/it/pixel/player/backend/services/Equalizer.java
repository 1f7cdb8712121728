package it.pixel.player.backend.services;

import it.pixel.music.core.audio.PixelAudioEffect;

/**
 * The service's audio effects under the names the service uses: on and off switch the equalizer,
 * bass boost and virtualizer together, and the preset is one of the device's presets or the custom
 * one after them.
 */
public class Equalizer extends PixelAudioEffect {

    public Equalizer(int audioSessionId, boolean activated) {
        super(audioSessionId);
        setEnabled(activated);
    }

    public boolean isAvailable() {
        return isEqualizerValid();
    }

    public void setEnabled(boolean enabled) {
        setEqualizerEnabled(enabled);
        setBassBoostEnabled(enabled);
        setVirtualizerEnabled(enabled);
    }

    public int getPreset() {
        return getCurrentPreset();
    }
}
