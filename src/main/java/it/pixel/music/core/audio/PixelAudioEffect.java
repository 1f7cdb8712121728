package it.pixel.music.core.audio;

import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import it.pixel.music.core.service.ServiceUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio effects on the player's audio session: equalizer, bass boost and virtualizer. An effect
 * the device refuses is left out (null). Presets are the device's own, followed by the user's
 * custom one, whose levels ServiceUtility stores.
 */
public class PixelAudioEffect {

    private Equalizer equalizer;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;
    private int currentPreset;
    /** Whether the stored custom values are in use, so selecting custom again keeps unsaved changes. */
    private boolean customValuesApplied;

    public PixelAudioEffect(int audioSessionId) {
        try {
            equalizer = new Equalizer(0, audioSessionId);
        } catch (Exception e) {
            equalizer = null;
        }
        try {
            bassBoost = new BassBoost(0, audioSessionId);
        } catch (Exception e) {
            bassBoost = null;
        }
        try {
            virtualizer = new Virtualizer(0, audioSessionId);
        } catch (Exception e) {
            virtualizer = null;
        }
    }

    public boolean isEqualizerValid() {
        return equalizer != null;
    }

    public boolean isEnabled() {
        return equalizer != null && equalizer.getEnabled();
    }

    public boolean isVirtualizerEnabled() {
        return virtualizer != null && virtualizer.getEnabled();
    }

    public Equalizer getEqualizer() {
        return equalizer;
    }

    public int getCurrentPreset() {
        return currentPreset;
    }

    public void setCurrentPreset(int currentPreset) {
        this.currentPreset = currentPreset;
    }

    /**
     * The names of the device's presets, in a new list the caller may extend.
     */
    public List<String> getPresets() {
        List<String> presets = new ArrayList<>();
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            presets.add(equalizer.getPresetName(i));
        }
        return presets;
    }

    /**
     * Applies a device preset, or for the index after them the stored custom values (unless they
     * are in use already). False when the equalizer refuses.
     */
    public boolean changeEqualizerPreset(Context context, int preset) {
        try {
            if (preset < equalizer.getNumberOfPresets()) {
                equalizer.usePreset((short) preset);
                customValuesApplied = false;
            } else if (!customValuesApplied) {
                ServiceUtility.applyCustomValues(this, context);
                customValuesApplied = true;
            }
            currentPreset = preset;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int getNumberOfBands() {
        return equalizer.getNumberOfBands();
    }

    public int getBandLevelLow() {
        return equalizer.getBandLevelRange()[0];
    }

    public int getBandLevelHigh() {
        return equalizer.getBandLevelRange()[1];
    }

    public int getBandLevel(int band) {
        return equalizer.getBandLevel((short) band);
    }

    public void setBandLevel(int band, int level) {
        equalizer.setBandLevel((short) band, (short) level);
    }

    public int getCenterFreq(short band) {
        return equalizer.getCenterFreq(band);
    }

    public int getBassBoostStrength() {
        return bassBoost == null ? 0 : bassBoost.getRoundedStrength();
    }

    public void setBassBoostStrength(int strength) {
        if (bassBoost != null) bassBoost.setStrength((short) strength);
    }

    public int getVirtualizerStrength() {
        return virtualizer == null ? 0 : virtualizer.getRoundedStrength();
    }

    public void setVirtualizerStrength(int strength) {
        if (virtualizer != null) virtualizer.setStrength((short) strength);
    }

    public void setEqualizerEnabled(boolean enabled) {
        if (equalizer != null) equalizer.setEnabled(enabled);
    }

    public void setBassBoostEnabled(boolean enabled) {
        if (bassBoost != null) bassBoost.setEnabled(enabled);
    }

    public void setVirtualizerEnabled(boolean enabled) {
        if (virtualizer != null) virtualizer.setEnabled(enabled);
    }

    public void release() {
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (virtualizer != null) virtualizer.release();
    }
}
