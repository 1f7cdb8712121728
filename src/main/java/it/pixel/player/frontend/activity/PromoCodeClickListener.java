package it.pixel.player.frontend.activity;

import android.preference.Preference;
import android.widget.Toast;

import it.pixel.R;
import it.pixel.utils.library.Utils;

/**
 * The promotional code entry: asks for a code. No code is accepted: there is no code list to check
 * against, so the app stays the free build and the licence check stays in force.
 */
public class PromoCodeClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public PromoCodeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utils.buildMaterialDialog(activity)
                .title(R.string.promo_code_title)
                .input(R.string.promo_code_hint, 0, false, (dialog, input) ->
                        Toast.makeText(activity, R.string.promo_code_invalid, Toast.LENGTH_LONG).show())
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .show();
        return true;
    }
}
