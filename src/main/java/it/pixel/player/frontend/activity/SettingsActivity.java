/*
 * Builds the settings screen from a preference resource picked by the paid-version flag and styles
 * it with the AppSettings theme and color. It then removes entries that do not apply to the
 * device's Android version or equalizer support. onCreate must build the preference tree before
 * onStart looks preferences up by key and attaches click listeners. Any options menu item returns
 * to the previous screen.
 */
package it.pixel.player.frontend.activity;

import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import it.pixel.R;
import it.pixel.player.backend.services.EqualizerSupport;
import it.pixel.player.utilities.settings.AppSettings;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // themeType 1 or 3 selects the black theme and every other value the light one; setTheme
        // runs before super.onCreate so the views are inflated with it.
        if (AppSettings.themeType == 1 || AppSettings.themeType == 3)
            setTheme(R.style.PixelPlayerThemeBlack);
        else
            setTheme(R.style.PixelPlayerThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting);

        toolbar = findViewById(R.id.action_bar);
        toolbar.setTitle(R.string.action_settings);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setBackgroundColor(AppSettings.primaryColor);

        setTitle("Pixel Player");

        // Tinting runs only on KitKat and newer, matching the removal of the tintBar preference
        // below KitKat; the status bar is made translucent and colored with primaryColor.
        if (AppSettings.tintStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(AppSettings.primaryColor);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintResource(R.color.transparent);
        }

        if (AppSettings.isPaidVersion) {
            addPreferencesFromResource(R.xml.setting);
        } else {
            addPreferencesFromResource(R.xml.setting_free);
        }

        // Each category and entry key used in these removals must exist in both preference
        // resources, since findPreference gives null for a missing key and the call on it would
        // throw.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Preference thumbPlayer = findPreference("thumbPlayer");
            PreferenceCategory custom = (PreferenceCategory) findPreference("custom");
            custom.removePreference(thumbPlayer);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference tintBar = findPreference("tintBar");
            PreferenceCategory theme = (PreferenceCategory) findPreference("theme");
            theme.removePreference(tintBar);
        }

        // Hides the default-equalizer entry when EqualizerSupport reports no system equalizer.
        if (!EqualizerSupport.isSystemEqualizerAvailable(this)) {
            Preference equalizer = findPreference("DEFAULT_EQUALIZER");
            PreferenceCategory system = (PreferenceCategory) findPreference("system");
            system.removePreference(equalizer);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, not only home, acts as back; returning true marks the selection as consumed.
        super.onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners are attached on each onStart; these four keys are used without a null check,
        // so both preference resources must define them.
        findPreference("changelog").setOnPreferenceClickListener(
                new ChangelogClickListener(this));
        findPreference("rate").setOnPreferenceClickListener(
                new RateClickListener(this));
        findPreference("openSourcesLicenses").setOnPreferenceClickListener(
                new LicensesClickListener(this));
        findPreference("contactMe").setOnPreferenceClickListener(
                new ContactClickListener(this));

        Preference code = findPreference("promotionalCode");

        // promotionalCode may be absent from the loaded resource, so it alone is checked for null.
        if (code != null) {
            code.setOnPreferenceClickListener(
                    new PromoCodeClickListener(this));
        }

    }

}
