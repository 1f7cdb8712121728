package it.pixel;

import android.app.Application;

import it.pixel.music.configuration.Preferences;
import it.pixel.music.model.persist.DaoMaster;
import it.pixel.music.model.persist.DaoSession;

/**
 * The app: loads the settings holders and opens the database.
 */
public class PixelApplication extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.load(this);
        it.pixel.player.utilities.settings.AppSettings.load(this);
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "pixel.db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
