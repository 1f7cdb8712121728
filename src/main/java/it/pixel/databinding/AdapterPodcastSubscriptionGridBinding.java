/*
 * Binds the subscription grid card adapter_podcast_subscription_grid to six typed child views:
 * artwork, bottom layout, a count text, an options image, and two titles. inflate builds the view
 * tree and passes its root to bind. bind checks the children one at a time, stopping at the first
 * one missing, and only then calls the private constructor. The resulting object is an immutable
 * holder: each field is final, set once, and points into the tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterPodcastSubscriptionGridBinding implements ViewBinding {
  /**
   * Card that every other field lives under; the same object is returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView albumArtwork;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView numberNewPodcast;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private AdapterPodcastSubscriptionGridBinding(@NonNull CardView rootView,
      @NonNull ImageView albumArtwork, @NonNull LinearLayout bottomLayout,
      @NonNull TextView numberNewPodcast, @NonNull ImageView optionMore,
      @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArtwork = albumArtwork;
    this.bottomLayout = bottomLayout;
    this.numberNewPodcast = numberNewPodcast;
    this.optionMore = optionMore;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastSubscriptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastSubscriptionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent, so the returned root is always the
    // card rather than the parent. The manual addView then does the attaching, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_podcast_subscription_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastSubscriptionGridBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_artwork;
      ImageView albumArtwork = ViewBindings.findChildViewById(rootView, id);
      if (albumArtwork == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so a layout missing several ids always reports the earliest
      // one in this sequence.
      id = R.id.number_new_podcast;
      TextView numberNewPodcast = ViewBindings.findChildViewById(rootView, id);
      if (numberNewPodcast == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; a root of any type other than CardView fails here
      // with ClassCastException rather than with the missing-view message.
      return new AdapterPodcastSubscriptionGridBinding((CardView) rootView, albumArtwork,
          bottomLayout, numberNewPodcast, optionMore, secondaryTitle, title);
    }
    // Example: a layout lacking only secondary_title leaves id set to R.id.secondary_title, and
    // getResourceName turns it into the full name ending in id/secondary_title for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
