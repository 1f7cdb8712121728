/*
 * Sends the toolbar's navigation click to onBackPressed, so it acts like the back button.
 */
package it.pixel.player.frontend.activity;

import android.view.View;

/** The settings toolbar's navigation button: goes back. */
public class NavigationClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public NavigationClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
