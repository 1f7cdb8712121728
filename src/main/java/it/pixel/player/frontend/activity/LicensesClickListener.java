/*
 * Delegates to createOpenSourceDialog with the settings activity as context, and returns true so
 * the click counts as handled.
 */
package it.pixel.player.frontend.activity;

import android.preference.Preference;

import it.pixel.utils.library.Utils;

/** The open source licences entry: shows assets/licenses.html in a dialog. */
public class LicensesClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public LicensesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utils.INSTANCE.createOpenSourceDialog(activity);
        return true;
    }
}
