/*
 * Builds and shows right away a dialog that searches for podcasts or episodes, and keeps the last
 * five distinct queries and the filter choices in default shared preferences. The constructor runs
 * setupViews, which binds the views, loads the history into the autocomplete adapter, restores the
 * radio and checkbox state, sets up the buttons and shows the dialog. A search, started from the
 * positive button or the keyboard Done action, first checks connectivity. It then saves the
 * settings and history and adds a DetailSearchPodcastFragment to the host activity's back stack.
 * The five searchHistory fields mirror five preference keys and form a queue with the newest
 * first.
 */
package it.pixel.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import it.ncaferra.pixelplayerpaid.R;
import it.pixel.ui.activity.PixelMainActivity;
import it.pixel.ui.fragment.detail.DetailSearchPodcastFragment;
import it.pixel.utils.ViewUtils;
import it.pixel.utils.library.PixelAutoCompleteTextView;
import it.pixel.utils.library.SnackbarBuilder;
import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchPodcastDialog extends BaseDialog {

    @BindView(R.id.checkbox_layout)
    LinearLayout checkboxesLayout;
    @BindView(R.id.podcast_radio_button)
    AppCompatRadioButton podcastRadioButton;
    @BindView(R.id.episodes_radio_button)
    AppCompatRadioButton episodesRadioButton;
    @BindView(R.id.checkbox_audio)
    AppCompatCheckBox audioCheckbox;
    @BindView(R.id.checkbox_video)
    AppCompatCheckBox videoCheckbox;
    @BindView(R.id.pocast_search_edittext)
    PixelAutoCompleteTextView editText;

    /**
     * Kept from show() so the keyboard Done handler can dismiss the dialog.
     */
    private MaterialDialog materialDialog;
    /**
     * Holds the non-empty history entries as read at setup; it is used for the duplicate check and
     * is not updated when a search is saved.
     */
    private List<String> historyList;
    private String searchHistory1, searchHistory2, searchHistory3, searchHistory4, searchHistory5;

    public SearchPodcastDialog(Context context) {
        super(context);
        setupViews();
    }

    /**
     * Episode searches can be filtered by audio or video, so the filter checkboxes appear only in
     * this mode.
     */
    @OnClick({R.id.episodes_radio_button})
    public void episodestRadioButtonSelected() {
        checkboxesLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.podcast_radio_button})
    public void podcastRadioButtonSelected() {
        // INVISIBLE rather than GONE keeps the layout space, so the dialog does not change size
        // when the mode is switched.
        checkboxesLayout.setVisibility(View.INVISIBLE);
    }

    private void saveSearch(String search) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The radio choice is stored as 0 for podcasts and 1 for episodes, the same encoding that
        // restoreSettings reads.
        preferences.putBoolean("PODCAST_SEARCH_AUDIO_CHECKBOX", audioCheckbox.isChecked())
                .putBoolean("PODCAST_SEARCH_VIDEO_CHECKBOX", videoCheckbox.isChecked())
                .putInt("PODCAST_SEARCH_RADIO", podcastRadioButton.isChecked() ? 0 : 1);
        // Logs the history as it was before the new search shifts it.
        Logger.log("history : saving %s, %s, %s, %s, %s",
                searchHistory1,
                searchHistory2,
                searchHistory3,
                searchHistory4,
                searchHistory5);
        // Settings and history share one editor, so a single apply() writes them together
        // asynchronously.
        addToHistory(search, preferences);
        preferences.apply();
    }

    private void addToHistory(String search, SharedPreferences.Editor preferences) {
        // A query already in the loaded history is skipped, so repeating an old search leaves the
        // stored order unchanged.
        if (!historyList.contains(search)) {
            // shift older entries down, the newest search goes first
            searchHistory5 = searchHistory4;
            searchHistory4 = searchHistory3;
            searchHistory3 = searchHistory2;
            searchHistory2 = searchHistory1;
            searchHistory1 = search;

            // All five keys are rewritten each time; with a,b,c,d,e stored, a new search f gives
            // f,a,b,c,d and e is dropped.
            preferences.putString("PODCAST_PREFS_SEARCH_HISTORY1", searchHistory1);
            preferences.putString("PODCAST_PREFS_SEARCH_HISTORY2", searchHistory2);
            preferences.putString("PODCAST_PREFS_SEARCH_HISTORY3", searchHistory3);
            preferences.putString("PODCAST_PREFS_SEARCH_HISTORY4", searchHistory4);
            preferences.putString("PODCAST_PREFS_SEARCH_HISTORY5", searchHistory5);
        }
    }

    private void setupViews() {
        View v = View.inflate(context, R.layout.dialog_podcast_search, null);
        // Binding must come first, because loadHistory and restoreSettings both use the bound
        // views.
        ButterKnife.bind(this, v);
        loadHistory();
        restoreSettings();
        title(R.string.action_bar_button_search);
        customView(v, true);
        negativeText(android.R.string.cancel);
        positiveText(R.string.action_bar_button_search);
        // The positive button and the keyboard Done action both lead to performSearch.
        onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                performSearch();
            }
        });

        // show() comes last so the dialog is built with every option already set.
        materialDialog = show();
    }

    private void loadHistory() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        historyList = new ArrayList<>();
        // Null is the default for a slot that was never written, as on first use.
        searchHistory1 = preferences.getString("PODCAST_PREFS_SEARCH_HISTORY1", null);
        searchHistory2 = preferences.getString("PODCAST_PREFS_SEARCH_HISTORY2", null);
        searchHistory3 = preferences.getString("PODCAST_PREFS_SEARCH_HISTORY3", null);
        searchHistory4 = preferences.getString("PODCAST_PREFS_SEARCH_HISTORY4", null);
        searchHistory5 = preferences.getString("PODCAST_PREFS_SEARCH_HISTORY5", null);

        // Null or empty slots are skipped, so only real past queries are offered as suggestions.
        if (!TextUtils.isEmpty(searchHistory1)) {
            historyList.add(searchHistory1);
        }
        if (!TextUtils.isEmpty(searchHistory2)) {
            historyList.add(searchHistory2);
        }
        if (!TextUtils.isEmpty(searchHistory3)) {
            historyList.add(searchHistory3);
        }
        if (!TextUtils.isEmpty(searchHistory4)) {
            historyList.add(searchHistory4);
        }
        if (!TextUtils.isEmpty(searchHistory5)) {
            historyList.add(searchHistory5);
        }

        // The adapter receives an array copy of the list made at this point.
        final ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, historyList.toArray(new String[historyList.size()]));
        editText.setAdapter(adapter);
        Logger.log("history : reading %s", historyList);
        ViewUtils.tintEditText(editText);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Done searches and then dismisses the dialog even when the query is empty or the
                // device is offline.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                    materialDialog.dismiss();
                    // The event is reported as consumed only when the text is empty; otherwise
                    // false lets default handling go on.
                    if (TextUtils.isEmpty(textView.getText())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void restoreSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ViewUtils.tintButton(podcastRadioButton);
        ViewUtils.tintButton(episodesRadioButton);
        // Both filters default to checked when nothing has been saved.
        audioCheckbox.setChecked(preferences.getBoolean("PODCAST_SEARCH_AUDIO_CHECKBOX", true));
        videoCheckbox.setChecked(preferences.getBoolean("PODCAST_SEARCH_VIDEO_CHECKBOX", true));
        ViewUtils.tintButton(audioCheckbox);
        ViewUtils.tintButton(videoCheckbox);
        // The default of 1 selects episodes on first use and leaves the checkboxes visible.
        int select = preferences.getInt("PODCAST_SEARCH_RADIO", 1);
        if (select == 0) {
            podcastRadioButton.setChecked(Boolean.TRUE);
            // setChecked does not fire the click handler, so the checkboxes are hidden here to
            // match podcast mode.
            checkboxesLayout.setVisibility(View.INVISIBLE);
        } else {
            episodesRadioButton.setChecked(Boolean.TRUE);
        }
    }

    private void performSearch() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            String search = editText.getText().toString();
            // An empty query does nothing: nothing is saved and no fragment opens.
            if (!TextUtils.isEmpty(search)) {
                autoDismiss(true);
                saveSearch(search);

                // The results fragment is added over the container and pushed on the back stack
                // under its class name, so Back returns to the previous screen; the cast requires
                // the context to be a PixelMainActivity.
                DetailSearchPodcastFragment detailSearchPodcastFragment = DetailSearchPodcastFragment.newInstance(
                        search,
                        podcastRadioButton.isChecked(),
                        audioCheckbox.isChecked(),
                        videoCheckbox.isChecked());

                ((PixelMainActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, detailSearchPodcastFragment).addToBackStack(DetailSearchPodcastFragment.class.getSimpleName()).commit();
            }
        } else {
            // When offline, only a snackbar is shown and no settings or history are saved.
            SnackbarBuilder.create(context).content(R.string.no_internet_connection).positiveText(android.R.string.ok).show();
        }

    }
}
