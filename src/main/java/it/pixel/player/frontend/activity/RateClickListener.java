/*
 * Hands the settings activity to openStoreLink when the entry is tapped, and returns true so the
 * click counts as handled.
 */
package it.pixel.player.frontend.activity;

import android.preference.Preference;

import it.pixel.utils.library.Utils;

/** The rate entry: opens the app's page in the store. */
public class RateClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public RateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utils.INSTANCE.openStoreLink(activity);
        return true;
    }
}
