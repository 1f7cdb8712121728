package it.pixel.player.utilities.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import it.pixel.R;

/**
 * The player's settings, held in memory; PixelApplication loads them from the default preferences.
 * Theme and primary colour share their keys with Preferences. This is the free build.
 */
public class AppSettings {

    /** 1 and 3 are the black theme. */
    public static int themeType = 2;
    public static int primaryColor;
    public static boolean tintStatusBar = true;
    public static boolean isPaidVersion = false;
    public static boolean mediaButtonsEnabled = true;

    public static void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        themeType = prefs.getInt("CURRENT_THEME", 2);
        primaryColor = prefs.getInt("PRIMARY_COLOR", ContextCompat.getColor(context, R.color.primary));
        tintStatusBar = prefs.getBoolean("tintBar", true);
        mediaButtonsEnabled = prefs.getBoolean("MEDIA_BUTTONS", true);
    }
}
