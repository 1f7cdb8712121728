/*
 * Holds typed references to the nine views of one inflated adapter_podcast_episode row. These
 * include a remove button, an info container with its own image, a placeholder image and three
 * text lines. inflate builds the tree and passes it to bind, which checks every child in a fixed
 * order and builds the object only when all nine exist. A missing one raises an exception naming
 * its ID, and the root is cast to LinearLayout.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterPodcastEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout optionInfo;

  @NonNull
  public final ImageView optionInfoImg;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with views it has already found, so the constructor just stores them.
   */
  private AdapterPodcastEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView image, @NonNull LinearLayout optionInfo, @NonNull ImageView optionInfoImg,
      @NonNull ImageView placeholder, @NonNull ImageButton removeButton,
      @NonNull TextView secondaryTitle, @NonNull TextView thirdTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.image = image;
    this.optionInfo = optionInfo;
    this.optionInfoImg = optionInfoImg;
    this.placeholder = placeholder;
    this.removeButton = removeButton;
    this.secondaryTitle = secondaryTitle;
    this.thirdTitle = thirdTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root, not parent; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_podcast_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // Only the earliest absent view in field order is reported. If both placeholder and title are
    // missing, id ends as R.id.placeholder, because the lookups after it never run.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_info;
      LinearLayout optionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionInfo == null) {
        break missingId;
      }

      id = R.id.option_info_img;
      ImageView optionInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoImg == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new AdapterPodcastEpisodeBinding((LinearLayout) rootView, dateText, image, optionInfo,
          optionInfoImg, placeholder, removeButton, secondaryTitle, thirdTitle, title);
    }
    // The failed ID's resource name goes into the thrown exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
