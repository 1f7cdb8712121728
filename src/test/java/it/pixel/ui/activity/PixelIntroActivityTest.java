/*
 * Exercises PixelIntroActivity through a subclass that records calls to finishAffinity, so each
 * test can tell closing only the intro from closing the whole task. During each test the test
 * instance is subscribed to the default EventBus and keeps the messages of ReloadEvents, which
 * shows which library reloads the intro's choices trigger. Tests walk the slides by clicking the
 * intro's buttons and answer dialogs through their action buttons. Permission results are fed by
 * calling onRequestPermissionsResult directly, because the shadow activity only records requests.
 * The last test works from the main activity's side: it opens the intro when the permission is
 * missing and delays a reload while it is stopped.
 */
package it.pixel.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import it.pixel.R;
import it.pixel.events.ReloadEvent;
import it.pixel.music.configuration.Preferences;
import it.pixel.music.core.ColorSettings;
import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.stubs.MediaStoreProvider;
import it.pixel.stubs.RunningApp;
import it.pixel.stubs.StubWebServer;
import it.pixel.ui.theme.ThemeHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PixelIntroActivityTest {
    /**
     * The single permission that both the done button and the back dialog request, compared as an
     * array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<String> reloads = new ArrayList<>();

    /** Tells finishAffinity (the whole task) apart from finish (the intro only). */
    public static class Intro extends PixelIntroActivity {
        /**
         * Set before delegating, so it stays true after the activity finishes.
         */
        boolean taskFinished;

        @Override
        public void finishAffinity() {
            taskFinished = true;
            super.finishAffinity();
        }
    }

    @Subscribe
    public void onReload(ReloadEvent event) {
        reloads.add(event.getMessage());
    }

    @Before
    public void register() {
        // Subscribed before any activity starts, so every reload the intro posts is recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static Intro start() {
        return Robolectric.buildActivity(Intro.class).setup().get();
    }

    /**
     * Text of all views under the slide frame, used to tell which slide is showing by its title.
     */
    private static String page(Activity activity) {
        return ShadowView.innerText(activity.findViewById(R.id.mi_frame));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Acts on whatever MaterialDialog was shown last.
     */
    private static void press(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
    }

    @Test
    public void walksItsSlidesAndAsksForThePermissionOnTheLast() throws Exception {
        Intro intro = start();
        // The first slide has its back button invisible.
        assertTrue(page(intro).contains(intro.getString(R.string.intro_title_1)));
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.mi_button_back).getVisibility());
        click(intro, R.id.mi_button_next);
        assertTrue(page(intro).contains(intro.getString(R.string.intro_title_2)));
        click(intro, R.id.mi_button_back);
        assertTrue(page(intro).contains(intro.getString(R.string.intro_title_1)));
        // From the first slide, three nexts reach the fourth slide, the colour picker fragment;
        // one more reaches the last slide, where next is gone.
        for (int i = 0; i < 3; i++) click(intro, R.id.mi_button_next);
        Fragment colours = intro.getSupportFragmentManager().findFragmentById(R.id.mi_frame);
        assertTrue(colours instanceof ThemeHelper);
        click(intro, R.id.mi_button_next);
        assertTrue(page(intro).contains(intro.getString(R.string.intro_title_4)));
        assertEquals(View.GONE, intro.findViewById(R.id.mi_button_next).getVisibility());

        // Done on the last slide requests the storage permission without finishing. Only the
        // granted result finishes the intro, through finish rather than finishAffinity, and posts
        // a single scan reload.
        click(intro, R.id.mi_button_done);
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(intro.isFinishing());
        // Also granted on the application, so later permission checks, such as the next launch
        // below, find it.
        shadowOf(intro.getApplication()).grantPermissions(request.requestedPermissions);
        intro.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(intro.isFinishing());
        assertFalse(intro.taskFinished);
        assertEquals(Collections.singletonList("LIBRARY_MUSIC_SCAN_RELOAD"), reloads);

        // the next start finds the permission: no intro
        shadowOf(intro.getApplication()).clearNextStartedActivities();
        RunningApp app = new RunningApp();
        try {
            // Null means this launch started no activity, the intro included; the queue was
            // cleared just before.
            assertNull(shadowOf(app.get()).getNextStartedActivity());
        } finally {
            // Closed in finally so that a failing assertion still tears it down.
            app.close();
        }
    }

    @Test
    public void colourChoiceIsSaved() {
        // Preset before the start; pressing positive without a new pick saves this same value to
        // preferences, ColorSettings and the swatch.
        Preferences.PRIMARY_COLOR = 0xFFE91E63;
        Intro intro = start();
        for (int i = 0; i < 3; i++) click(intro, R.id.mi_button_next);

        click(intro, R.id.theme_primary_button);
        // The colour chooser is shown as a fragment, which can be found by its tag only after a
        // looper pass.
        shadowOf(Looper.getMainLooper()).idle();
        ColorChooserDialog primary = (ColorChooserDialog) intro.getSupportFragmentManager().findFragmentByTag(ColorChooserDialog.TAG_PRIMARY);
        assertFalse(primary.isAccentMode());
        press(DialogAction.POSITIVE);
        assertEquals(0xFFE91E63, PreferenceManager.getDefaultSharedPreferences(intro).getInt("PRIMARY_COLOR", 0));
        assertEquals(0xFFE91E63, ColorSettings.primaryColor);
        assertEquals(0xFFE91E63, ((ColorDrawable) intro.findViewById(R.id.theme_primary_color).getBackground()).getColor());

        click(intro, R.id.theme_accent_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ColorChooserDialog) intro.getSupportFragmentManager().findFragmentByTag(ColorChooserDialog.TAG_ACCENT)).isAccentMode());
        press(DialogAction.POSITIVE);
        // No accent value is preset here, yet confirming saves this value to preferences and to
        // ColorSettings.
        assertEquals(0xFFFF4081, PreferenceManager.getDefaultSharedPreferences(intro).getInt("ACCENT_COLOR", 0));
        assertEquals(0xFFFF4081, ColorSettings.accentColor);
        // Each confirmed colour posts one UI reload, two in all.
        assertEquals(Arrays.asList("UI_LIBRARY_MUSIC_RELOAD", "UI_LIBRARY_MUSIC_RELOAD"), reloads);
    }

    @Test
    public void backWithoutPermissionAsksForItAndItsResultClosesTheIntroOrTheTask() {
        Intro denied = start();
        // Back without the permission shows the grant dialog; its positive button requests the
        // permission with request code 999.
        denied.onBackPressed();
        assertEquals(denied.getString(R.string.grant_storage_permission),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(999, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // A denial finishes the whole task and posts no reload; in the second run, a grant
        // finishes only the intro and posts one scan reload.
        denied.onRequestPermissionsResult(999, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.taskFinished);
        assertTrue(reloads.isEmpty());

        Intro granted = start();
        granted.onBackPressed();
        press(DialogAction.POSITIVE);
        granted.onRequestPermissionsResult(999, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());
        assertFalse(granted.taskFinished);
        assertEquals(Collections.singletonList("LIBRARY_MUSIC_SCAN_RELOAD"), reloads);
    }

    @Test
    public void withThePermissionTheColourSlideIsLastAndBackConfirmsLeaving() {
        // With both permissions granted up front, the colour slide is the last one, so done is
        // visible after three nexts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intro intro = start();
        for (int i = 0; i < 3; i++) click(intro, R.id.mi_button_next);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.mi_button_done).getVisibility());
        // Back now asks for confirmation: positive finishes only this intro, negative (on the
        // second instance) finishes the task.
        intro.onBackPressed();
        assertEquals(intro.getString(R.string.confirm_leave_this_page),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertTrue(intro.isFinishing());
        assertFalse(intro.taskFinished);

        Intro other = start();
        other.onBackPressed();
        press(DialogAction.NEGATIVE);
        assertTrue(other.taskFinished);
    }

    @Test
    public void mainOpensTheIntroWithoutPermissionAndReloadsOnItsEvent() throws Exception {
        // The web server, media store provider and a created service are all in place before the
        // main activity binds and is set up.
        StubWebServer server = StubWebServer.start().pointAppAtMe();
        MediaStoreProvider.register();
        ServiceController<PixelPlayerService> player = Robolectric.buildService(PixelPlayerService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PixelPlayerService.class),
                player.get().onBind(new Intent(app, PixelPlayerService.class)));
        ActivityController<PixelMainActivity> controller = Robolectric.buildActivity(PixelMainActivity.class).setup();
        try {
            PixelMainActivity main = controller.get();
            // Without the storage permission, the main activity starts the intro.
            assertEquals(PixelIntroActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            View shown = screen.getView();
            // Covered by the intro: the reload waits until the main screen is back.
            controller.pause().saveInstanceState(new Bundle()).stop();
            EventBus.getDefault().post(new ReloadEvent("UI_LIBRARY_MUSIC_RELOAD"));
            assertSame(shown, screen.getView());
            controller.restart().resume();
            assertNotSame(shown, screen.getView());
        } finally {
            // Tears down in reverse order of setup: the activity, then the service, then the
            // server.
            controller.pause().stop().destroy();
            player.destroy();
            server.stop();
        }
    }
}
