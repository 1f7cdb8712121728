/*
 * Passes the activity, the support address and the app name to sendEmail when the entry is tapped.
 * Returning true marks the preference click as handled.
 */
package it.pixel.player.frontend.activity;

import android.preference.Preference;

import it.pixel.R;
import it.pixel.utils.library.Utils;

/** The contact entry: writes an email to support. */
public class ContactClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public ContactClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utils.INSTANCE.sendEmail(activity, "support@player-app.example", activity.getString(R.string.app_name));
        return true;
    }
}
