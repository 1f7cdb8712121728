package it.pixel.player.frontend.activity;

import android.content.Context;
import android.content.SharedPreferences;

import it.pixel.music.configuration.Preferences;
import it.pixel.music.core.receiver.BootCompletedReceiver;
import it.pixel.player.utilities.settings.AppSettings;

/**
 * Makes the settings holders follow a changed setting (settings screen, intro colours), and reschedules
 * the podcast check when its interval changes.
 */
public class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Context context;

    public SettingsChangeListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        AppSettings.load(context);
        Preferences.load(context);
        if ("TIME_ALARM_CHECK_PODCAST".equals(key)) {
            BootCompletedReceiver.cancelAlarm(context);
            BootCompletedReceiver.scheduleRepeatingAlarm(context, false);
        }
    }
}
