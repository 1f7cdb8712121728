/*
 * Gives typed access to the dialog_podcast_search layout: two radio buttons, two checkboxes, the
 * LinearLayout that holds them and a PixelAutoCompleteTextView, all under a LinearLayout root. The
 * inflate overloads hand the new tree to bind. Bind resolves every id before it builds the binding
 * and throws naming the first one missing.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;
import it.pixel.utils.library.PixelAutoCompleteTextView;

public final class DialogPodcastSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAudio;

  /**
   * This field refers to a container. The two checkboxes are still found on their own from the
   * root, not through this layout.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final AppCompatCheckBox checkboxVideo;

  @NonNull
  public final AppCompatRadioButton episodesRadioButton;

  @NonNull
  public final PixelAutoCompleteTextView pocastSearchEdittext;

  @NonNull
  public final AppCompatRadioButton podcastRadioButton;

  private DialogPodcastSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxAudio, @NonNull LinearLayout checkboxLayout,
      @NonNull AppCompatCheckBox checkboxVideo, @NonNull AppCompatRadioButton episodesRadioButton,
      @NonNull PixelAutoCompleteTextView pocastSearchEdittext,
      @NonNull AppCompatRadioButton podcastRadioButton) {
    this.rootView = rootView;
    this.checkboxAudio = checkboxAudio;
    this.checkboxLayout = checkboxLayout;
    this.checkboxVideo = checkboxVideo;
    this.episodesRadioButton = episodesRadioButton;
    this.pocastSearchEdittext = pocastSearchEdittext;
    this.podcastRadioButton = podcastRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodcastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's layout params stay unresolved because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below attaches
    // the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_podcast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches under rootView, so views nested inside checkbox_layout are found the
      // same way as direct children. id is assigned first so that a null result leaves the right
      // id for the error message.
      id = R.id.checkbox_audio;
      AppCompatCheckBox checkboxAudio = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudio == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_video;
      AppCompatCheckBox checkboxVideo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideo == null) {
        break missingId;
      }

      id = R.id.episodes_radio_button;
      AppCompatRadioButton episodesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (episodesRadioButton == null) {
        break missingId;
      }

      // The variable keeps the layout's id spelling, pocast_search_edittext. Renaming the id in
      // the layout would change this field's name and the error text.
      id = R.id.pocast_search_edittext;
      PixelAutoCompleteTextView pocastSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pocastSearchEdittext == null) {
        break missingId;
      }

      id = R.id.podcast_radio_button;
      AppCompatRadioButton podcastRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (podcastRadioButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new DialogPodcastSearchBinding((LinearLayout) rootView, checkboxAudio, checkboxLayout,
          checkboxVideo, episodesRadioButton, pocastSearchEdittext, podcastRadioButton);
    }
    // For example, if episodes_radio_button is missing, the first three checks pass and id is left
    // as R.id.episodes_radio_button. The message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
