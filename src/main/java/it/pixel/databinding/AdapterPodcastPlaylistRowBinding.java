/*
 * Holds typed references to the counter, more-options icon and title of one inflated
 * adapter_podcast_playlist_row layout. inflate produces the tree and passes it to bind; bind finds
 * the three children by ID and builds the object only when all exist. The public fields are
 * therefore non-null once a binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterPodcastPlaylistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView title;

  private AdapterPodcastPlaylistRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counter, @NonNull ImageView optionMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.optionMore = optionMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastPlaylistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastPlaylistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the row root is what bind receives; the attach below
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_podcast_playlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastPlaylistRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // A miss on counter, option_more or title exits the block with id set to that ID. This order
    // decides which one is reported when several are absent.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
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

      return new AdapterPodcastPlaylistRowBinding((LinearLayout) rootView, counter, optionMore,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
