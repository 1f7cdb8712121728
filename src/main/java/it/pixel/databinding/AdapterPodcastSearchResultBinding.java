/*
 * Holds typed references to the seven views of one inflated adapter_podcast_search_result row: an
 * image, three image buttons for info, more options and a placeholder, and three text lines.
 * inflate builds the tree and hands it to bind, which looks each child up by ID in a fixed order
 * and builds the object only when every one is found. The first missing ID is reported in a thrown
 * exception.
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

public final class AdapterPodcastSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The lookup result is cast to ImageButton, so a different view class under the option_info ID
   * fails in bind.
   */
  @NonNull
  public final ImageButton optionInfo;

  @NonNull
  public final ImageButton optionMore;

  @NonNull
  public final ImageButton placeholder;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind with views already found, so no arguments are checked.
   */
  private AdapterPodcastSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull ImageButton optionInfo, @NonNull ImageButton optionMore,
      @NonNull ImageButton placeholder, @NonNull TextView secondaryTitle,
      @NonNull TextView thirdTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.optionInfo = optionInfo;
    this.optionMore = optionMore;
    this.placeholder = placeholder;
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
  public static AdapterPodcastSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row's LinearLayout root. With
    // attachToParent true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_podcast_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID. If third_title is absent, the
    // five lookups before it succeed, id is R.id.third_title and title is never searched for.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_info;
      ImageButton optionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionInfo == null) {
        break missingId;
      }

      id = R.id.option_more;
      ImageButton optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageButton placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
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

      return new AdapterPodcastSearchResultBinding((LinearLayout) rootView, image, optionInfo,
          optionMore, placeholder, secondaryTitle, thirdTitle, title);
    }
    // Converts the failed ID to its resource name for the message and throws a
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
