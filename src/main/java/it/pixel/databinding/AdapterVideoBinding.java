/*
 * Binds the video list row adapter_video, a LinearLayout, to an image, an options image and three
 * text views for the title lines. inflate builds the row, and bind fills the holder by finding
 * each child by id in a fixed order. The private constructor runs only after all five lookups
 * succeed, so no field is ever null. Callers put getRoot into a list and fill the children through
 * the public fields.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterVideoBinding implements ViewBinding {
  /**
   * Row container holding all five child views; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike optionMore, so the image id must resolve to that class.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView title;

  private AdapterVideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull ImageView optionMore, @NonNull TextView secondaryTitle,
      @NonNull TextView thirdTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.optionMore = optionMore;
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
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is not attached and no parent layout params are
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that root stays the row itself; a true attachToParent
    // needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.adapter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_more;
      ImageView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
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

      // Reached once all five lookups returned views; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new AdapterVideoBinding((LinearLayout) rootView, image, optionMore, secondaryTitle,
          thirdTitle, title);
    }
    // Example: with image, option_more and secondary_title present but third_title missing, id is
    // R.id.third_title and the thrown message ends with id/third_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
