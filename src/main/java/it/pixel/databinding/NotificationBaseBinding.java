/*
 * Gives typed access to the views of one inflated notification layout: the linear-layout root, a
 * collapse button, an image, two text lines and previous, play and next buttons. inflate builds
 * the tree from the notification_base resource and hands the root to bind, or callers bind an
 * existing tree. bind fills the fields only after all seven children are found, so every field is
 * set once and non-null. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class NotificationBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout notificationBase;

  @NonNull
  public final ImageButton notificationBaseCollapse;

  @NonNull
  public final ImageView notificationBaseImage;

  @NonNull
  public final TextView notificationBaseLineOne;

  @NonNull
  public final TextView notificationBaseLineTwo;

  @NonNull
  public final ImageButton notificationBaseNext;

  @NonNull
  public final ImageButton notificationBasePlay;

  @NonNull
  public final ImageButton notificationBasePrevious;

  private NotificationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationBase, @NonNull ImageButton notificationBaseCollapse,
      @NonNull ImageView notificationBaseImage, @NonNull TextView notificationBaseLineOne,
      @NonNull TextView notificationBaseLineTwo, @NonNull ImageButton notificationBaseNext,
      @NonNull ImageButton notificationBasePlay, @NonNull ImageButton notificationBasePrevious) {
    this.rootView = rootView;
    this.notificationBase = notificationBase;
    this.notificationBaseCollapse = notificationBaseCollapse;
    this.notificationBaseImage = notificationBaseImage;
    this.notificationBaseLineOne = notificationBaseLineOne;
    this.notificationBaseLineTwo = notificationBaseLineTwo;
    this.notificationBaseNext = notificationBaseNext;
    this.notificationBasePlay = notificationBasePlay;
    this.notificationBasePrevious = notificationBasePrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below does the attaching
    // and requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.notification_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-view error.
      LinearLayout notificationBase = (LinearLayout) rootView;

      // The seven lookups run in a fixed order from collapse to previous, and each failure breaks
      // out at once, so only the first missing id is kept.
      id = R.id.notification_base_collapse;
      ImageButton notificationBaseCollapse = ViewBindings.findChildViewById(rootView, id);
      if (notificationBaseCollapse == null) {
        break missingId;
      }

      id = R.id.notification_base_image;
      ImageView notificationBaseImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationBaseImage == null) {
        break missingId;
      }

      id = R.id.notification_base_line_one;
      TextView notificationBaseLineOne = ViewBindings.findChildViewById(rootView, id);
      if (notificationBaseLineOne == null) {
        break missingId;
      }

      id = R.id.notification_base_line_two;
      TextView notificationBaseLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (notificationBaseLineTwo == null) {
        break missingId;
      }

      id = R.id.notification_base_next;
      ImageButton notificationBaseNext = ViewBindings.findChildViewById(rootView, id);
      if (notificationBaseNext == null) {
        break missingId;
      }

      id = R.id.notification_base_play;
      ImageButton notificationBasePlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationBasePlay == null) {
        break missingId;
      }

      id = R.id.notification_base_previous;
      ImageButton notificationBasePrevious = ViewBindings.findChildViewById(rootView, id);
      if (notificationBasePrevious == null) {
        break missingId;
      }

      // All seven children were found; the root is passed in twice, as rootView and as
      // notificationBase.
      return new NotificationBaseBinding((LinearLayout) rootView, notificationBase,
          notificationBaseCollapse, notificationBaseImage, notificationBaseLineOne,
          notificationBaseLineTwo, notificationBaseNext, notificationBasePlay,
          notificationBasePrevious);
    }
    // Example: if collapse, image and both lines are found but notification_base_next is absent,
    // the message names notification_base_next, and play and previous are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
