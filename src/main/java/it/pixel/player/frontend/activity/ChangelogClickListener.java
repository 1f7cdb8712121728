/*
 * Shows the changelog items in a dialog that has only an OK button. Returning true marks the
 * preference click as handled.
 */
package it.pixel.player.frontend.activity;

import android.preference.Preference;

import it.pixel.R;
import it.pixel.utils.library.Utils;

/** The changelog entry: a dialog listing the changes of each version (R.array.changelog). */
public class ChangelogClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public ChangelogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utils.buildMaterialDialog(activity)
                .title(R.string.changelog_title)
                .items(R.array.changelog)
                .positiveText(android.R.string.ok)
                .show();
        return true;
    }
}
