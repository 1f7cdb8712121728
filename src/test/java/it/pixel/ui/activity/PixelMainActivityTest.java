package it.pixel.ui.activity;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pixel.R;
import it.pixel.stubs.MediaStoreProvider;
import it.pixel.stubs.StubWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PixelMainActivityTest {
    private StubWebServer server;

    @Before
    public void setUp() throws Exception {
        server = StubWebServer.start();
        server.pointAppAtMe();
        MediaStoreProvider.register();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startHostsTheScreensAndShowsTheLicenceDialog() {
        PixelMainActivity activity = Robolectric.buildActivity(PixelMainActivity.class).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid License", ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString());
    }
}
