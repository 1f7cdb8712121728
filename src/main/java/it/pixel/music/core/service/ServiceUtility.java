package it.pixel.music.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import it.pixel.music.core.audio.PixelAudioEffect;

/**
 * Stores the audio effect settings in the player service's preferences ("pixelplayer"), where the
 * service's restoreEqualizer reads the preset and whether the effect is on.
 */
public class ServiceUtility {

    private static final String PREFERENCES = "pixelplayer";

    /**
     * Saves the preset and the on state; with the custom preset selected (the one after the
     * device's presets) also its band levels, bass boost and virtualizer strengths.
     */
    public static void saveEqualizerData(PixelAudioEffect effect, Context context) {
        if (effect == null || context == null || !effect.isEqualizerValid()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt("equalizerPreset", effect.getCurrentPreset());
        editor.putBoolean("equalizerActivated", effect.isEnabled());
        if (effect.getCurrentPreset() >= effect.getPresets().size()) {
            for (int band = 0; band < effect.getNumberOfBands(); band++) {
                editor.putInt("equalizerBand" + band, effect.getBandLevel(band));
            }
            editor.putInt("bassBoostStrength", effect.getBassBoostStrength());
            editor.putInt("virtualizerStrength", effect.getVirtualizerStrength());
        }
        editor.apply();
    }

    /**
     * Applies the custom values saved by saveEqualizerData; before the first save there are none.
     */
    public static void applyCustomValues(PixelAudioEffect effect, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains("bassBoostStrength")) return;
        for (int band = 0; band < effect.getNumberOfBands(); band++) {
            effect.setBandLevel(band, preferences.getInt("equalizerBand" + band, 0));
        }
        effect.setBassBoostStrength(preferences.getInt("bassBoostStrength", 0));
        effect.setVirtualizerStrength(preferences.getInt("virtualizerStrength", 0));
    }
}
