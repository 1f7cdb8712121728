/*
 * Opens the main menu sheet of MenusTestApp and clicks four of its entries, checking where each
 * leads: the equalizer fragment with the sheet dismissed, the queue sheet showing the service's
 * queue size, a started SettingsActivity, and a dialog whose positive button starts a store view
 * intent. setUp clears the activity's recorded started activities, so each test sees only the
 * intents it causes.
 */
package it.pixel.ui.sheet;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pixel.R;
import it.pixel.player.frontend.activity.SettingsActivity;
import it.pixel.ui.fragment.EqualizerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSheetTest {
    private MenusTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new MenusTestApp();
        shadowOf(app.get()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void equalizerEntryShowsTheEqualizerAndClosesTheMenu() {
        app.openMainMenu().findViewById(R.id.equalizer_layout).performClick();
        MenusTestApp.idle();
        assertTrue(app.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EqualizerFragment);
        // No fragment tagged MainMenuSheet remains, so the sheet was dismissed.
        assertNull(app.get().getSupportFragmentManager().findFragmentByTag("MainMenuSheet"));
    }

    @Test
    public void queueEntryShowsTheServiceQueue() {
        // After MenusTestApp.playSongs(3, 1), the queue sheet is expected to read "3 songs".
        MenusTestApp.playSongs(3, 1);
        app.openMainMenu().findViewById(R.id.queue_layout).performClick();
        MenusTestApp.idle();
        QueueSheet sheet = (QueueSheet) app.get().getSupportFragmentManager().findFragmentByTag("QueueSheet");
        assertEquals("3 songs", ((TextView) sheet.requireView().findViewById(R.id.queue_number_episodes)).getText().toString());
    }

    @Test
    public void settingsEntryStartsSettings() {
        app.openMainMenu().findViewById(R.id.settings_layout).performClick();
        MenusTestApp.idle();
        // getNextStartedActivity also removes the intent it returns from the recorded list.
        assertEquals(SettingsActivity.class.getName(), shadowOf(app.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsShowsTheProDialogWhoseOkOpensTheStore() {
        app.openMainMenu().findViewById(R.id.remove_ads_layout).performClick();
        MenusTestApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.get().getString(R.string.menus_remove_ads_message), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // No idle is needed between the click and this check; the store intent is expected to be
        // recorded during the click itself.
        Intent store = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.musicapp"), store.getData());
    }
}
