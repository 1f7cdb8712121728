/*
 * Drives the equalizer screen, opened from the main menu of MenusTestApp, and checks that its
 * switch, band bars and save button reach the PixelAudioEffect held by the activity's playback
 * info. It also checks that a separately created player service then reports the saved settings. A
 * second test opens the screen with no service and follows the error dialog back. Each test
 * creates the app itself and stores it in the field so tearDown can close it. setUp sets a
 * Robolectric system property that tearDown clears again.
 */
package it.pixel.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import it.pixel.R;
import it.pixel.music.core.audio.PixelAudioEffect;
import it.pixel.player.backend.services.PixelPlayerService;
import it.pixel.ui.sheet.MenusTestApp;
import it.pixel.utils.library.VerticalSeekBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {
    /**
     * Assigned inside each test rather than in setUp; tearDown closes whatever was assigned.
     */
    private MenusTestApp app;

    @Before
    public void setUp() {
        // Spinner selections notify on layout, as on a device, not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        app.close();
    }

    /**
     * Clicks the equalizer entry of the main menu sheet and idles through MenusTestApp so the
     * fragment transaction runs. It then returns the view of whichever fragment now fills the
     * container.
     */
    private View openEqualizer() {
        app.openMainMenu().findViewById(R.id.equalizer_layout).performClick();
        MenusTestApp.idle();
        return app.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
    }

    /**
     * Depth-first walk that gathers every VerticalSeekBar under the view in layout order, so index
     * 1 is the second bar on screen; it does not look inside a seek bar it has already collected.
     */
    private static void collectBars(View view, List<VerticalSeekBar> bars) {
        if (view instanceof VerticalSeekBar) bars.add((VerticalSeekBar) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBars(((ViewGroup) view).getChildAt(i), bars);
        }
    }

    /** What a device's effects report before any change; Robolectric's stand-ins start with none. */
    private static void deviceDefaults(PixelAudioEffect effect) {
        // Packs two native-order shorts, -1500 then 1500, into four bytes for parameter 1; the
        // test later expects a bar maximum of 3000, the distance between them.
        ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500);
        effect.getEqualizer().setParameter(1, range.array());
        // Every band starts at level 0, so bar positions begin from a known value.
        for (short band = 0; band < effect.getNumberOfBands(); band++) effect.getEqualizer().setBandLevel(band, (short) 0);
        effect.setBassBoostStrength(0);
        effect.setVirtualizerStrength(0);
    }

    @Test
    public void bandChangeReachesTheEffectAndTheSavedSettingIsRestoredByTheService() throws Exception {
        app = new MenusTestApp();
        PixelAudioEffect effect = app.get().getPlaybackInfo().getPixelAudioEffect();
        deviceDefaults(effect);
        View view = openEqualizer();
        List<VerticalSeekBar> bars = new ArrayList<>();
        collectBars(view.findViewById(R.id.bars_container), bars);
        // Switched off, the bars and sliders take no input.
        assertFalse(bars.get(1).isEnabled());
        assertFalse(view.findViewById(R.id.bass_boost).isEnabled());
        ((SwitchMaterial) view.findViewById(R.id.enabled)).setChecked(true);
        assertTrue(effect.isEnabled());
        assertTrue(bars.get(1).isEnabled());

        assertEquals(effect.getNumberOfBands(), bars.size());
        // With the range above, a bar runs from 0 to 3000 and maps progress to progress minus
        // 1500: progress 3000 gives level 1500, which the label shows as +15 dB.
        assertEquals(3000, bars.get(1).getMax());
        bars.get(1).setProgress(3000);
        assertEquals(1500, effect.getBandLevel(1));
        // The level label is the first child of the bar's grandparent, so this line depends on
        // that nesting of the band layout.
        TextView level = (TextView) ((ViewGroup) ((ViewGroup) bars.get(1).getParent()).getParent()).getChildAt(0);
        assertEquals("+15 dB", level.getText().toString());

        Spinner spinner = view.findViewById(R.id.spinner);
        // The last spinner entry must be the custom preset; it is the preset the restarted service
        // is expected to report after the save.
        int custom = spinner.getCount() - 1;
        assertEquals(app.get().getString(R.string.custom_equalizer_preset), spinner.getItemAtPosition(custom));
        view.findViewById(R.id.audio_effect_save).performClick();
        MenusTestApp.idle();

        // A second service is built and created apart from the app's own one; its effect is
        // expected to come back enabled, on the custom preset and with band 1 at 1500.
        ServiceController<PixelPlayerService> restarted = Robolectric.buildService(PixelPlayerService.class).create();
        PixelAudioEffect restored = restarted.get().getPlaybackInfo().getPixelAudioEffect();
        assertTrue(restored.isEnabled());
        assertEquals(custom, restored.getCurrentPreset());
        assertEquals(1500, restored.getBandLevel(1));
        // Destroyed here because tearDown only closes the app, not this controller.
        restarted.destroy();
    }

    @Test
    public void withoutAServiceTheErrorDialogLeadsBack() throws Exception {
        app = new MenusTestApp();
        // With no service the equalizer has no player to work on; the test expects a disabled
        // switch and the error dialog.
        app.get().setService(null);
        View view = openEqualizer();
        assertFalse(view.findViewById(R.id.enabled).isEnabled());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.get().getString(R.string.error_starting_equalizer), dialog.getContentView().getText().toString());
        // The positive button is expected to leave the equalizer screen, so after idling the
        // container holds some other fragment.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        MenusTestApp.idle();
        assertFalse(app.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EqualizerFragment);
    }
}
