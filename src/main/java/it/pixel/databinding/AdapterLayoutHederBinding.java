/*
 * Binds adapter_layout_heder, a RelativeLayout root holding a header label and a remove-suggestion
 * ImageButton. Either inflate overload creates the tree and passes it to bind, which looks up the
 * label and then the button, and builds the binding only when both exist. Otherwise bind throws a
 * NullPointerException with the resource name of the first one it could not find.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterLayoutHederBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageButton removePodcastSuggestion;

  private AdapterLayoutHederBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerLabel, @NonNull ImageButton removePodcastSuggestion) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.removePodcastSuggestion = removePodcastSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHederBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is the RelativeLayout itself; when
    // attachToParent is true the addView below attaches it, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_layout_heder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHederBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // header_label is checked before remove_podcast_suggestion, so when both are absent the
      // message names header_label.
      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.remove_podcast_suggestion;
      ImageButton removePodcastSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (removePodcastSuggestion == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new AdapterLayoutHederBinding((RelativeLayout) rootView, headerLabel,
          removePodcastSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
