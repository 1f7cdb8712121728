package it.pixel.player.frontend.activity;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * The theme list of the settings screen. The theme is kept as an int (key CURRENT_THEME, read by
 * AppSettings and Preferences), while a ListPreference keeps strings: this one stores its value as
 * that int.
 */
@SuppressWarnings("deprecation")
public class ThemeListPreference extends ListPreference {

    public ThemeListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        return String.valueOf(getPersistedInt(defaultReturnValue == null ? 0 : Integer.parseInt(defaultReturnValue)));
    }
}
