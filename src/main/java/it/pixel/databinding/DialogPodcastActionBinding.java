/*
 * Gives typed access to the seventeen views of the dialog_podcast_action layout under a
 * LinearLayout root. The inflate overloads turn the layout into a view tree and call bind. Bind
 * looks up every id in a fixed order and stops at the first one absent, so the private constructor
 * receives only non-null views. The public final fields therefore never need null checks. They
 * always refer to views inside the tree returned by getRoot.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class DialogPodcastActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout downloadAction;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final RelativeLayout favoritesAction;

  @NonNull
  public final ImageView favoritesIcon;

  @NonNull
  public final TextView favoritesLabel;

  @NonNull
  public final RelativeLayout goPodcastAction;

  /**
   * Unlike the other icons, this field is typed AppCompatImageView. A plain ImageView with id
   * go_podcast_icon would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView goPodcastIcon;

  @NonNull
  public final RelativeLayout infoAction;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout laterAction;

  @NonNull
  public final ImageView laterIcon;

  @NonNull
  public final TextView laterLabel;

  @NonNull
  public final RelativeLayout playAction;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout playlistPodcastAction;

  @NonNull
  public final ImageView playlistPodcastIcon;

  @NonNull
  public final TextView titleDialog;

  /**
   * Many neighbouring parameters share a type (RelativeLayout, ImageView, TextView). If two
   * arguments in bind's call are swapped, the code still compiles but stores the wrong view in a
   * field, so the argument order at the call must match this list.
   */
  private DialogPodcastActionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout downloadAction, @NonNull ImageView downloadIcon,
      @NonNull RelativeLayout favoritesAction, @NonNull ImageView favoritesIcon,
      @NonNull TextView favoritesLabel, @NonNull RelativeLayout goPodcastAction,
      @NonNull AppCompatImageView goPodcastIcon, @NonNull RelativeLayout infoAction,
      @NonNull ImageView infoIcon, @NonNull RelativeLayout laterAction,
      @NonNull ImageView laterIcon, @NonNull TextView laterLabel,
      @NonNull RelativeLayout playAction, @NonNull ImageView playIcon,
      @NonNull RelativeLayout playlistPodcastAction, @NonNull ImageView playlistPodcastIcon,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.downloadAction = downloadAction;
    this.downloadIcon = downloadIcon;
    this.favoritesAction = favoritesAction;
    this.favoritesIcon = favoritesIcon;
    this.favoritesLabel = favoritesLabel;
    this.goPodcastAction = goPodcastAction;
    this.goPodcastIcon = goPodcastIcon;
    this.infoAction = infoAction;
    this.infoIcon = infoIcon;
    this.laterAction = laterAction;
    this.laterIcon = laterIcon;
    this.laterLabel = laterLabel;
    this.playAction = playAction;
    this.playIcon = playIcon;
    this.playlistPodcastAction = playlistPodcastAction;
    this.playlistPodcastIcon = playlistPodcastIcon;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type lets callers use LinearLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static DialogPodcastActionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the one for when no container is known yet, such as a dialog's content
    // view. The root is left detached and its layout params are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_podcast_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastActionBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in alphabetical id order, from download_action to title_dialog. If
    // several ids are absent, only the earliest is reported. For example, with later_icon and
    // title_dialog both missing, the check at later_icon breaks first. id then holds
    // R.id.later_icon, and title_dialog is never examined.
    missingId: {
      id = R.id.download_action;
      RelativeLayout downloadAction = ViewBindings.findChildViewById(rootView, id);
      if (downloadAction == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.favorites_action;
      RelativeLayout favoritesAction = ViewBindings.findChildViewById(rootView, id);
      if (favoritesAction == null) {
        break missingId;
      }

      id = R.id.favorites_icon;
      ImageView favoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.favorites_label;
      TextView favoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLabel == null) {
        break missingId;
      }

      id = R.id.go_podcast_action;
      RelativeLayout goPodcastAction = ViewBindings.findChildViewById(rootView, id);
      if (goPodcastAction == null) {
        break missingId;
      }

      id = R.id.go_podcast_icon;
      // The lookup is generic, so the view is cast to the variable's type. A view with this id
      // that is not an AppCompatImageView throws ClassCastException instead of returning null.
      AppCompatImageView goPodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (goPodcastIcon == null) {
        break missingId;
      }

      id = R.id.info_action;
      RelativeLayout infoAction = ViewBindings.findChildViewById(rootView, id);
      if (infoAction == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.later_action;
      RelativeLayout laterAction = ViewBindings.findChildViewById(rootView, id);
      if (laterAction == null) {
        break missingId;
      }

      id = R.id.later_icon;
      ImageView laterIcon = ViewBindings.findChildViewById(rootView, id);
      if (laterIcon == null) {
        break missingId;
      }

      id = R.id.later_label;
      TextView laterLabel = ViewBindings.findChildViewById(rootView, id);
      if (laterLabel == null) {
        break missingId;
      }

      id = R.id.play_action;
      RelativeLayout playAction = ViewBindings.findChildViewById(rootView, id);
      if (playAction == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playlist_podcast_action;
      RelativeLayout playlistPodcastAction = ViewBindings.findChildViewById(rootView, id);
      if (playlistPodcastAction == null) {
        break missingId;
      }

      id = R.id.playlist_podcast_icon;
      ImageView playlistPodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistPodcastIcon == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // Every local here has passed its null check. The cast of rootView fails only if the layout
      // root is not a LinearLayout.
      return new DialogPodcastActionBinding((LinearLayout) rootView, downloadAction, downloadIcon,
          favoritesAction, favoritesIcon, favoritesLabel, goPodcastAction, goPodcastIcon,
          infoAction, infoIcon, laterAction, laterIcon, laterLabel, playAction, playIcon,
          playlistPodcastAction, playlistPodcastIcon, titleDialog);
    }
    // This path runs only after a break, with id holding the first missing view's id. Its resource
    // name, such as one ending in id/later_icon, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
