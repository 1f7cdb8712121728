/*
 * Runs the first-launch introduction: three fixed info slides, a slide hosting the ThemeHelper
 * fragment for picking colours, and a permission slide added only when storage permission is
 * missing. Colour picks from a ColorChooserDialog arrive in onColorSelection, which saves them,
 * updates the ColorSettings statics and the theme helper, then posts a reload event. Pressing Back
 * asks either for confirmation or for the permission. The result of that request decides whether
 * only this activity finishes or the whole task closes.
 */
package it.pixel.ui.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import it.pixel.R;
import it.pixel.events.ReloadEvent;
import it.pixel.music.core.ColorSettings;
import it.pixel.ui.theme.ThemeHelper;
import it.pixel.utils.library.Utils;

import org.greenrobot.eventbus.EventBus;

public class PixelIntroActivity extends IntroActivity
        implements ColorChooserDialog.ColorCallback {

    /**
     * Set in onCreate before the theme slide is added; onColorSelection dereferences it, so colour
     * callbacks rely on onCreate having run first.
     */
    private ThemeHelper themeHelper;

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int color) {
        // The dialog's isAccentMode() flag chooses which of the two colour keys, ColorSettings fields and
        // theme setters gets the value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (dialog.isAccentMode()) {
            editor.putInt("ACCENT_COLOR", color);
            ColorSettings.accentColor = color;
            themeHelper.setAccentColor(color);
        } else {
            editor.putInt("PRIMARY_COLOR", color);
            ColorSettings.primaryColor = color;
            themeHelper.setPrimaryColor(color);
        }
        // apply writes the preferences asynchronously, but the static ColorSettings fields already
        // hold the new value, so code in this process sees it at once.
        editor.apply();
        // Posted only after the in-memory colour and theme helper are updated, so listeners that
        // rebuild the UI read the new colour.
        EventBus.getDefault().post(new ReloadEvent("UI_LIBRARY_MUSIC_RELOAD"));
    }

    /**
     * Closing the chooser without a pick leaves the stored colours unchanged.
     */
    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
    }

    /**
     * Replaces the default Back behaviour with a dialog whose text and buttons depend on the
     * storage permission when Back is pressed. With permission, Yes finishes only this activity;
     * without it, OK starts the permission request. No always calls finishAffinity, which closes
     * this activity and those below it in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        // Captured by both listeners, so a permission granted while the dialog is open does not
        // change which branch the buttons take.
        boolean hasPermission = Utils.isStoragePermissionGranted(getBaseContext());
        Utils.buildMaterialDialog(this)
                .content(getString(hasPermission ? R.string.confirm_leave_this_page : R.string.grant_storage_permission))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (!hasPermission) {
                    // request code 999 is handled in onRequestPermissionsResult
                    ActivityCompat.requestPermissions(PixelIntroActivity.this,new String[]{Utils.getPermissionType()},
                            999);
                }
                else PixelIntroActivity.this.finish();

            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                PixelIntroActivity.this.finishAffinity();
            }
        }).positiveText(hasPermission?android.R.string.yes:android.R.string.ok).negativeText(android.R.string.no).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setFullscreen(true);
        super.onCreate(bundle);


        // Slides appear in the order added: music, radio, podcast, the theme fragment, then the
        // optional permission slide.
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_1)
                .description(R.string.intro_message_1)
                .image(R.drawable.music_icon)
                .background(R.color.color_material_intro_1)
                .backgroundDark(R.color.color_material_dark_intro_1)
                .scrollable(true)
                .build()
        );
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_2)
                .description(R.string.intro_message_2)
                .image(R.drawable.radio_icon)
                .background(R.color.color_material_intro_3)
                .backgroundDark(R.color.color_material_dark_intro_3)
                .scrollable(true)
                .build()
        );
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_3)
                .description(R.string.intro_message_3)
                .image(R.drawable.podcast_icon)
                .background(R.color.material_red_600)
                .backgroundDark(R.color.material_red_800)
                .scrollable(true)
                .build()
        );
        themeHelper = ThemeHelper.getInstance();
        addSlide(new FragmentSlide.Builder()
                .background(R.color.color_material_dark_intro_1)
                .backgroundDark(R.color.color_material_intro_1)
                .fragment(themeHelper)
                .build()
        );
        // Checked once at creation, so the intro has four slides when permission is already
        // granted and five otherwise. The fifth asks for the permission through the intro library.
        boolean hasPermission = Utils.isStoragePermissionGranted(getBaseContext());
        if (!hasPermission) {
            addSlide(new SimpleSlide.Builder()
                    .title(R.string.intro_title_4)
                    .description(R.string.intro_message_4)
                    .image(R.drawable.permission_icon)
                    .background(R.color.color_material_intro_4)
                    .backgroundDark(R.color.color_material_dark_intro_4)
                    .permission(Utils.getPermissionType())
                    .scrollable(true)
                    .build()
            );
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code, so a grant from either the permission slide or the Back
        // dialog triggers a library scan. An empty grantResults, as when the request is cancelled,
        // counts as not granted.
        if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new ReloadEvent("LIBRARY_MUSIC_SCAN_RELOAD"));
        }
        switch (requestCode) {
            // Only the Back dialog's request lands here: a grant closes the intro, while a refusal
            // or empty result closes the task.
            case 999:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) finish();
                else finishAffinity();
                break;
        }
    }
}
