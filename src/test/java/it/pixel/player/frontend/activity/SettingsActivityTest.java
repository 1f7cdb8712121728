/*
 * Builds SettingsActivity under Robolectric and works its preferences through their listeners and
 * values instead of through views. Theme, status-bar tint and media-button choices are checked in
 * shared preferences and in the static fields of AppSettings and Preferences. A later start of the
 * activity then shows that the saved theme is applied when it is created. About entries are judged
 * by the dialogs and intents they produce. System entries are judged by the alarm they schedule
 * and by which preferences exist, given what the package manager can resolve. Static settings
 * outlive one activity within a test, so each later start reads earlier writes.
 */
package it.pixel.player.frontend.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.audiofx.AudioEffect;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import it.pixel.R;
import it.pixel.music.configuration.Preferences;
import it.pixel.player.utilities.settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The framework preference classes used here are deprecated, so the warnings are suppressed.
 */
@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Invokes the click listener directly, so the preference must have a listener set; otherwise
     * this throws NullPointerException.
     */
    private static void click(SettingsActivity activity, String key) {
        Preference preference = activity.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    /**
     * Whatever dialog was shown last; callers read it right after the click that opens it.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * True when the translucent status bit is set in the window flags.
     */
    private static boolean translucentStatus(SettingsActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    @Test
    public void themeSettingPicksTheThemeAndAppSettingsFollowsChanges() {
        SettingsActivity activity = start();
        // With nothing stored, the light theme is used and the status bar is translucent.
        assertEquals(R.style.PixelPlayerThemeLight, activity.getThemeResId());
        assertTrue(translucentStatus(activity));

        ((ListPreference) activity.findPreference("CURRENT_THEME")).setValue("3");
        ((CheckBoxPreference) activity.findPreference("tintBar")).setChecked(false);
        ((CheckBoxPreference) activity.findPreference("MEDIA_BUTTONS")).setChecked(false);
        // The value is read back as an int, although the ListPreference was given the string "3".
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_THEME", 0));
        assertEquals(3, AppSettings.themeType);
        assertEquals(3, Preferences.CURRENT_THEME);
        assertFalse(AppSettings.tintStatusBar);
        assertFalse(AppSettings.mediaButtonsEnabled);

        // A new activity starts with saved theme 3, so it gets the black theme without a
        // translucent status bar, and the list still shows "3".
        SettingsActivity black = start();
        assertEquals(R.style.PixelPlayerThemeBlack, black.getThemeResId());
        assertFalse(translucentStatus(black));
        assertEquals("3", ((ListPreference) black.findPreference("CURRENT_THEME")).getValue());
        // With themeType set to 1, a fresh start also yields the black theme.
        AppSettings.themeType = 1;
        assertEquals(R.style.PixelPlayerThemeBlack, start().getThemeResId());
    }

    @Test
    public void aboutEntriesDoTheirJobs() throws Exception {
        SettingsActivity activity = start();
        click(activity, "changelog");
        List<String> items = new ArrayList<>();
        // The changelog dialog lists exactly the changelog string array, in the same order.
        for (CharSequence item : dialog().getItems()) items.add(item.toString());
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.changelog)), items);

        click(activity, "rate");
        // getNextStartedActivity removes and returns the intent that the rate click launched.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.musicapp", rate.getDataString());

        click(activity, "contactMe");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@player-app.example", mail.getData().getSchemeSpecificPart());

        click(activity, "openSourcesLicenses");
        // The licenses dialog's custom view is a WebView loaded from the app's assets. The asset
        // itself is then read whole, because the \A delimiter matches only at the start of input,
        // and is checked for the dialog library's name.
        WebView page = (WebView) dialog().getCustomView();
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open("licenses.html")) {
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("material-dialogs"));
        }

        // Clicks every ImageButton in the action bar, including the up button; the activity is
        // finishing afterwards.
        ViewGroup toolbar = activity.findViewById(R.id.action_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoCodeIsRefused() {
        SettingsActivity activity = start();
        click(activity, "promotionalCode");
        // A code that is not accepted shows the invalid-code toast and leaves the paid flag false.
        dialog().getInputEditText().setText("PIXELPRO2024");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.promo_code_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isPaidVersion);
    }

    @Test
    public void systemEntries() {
        SettingsActivity activity = start();
        // Neither entry exists in a default start; the equalizer entry appears only once its panel
        // intent resolves, as the end of this test shows.
        assertNull(activity.findPreference("thumbPlayer"));
        assertNull(activity.findPreference("DEFAULT_EQUALIZER"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ((ListPreference) activity.findPreference("TIME_ALARM_CHECK_PODCAST")).setValue("12");
        // The value "12" schedules a repeating alarm twelve hours apart; "0" cancels it, so no
        // alarm is left scheduled.
        assertEquals(12 * AlarmManager.INTERVAL_HOUR, alarms.peekNextScheduledAlarm().interval);
        ((ListPreference) activity.findPreference("TIME_ALARM_CHECK_PODCAST")).setValue("0");
        assertNull(alarms.peekNextScheduledAlarm());

        Intent panel = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        ResolveInfo equalizer = new ResolveInfo();
        equalizer.activityInfo = new ActivityInfo();
        equalizer.activityInfo.packageName = "com.example.equalizer";
        equalizer.activityInfo.name = "com.example.equalizer.Panel";
        // Once an activity resolves the panel intent, a fresh settings activity adds the equalizer
        // entry, and that entry's intent carries the panel action.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(panel, equalizer);
        Preference entry = start().findPreference("DEFAULT_EQUALIZER");
        assertEquals(panel.getAction(), entry.getIntent().getAction());
    }
}
