/*
 * Starts the main screen through RunningApp and checks what it shows once running: the activity
 * holds the very service object that RunningApp runs, the fragment container holds the radio
 * section, the toolbar's text includes the artists menu entry, and the latest dialog is showing
 * with the licence title. The finally block closes RunningApp even when an assertion fails.
 */
package it.pixel.ui.activity;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import it.pixel.R;
import it.pixel.stubs.RunningApp;
import it.pixel.ui.fragment.radio.RadioFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PixelMainActivityTest {

    @Test
    public void startBindsThePlayerShowsTheRadioAndTheLicenceDialog() throws Exception {
        RunningApp app = new RunningApp();
        try {
            PixelMainActivity activity = app.get();
            // assertSame rather than assertEquals, so the check passes only if binding handed over
            // the same instance, not an equal copy.
            assertSame(app.service.get(), activity.getService());
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadioFragment);
            assertTrue(ShadowView.innerText(activity.findViewById(R.id.toolbar)).contains("Menu Artists"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The title view is looked up by the material-dialogs library's own id, because the
            // dialog is built by that library.
            assertEquals("Invalid License", ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString());
        } finally {
            app.close();
        }
    }
}
