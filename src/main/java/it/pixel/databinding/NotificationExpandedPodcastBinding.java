/*
 * Gives typed access to the views of one inflated expanded podcast notification layout: the
 * relative-layout root, collapse, forward and reply buttons, an image, three text lines and
 * previous, play and next buttons. inflate builds the tree from its layout resource and passes the
 * root to bind, which can also wrap an existing tree. bind looks up all ten children by id and
 * constructs the instance only when each is present, so every field is set once and non-null.
 * Otherwise a NullPointerException names the first missing id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class NotificationExpandedPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, reached under a second name.
   */
  @NonNull
  public final RelativeLayout notificationBase;

  @NonNull
  public final ImageButton notificationExpandedBaseCollapse;

  /**
   * Unlike NotificationExpandedBinding, this holds forward and reply buttons and no favorite
   * button, while the views both share are looked up by the same id names.
   */
  @NonNull
  public final ImageButton notificationExpandedBaseForward;

  @NonNull
  public final ImageView notificationExpandedBaseImage;

  @NonNull
  public final TextView notificationExpandedBaseLineOne;

  @NonNull
  public final TextView notificationExpandedBaseLineThree;

  @NonNull
  public final TextView notificationExpandedBaseLineTwo;

  @NonNull
  public final ImageButton notificationExpandedBaseNext;

  @NonNull
  public final ImageButton notificationExpandedBasePlay;

  @NonNull
  public final ImageButton notificationExpandedBasePrevious;

  @NonNull
  public final ImageButton notificationExpandedBaseReply;

  private NotificationExpandedPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationBase,
      @NonNull ImageButton notificationExpandedBaseCollapse,
      @NonNull ImageButton notificationExpandedBaseForward,
      @NonNull ImageView notificationExpandedBaseImage,
      @NonNull TextView notificationExpandedBaseLineOne,
      @NonNull TextView notificationExpandedBaseLineThree,
      @NonNull TextView notificationExpandedBaseLineTwo,
      @NonNull ImageButton notificationExpandedBaseNext,
      @NonNull ImageButton notificationExpandedBasePlay,
      @NonNull ImageButton notificationExpandedBasePrevious,
      @NonNull ImageButton notificationExpandedBaseReply) {
    this.rootView = rootView;
    this.notificationBase = notificationBase;
    this.notificationExpandedBaseCollapse = notificationExpandedBaseCollapse;
    this.notificationExpandedBaseForward = notificationExpandedBaseForward;
    this.notificationExpandedBaseImage = notificationExpandedBaseImage;
    this.notificationExpandedBaseLineOne = notificationExpandedBaseLineOne;
    this.notificationExpandedBaseLineThree = notificationExpandedBaseLineThree;
    this.notificationExpandedBaseLineTwo = notificationExpandedBaseLineTwo;
    this.notificationExpandedBaseNext = notificationExpandedBaseNext;
    this.notificationExpandedBasePlay = notificationExpandedBasePlay;
    this.notificationExpandedBasePrevious = notificationExpandedBasePrevious;
    this.notificationExpandedBaseReply = notificationExpandedBaseReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment happens below and, when requested, needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.notification_expanded_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedPodcastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast first, so a root that is not a RelativeLayout throws ClassCastException before any
      // child is searched.
      RelativeLayout notificationBase = (RelativeLayout) rootView;

      // The ten lookups run in the order collapse, forward, image, line one, line three, line two,
      // next, play, previous, reply; the first null breaks out and the later ones are skipped.
      id = R.id.notification_expanded_base_collapse;
      ImageButton notificationExpandedBaseCollapse = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseCollapse == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_forward;
      ImageButton notificationExpandedBaseForward = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseForward == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_image;
      ImageView notificationExpandedBaseImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseImage == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_line_one;
      TextView notificationExpandedBaseLineOne = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseLineOne == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_line_three;
      TextView notificationExpandedBaseLineThree = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseLineThree == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_line_two;
      TextView notificationExpandedBaseLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseLineTwo == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_next;
      ImageButton notificationExpandedBaseNext = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseNext == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_play;
      ImageButton notificationExpandedBasePlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBasePlay == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_previous;
      ImageButton notificationExpandedBasePrevious = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBasePrevious == null) {
        break missingId;
      }

      // Reply is checked last, so it is named only when all nine earlier children are present.
      id = R.id.notification_expanded_base_reply;
      ImageButton notificationExpandedBaseReply = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseReply == null) {
        break missingId;
      }

      // All ten children were found; the root goes in twice, as rootView and as notificationBase.
      return new NotificationExpandedPodcastBinding((RelativeLayout) rootView, notificationBase,
          notificationExpandedBaseCollapse, notificationExpandedBaseForward,
          notificationExpandedBaseImage, notificationExpandedBaseLineOne,
          notificationExpandedBaseLineThree, notificationExpandedBaseLineTwo,
          notificationExpandedBaseNext, notificationExpandedBasePlay,
          notificationExpandedBasePrevious, notificationExpandedBaseReply);
    }
    // Example: with the collapse button present but forward absent, id is
    // R.id.notification_expanded_base_forward, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
