/*
 * Fills the dialog's view fields from an inflated layout and wires the two radio buttons to the
 * dialog's click methods, and unbind undoes both. Each lookup goes through a required-view helper,
 * so the constructor fails when a view is missing or has the wrong type. The two radio Views are
 * kept in fields so unbind can clear their listeners. After the first unbind, target is null and
 * any later call returns early.
 */
package it.pixel.ui.dialog;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.ncaferra.pixelplayerpaid.R;
import it.pixel.utils.library.PixelAutoCompleteTextView;

public class SearchPodcastDialog_ViewBinding<T extends SearchPodcastDialog> implements Unbinder {
  protected T target;

  private View podcastRadioView;

  private View episodesRadioView;

  public SearchPodcastDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.checkboxesLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_layout, "field 'checkboxesLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click method, so its description names both in any
    // failure message.
    view = Utils.findRequiredView(source, R.id.podcast_radio_button, "field 'podcastRadioButton' and method 'podcastRadioButtonSelected'");
    target.podcastRadioButton = Utils.castView(view, R.id.podcast_radio_button, "field 'podcastRadioButton'", AppCompatRadioButton.class);
    podcastRadioView = view;
    // Each click goes to the dialog's handler through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.podcastRadioButtonSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.episodes_radio_button, "field 'episodesRadioButton' and method 'episodestRadioButtonSelected'");
    target.episodesRadioButton = Utils.castView(view, R.id.episodes_radio_button, "field 'episodesRadioButton'", AppCompatRadioButton.class);
    episodesRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.episodestRadioButtonSelected();
      }
    });
    target.audioCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_audio, "field 'audioCheckbox'", AppCompatCheckBox.class);
    target.videoCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_video, "field 'videoCheckbox'", AppCompatCheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.pocast_search_edittext, "field 'editText'", PixelAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and does nothing.
    if (target == null) {
      return;
    }

    target.checkboxesLayout = null;
    target.podcastRadioButton = null;
    target.episodesRadioButton = null;
    target.audioCheckbox = null;
    target.videoCheckbox = null;
    target.editText = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    podcastRadioView.setOnClickListener(null);
    podcastRadioView = null;
    episodesRadioView.setOnClickListener(null);
    episodesRadioView = null;

    // Clearing target last marks this binding as already unbound.
    this.target = null;
  }
}
