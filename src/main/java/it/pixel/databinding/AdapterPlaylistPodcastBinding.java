/*
 * Holds typed references to the views of one inflated adapter_playlist_podcast layout: four
 * playlist cards, four counter texts and two icons. Callers either inflate the layout, which hands
 * the new tree to bind, or pass an existing tree straight to bind. bind looks up every child by ID
 * and builds the object only when all ten are found. Each public field is therefore non-null for
 * the object's life.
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

public final class AdapterPlaylistPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final CardView downloadPlaylistLayout;

  @NonNull
  public final TextView downloadedPodcastCounter;

  @NonNull
  public final ImageView favoritesIcon;

  @NonNull
  public final CardView favoritesPlaylistLayout;

  @NonNull
  public final TextView favoritesPodcastCounter;

  @NonNull
  public final CardView inProgressPlaylistLayout;

  @NonNull
  public final TextView inprogressPodcastCounter;

  @NonNull
  public final TextView laterPodcastCounter;

  @NonNull
  public final CardView watchLaterPlaylistLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already found; nothing is
   * checked here.
   */
  private AdapterPlaylistPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull CardView downloadPlaylistLayout,
      @NonNull TextView downloadedPodcastCounter, @NonNull ImageView favoritesIcon,
      @NonNull CardView favoritesPlaylistLayout, @NonNull TextView favoritesPodcastCounter,
      @NonNull CardView inProgressPlaylistLayout, @NonNull TextView inprogressPodcastCounter,
      @NonNull TextView laterPodcastCounter, @NonNull CardView watchLaterPlaylistLayout) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.downloadPlaylistLayout = downloadPlaylistLayout;
    this.downloadedPodcastCounter = downloadedPodcastCounter;
    this.favoritesIcon = favoritesIcon;
    this.favoritesPlaylistLayout = favoritesPlaylistLayout;
    this.favoritesPodcastCounter = favoritesPodcastCounter;
    this.inProgressPlaylistLayout = inProgressPlaylistLayout;
    this.inprogressPodcastCounter = inprogressPodcastCounter;
    this.laterPodcastCounter = laterPodcastCounter;
    this.watchLaterPlaylistLayout = watchLaterPlaylistLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaylistPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout parameters for the root from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the tree is added with parent.addView;
   * with a parent and false, the parent only shapes the root's layout parameters.
   */
  @NonNull
  public static AdapterPlaylistPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is asked for. The inflater then returns the layout's own
    // root rather than the parent, which is the view bind must receive; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.adapter_playlist_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaylistPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // id is overwritten before every lookup, so when the block is left it still holds the ID that
    // failed. For example, if favorites_icon is absent, the first three lookups succeed, id ends
    // as R.id.favorites_icon and the message names that ID.
    missingId: {
      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_playlist_layout;
      CardView downloadPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.downloaded_podcast_counter;
      TextView downloadedPodcastCounter = ViewBindings.findChildViewById(rootView, id);
      if (downloadedPodcastCounter == null) {
        break missingId;
      }

      id = R.id.favorites_icon;
      ImageView favoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.favorites_playlist_layout;
      CardView favoritesPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.favorites_podcast_counter;
      TextView favoritesPodcastCounter = ViewBindings.findChildViewById(rootView, id);
      if (favoritesPodcastCounter == null) {
        break missingId;
      }

      id = R.id.in_progress_playlist_layout;
      CardView inProgressPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (inProgressPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.inprogress_podcast_counter;
      TextView inprogressPodcastCounter = ViewBindings.findChildViewById(rootView, id);
      if (inprogressPodcastCounter == null) {
        break missingId;
      }

      id = R.id.later_podcast_counter;
      TextView laterPodcastCounter = ViewBindings.findChildViewById(rootView, id);
      if (laterPodcastCounter == null) {
        break missingId;
      }

      id = R.id.watch_later_playlist_layout;
      CardView watchLaterPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLaterPlaylistLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AdapterPlaylistPodcastBinding((LinearLayout) rootView, downloadIcon,
          downloadPlaylistLayout, downloadedPodcastCounter, favoritesIcon,
          favoritesPlaylistLayout, favoritesPodcastCounter, inProgressPlaylistLayout,
          inprogressPodcastCounter, laterPodcastCounter, watchLaterPlaylistLayout);
    }
    // getResourceName gives the full package:id/name form of the failed ID, which is added to the
    // message of the exception thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
