/*
 * Inflates the page, shows the saved primary and accent colours in two swatch views, and wires one
 * button to each colour chooser. The accent chooser is built here, tagged "ACCENT", with the saved
 * accent preselected; the primary one is opened through Utils.
 */
package it.pixel.ui.theme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import it.pixel.R;
import it.pixel.music.configuration.Preferences;
import it.pixel.utils.library.Utils;

/**
 * The intro's colour page: opens the primary and the accent colour chooser. The chosen colour
 * reaches the activity's ColorCallback (PixelIntroActivity), which saves it and hands it back here
 * through setPrimaryColor/setAccentColor to show it.
 */
public class ThemeHelper extends Fragment {
    private View primaryColor, accentColor;

    public static ThemeHelper getInstance() {
        return new ThemeHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_helper, container, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Read once when the view is created, falling back to the app's accent colour; the chooser
        // keeps preselecting this value even after a new accent is picked on the page.
        int accent = prefs.getInt("ACCENT_COLOR", ContextCompat.getColor(requireContext(), R.color.accent));
        primaryColor = view.findViewById(R.id.theme_primary_color);
        accentColor = view.findViewById(R.id.theme_accent_color);
        view.findViewById(R.id.theme_primary_button).setOnClickListener(
                v -> Utils.INSTANCE.getPrimaryPicker(requireActivity()));
        view.findViewById(R.id.theme_accent_button).setOnClickListener(
                v -> new ColorChooserDialog.Builder(requireActivity(), R.string.accent_color_title)
                        .accentMode(true)
                        .tag("ACCENT")
                        .doneButton(android.R.string.ok)
                        .cancelButton(android.R.string.cancel)
                        .backButton(android.R.string.cancel)
                        .preselect(accent)
                        .show(requireActivity()));
        // The primary swatch falls back to Preferences.PRIMARY_COLOR when no colour is saved.
        setPrimaryColor(prefs.getInt("PRIMARY_COLOR", Preferences.PRIMARY_COLOR));
        setAccentColor(accent);
        return view;
    }

    /**
     * Does nothing before onCreateView has found the swatch, so a colour handed back earlier is
     * not shown.
     */
    public void setPrimaryColor(int color) {
        if (primaryColor != null) primaryColor.setBackgroundColor(color);
    }

    /**
     * Same null guard as setPrimaryColor, for the accent swatch.
     */
    public void setAccentColor(int color) {
        if (accentColor != null) accentColor.setBackgroundColor(color);
    }
}
