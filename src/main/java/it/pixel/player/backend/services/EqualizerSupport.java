package it.pixel.player.backend.services;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

/** Tells whether the device has a system equalizer: an activity for the audio effect control panel. */
public class EqualizerSupport {

    public static boolean isSystemEqualizerAvailable(Context context) {
        Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
