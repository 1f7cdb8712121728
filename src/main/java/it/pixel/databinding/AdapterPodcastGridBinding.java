/*
 * Holds typed references to the artwork, bottom bar, more-options icon and two texts of one
 * inflated adapter_podcast_grid item. The root here is a CardView rather than a LinearLayout; bind
 * casts to it and getRoot returns it. inflate builds the tree and passes it to bind, which builds
 * the object only when all five children are found by ID.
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

public final class AdapterPodcastGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView albumArtwork;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private AdapterPodcastGridBinding(@NonNull CardView rootView, @NonNull ImageView albumArtwork,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView optionMore,
      @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArtwork = albumArtwork;
    this.bottomLayout = bottomLayout;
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
  public static AdapterPodcastGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation. Attaching is separate,
    // so the card root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.adapter_podcast_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // id tracks the lookup in progress. If bottom_layout is missing, the search stops after
    // album_artwork, id stays R.id.bottom_layout and that is the ID reported.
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

      // All five children exist at this point; a root that is not a CardView makes this cast
      // throw.
      return new AdapterPodcastGridBinding((CardView) rootView, albumArtwork, bottomLayout,
          optionMore, secondaryTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
