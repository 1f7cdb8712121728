/*
 * Tests InternalLicenseCheck.checkLicense on a plain Robolectric activity, passing a main-looper
 * handler and reading the dialog it shows through ShadowDialog. One case installs a package that
 * the check reacts to and expects an Error dialog whose positive button finishes the activity. The
 * other installs nothing and expects an Invalid License dialog, after which the activity finishes
 * by itself once five seconds of looper time have passed.
 */
package it.pixel.utils.library;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternalLicenseCheckTest {

    private static String title(MaterialDialog dialog) {
        // The title is read from the dialog library's own md_title view.
        return ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString();
    }

    @Test
    public void installedPatcherShowsErrorAndItsOkFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo patcher = new PackageInfo();
        patcher.packageName = "com.chelpus.lackypatch";
        patcher.applicationInfo = new ApplicationInfo();
        patcher.applicationInfo.packageName = patcher.packageName;
        // Registered with the shadow package manager, so a lookup of this package name on the
        // activity's package manager finds it.
        shadowOf(activity.getPackageManager()).installPackage(patcher);

        InternalLicenseCheck.checkLicense(activity, new Handler(Looper.getMainLooper()));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Error", title(dialog));
        // The activity keeps running until the dialog's positive button is clicked.
        assertFalse(activity.isFinishing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingSignatureRefusesAndFinishesAfterFiveSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InternalLicenseCheck.checkLicense(activity, new Handler(Looper.getMainLooper()));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid License", title(dialog));
        // idleFor runs the main looper's tasks that fall due within the given time; 4900 ms stops
        // just short of the five-second delay, and the further 200 ms passes it at 5100 ms in
        // total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
