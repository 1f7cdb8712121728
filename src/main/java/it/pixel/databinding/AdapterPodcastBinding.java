/*
 * Holds typed references to the image, more-options icon and two text views of one inflated
 * adapter_podcast layout. inflate creates the tree and passes it to bind; bind finds the four
 * children by ID and builds the object only when all are present, so the public fields are never
 * null. The layout root must be a LinearLayout, since bind casts it.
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

public final class AdapterPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private AdapterPodcastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView optionMore, @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.optionMore = optionMore;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; when attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // id always holds the ID just looked up, so a break leaves the failed one behind. With
    // option_more absent, image is found, id becomes R.id.option_more and the exception names it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterPodcastBinding((LinearLayout) rootView, image, optionMore, secondaryTitle,
          title);
    }
    // Turns the failed ID into its resource name for the message; the method throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
