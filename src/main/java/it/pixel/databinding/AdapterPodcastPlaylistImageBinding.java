/*
 * Holds typed references to an image and a shadow view inside one inflated
 * adapter_podcast_playlist_image layout whose root is a FrameLayout. inflate builds the tree and
 * hands it to bind, which builds the object only when both children are found by ID.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterPodcastPlaylistImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so bind accepts any view class under the shadow ID.
   */
  @NonNull
  public final View shadow;

  private AdapterPodcastPlaylistImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull View shadow) {
    this.rootView = rootView;
    this.image = image;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastPlaylistImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastPlaylistImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned for bind. Attaching to parent
    // follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_podcast_playlist_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastPlaylistImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // If image is missing the shadow lookup never runs; id is left at R.id.image and the exception
    // names it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new AdapterPodcastPlaylistImageBinding((FrameLayout) rootView, image, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
