/*
 * Binds the grid item layout adapter_podcast_spreaker_grid, whose root is a CardView, to typed
 * fields for its artwork image, bottom layout, options image and title. Both inflate overloads end
 * in bind. bind resolves each child by id and hands the results to the private constructor, so
 * every public field is assigned once and holds a non-null view. Callers give getRoot to the list
 * or grid and fill the children through the fields.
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

public final class AdapterPodcastSpreakerGridBinding implements ViewBinding {
  /**
   * The inflated card itself; all four child fields are views found beneath it, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView albumArtwork;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView title;

  private AdapterPodcastSpreakerGridBinding(@NonNull CardView rootView,
      @NonNull ImageView albumArtwork, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView optionMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArtwork = albumArtwork;
    this.bottomLayout = bottomLayout;
    this.optionMore = optionMore;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastSpreakerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build the root's layout params from a container, so its
    // layout_ size attributes are not applied until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastSpreakerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root; parent is still passed so layout params are built for it. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_podcast_spreaker_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastSpreakerGridBinding bind(@NonNull View rootView) {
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

      id = R.id.option_more;
      ImageView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new AdapterPodcastSpreakerGridBinding((CardView) rootView, albumArtwork, bottomLayout,
          optionMore, title);
    }
    // Example: if album_artwork and bottom_layout are found but option_more is not, the break
    // leaves id equal to R.id.option_more, so the message ends with id/option_more and title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
