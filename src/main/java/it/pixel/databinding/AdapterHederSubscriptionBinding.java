/*
 * Binds adapter_heder_subscription, a RelativeLayout root holding an add button, a header card,
 * several labels, a LinearLayout, a preview RecyclerView and a CircularProgressView. inflate
 * builds the tree and calls bind, which makes eight id lookups for nine child fields, because
 * mainLayout is the root itself. Every lookup must succeed before the private constructor copies
 * the views into final fields; the first one that fails ends bind with a NullPointerException
 * naming that id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.pixel.R;

public final class AdapterHederSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addLinkImg;

  @NonNull
  public final CardView cardHeader;

  /**
   * Holds the same object as rootView, so mainLayout and getRoot() refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final LinearLayout myPodcastLayout;

  @NonNull
  public final TextView newEpisodesLabel;

  @NonNull
  public final TextView noPodcastsLabel;

  @NonNull
  public final RecyclerView previewRecyclerView;

  /**
   * If the view with id progress_view is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircularProgressView progressView;

  private AdapterHederSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addLinkImg, @NonNull CardView cardHeader,
      @NonNull RelativeLayout mainLayout, @NonNull TextView moreLabel,
      @NonNull LinearLayout myPodcastLayout, @NonNull TextView newEpisodesLabel,
      @NonNull TextView noPodcastsLabel, @NonNull RecyclerView previewRecyclerView,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.addLinkImg = addLinkImg;
    this.cardHeader = cardHeader;
    this.mainLayout = mainLayout;
    this.moreLabel = moreLabel;
    this.myPodcastLayout = myPodcastLayout;
    this.newEpisodesLabel = newEpisodesLabel;
    this.noPodcastsLabel = noPodcastsLabel;
    this.previewRecyclerView = previewRecyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHederSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHederSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RelativeLayout itself; attaching here would return
    // parent and break the casts in bind.
    View root = inflater.inflate(R.layout.adapter_heder_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHederSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Order is add_link_img, card_header, then more_label, my_podcast_layout,
      // new_episodes_label, no_podcasts_label, preview_recycler_view, progress_view. If only
      // preview_recycler_view is absent, six views are found first, id then holds
      // preview_recycler_view, and progress_view is never searched.
      id = R.id.add_link_img;
      AppCompatButton addLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (addLinkImg == null) {
        break missingId;
      }

      id = R.id.card_header;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // mainLayout is taken by casting the root, not by lookup, and id is left unchanged, so no
      // missing-view message can name it. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first two lookups and before the remaining six.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.more_label;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.my_podcast_layout;
      LinearLayout myPodcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPodcastLayout == null) {
        break missingId;
      }

      id = R.id.new_episodes_label;
      TextView newEpisodesLabel = ViewBindings.findChildViewById(rootView, id);
      if (newEpisodesLabel == null) {
        break missingId;
      }

      id = R.id.no_podcasts_label;
      TextView noPodcastsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPodcastsLabel == null) {
        break missingId;
      }

      id = R.id.preview_recycler_view;
      RecyclerView previewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previewRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast yields the same object as mainLayout; it cannot fail here, because the earlier
      // cast already succeeded.
      return new AdapterHederSubscriptionBinding((RelativeLayout) rootView, addLinkImg, cardHeader,
          mainLayout, moreLabel, myPodcastLayout, newEpisodesLabel, noPodcastsLabel,
          previewRecyclerView, progressView);
    }
    // id is always the last value assigned before a break, that is, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
