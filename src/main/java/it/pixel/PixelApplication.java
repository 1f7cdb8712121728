/*
 * Starts the app: fills the static settings holders from the default preferences, registers a
 * listener for later changes, and opens the pixel.db session that getDaoSession hands out.
 */
package it.pixel;

import android.app.Application;
import android.preference.PreferenceManager;

import it.pixel.music.configuration.Preferences;
import it.pixel.music.model.persist.DaoMaster;
import it.pixel.music.model.persist.DaoSession;
import it.pixel.player.frontend.activity.SettingsChangeListener;
import it.pixel.player.utilities.settings.AppSettings;

/**
 * The app: loads the settings holders, keeps them following the settings, and opens the database.
 */
public class PixelApplication extends Application {

    private DaoSession daoSession;
    /**
     * Held in a field because the preference manager keeps no strong reference to registered
     * listeners.
     */
    private SettingsChangeListener settingsChangeListener;

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.load(this);
        AppSettings.load(this);
        settingsChangeListener = new SettingsChangeListener(this);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(settingsChangeListener);
        // getDaoSession returns null until this line has run.
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "pixel.db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
