/*
 * Binds adapter_detail_podcast_header, a LinearLayout root with three TextViews for a podcast's
 * title, its description and a description-expand view. inflate produces the tree, bind resolves
 * the three children by id, and the constructor stores them in final fields, so the set stays
 * fixed for the life of the binding. A missing child stops bind with a NullPointerException
 * carrying that child's resource name.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterDetailPodcastHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastDescriptionExpand;

  @NonNull
  public final TextView podcastTitle;

  private AdapterDetailPodcastHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView podcastDescription, @NonNull TextView podcastDescriptionExpand,
      @NonNull TextView podcastTitle) {
    this.rootView = rootView;
    this.podcastDescription = podcastDescription;
    this.podcastDescriptionExpand = podcastDescriptionExpand;
    this.podcastTitle = podcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind; when inflate was called with attachToParent
    // false, this is the view the caller must attach.
    return rootView;
  }

  @NonNull
  public static AdapterDetailPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_detail_podcast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailPodcastHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups run description, then description-expand, then title, and id is reassigned before
      // each. If podcast_description is found but podcast_description_expand is not, id holds
      // podcast_description_expand, the message names it, and the title is never looked up.
      id = R.id.podcast_description;
      TextView podcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (podcastDescription == null) {
        break missingId;
      }

      id = R.id.podcast_description_expand;
      TextView podcastDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (podcastDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child surfaces as the
      // missing-view error before a wrong root class could cause a ClassCastException.
      return new AdapterDetailPodcastHeaderBinding((LinearLayout) rootView, podcastDescription,
          podcastDescriptionExpand, podcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
