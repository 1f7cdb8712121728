/*
 * Gives typed access to the views of one inflated expanded notification layout: the
 * relative-layout root, collapse and favorite buttons, an image, three text lines and previous,
 * play and next buttons. inflate builds the tree from its layout resource and passes the root to
 * bind, and bind can also wrap a tree that already exists. bind creates the instance only after
 * all nine children are found by id, so every field is set once and non-null. Any absent child
 * ends in a NullPointerException naming its id.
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

public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout notificationBase;

  @NonNull
  public final ImageButton notificationExpandedBaseCollapse;

  @NonNull
  public final ImageButton notificationExpandedBaseFavorite;

  @NonNull
  public final ImageView notificationExpandedBaseImage;

  @NonNull
  public final TextView notificationExpandedBaseLineOne;

  /**
   * Line three sits between line one and line two in the fields, the constructor and the lookups
   * alike, and each is still matched to its view by its own id.
   */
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

  private NotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationBase,
      @NonNull ImageButton notificationExpandedBaseCollapse,
      @NonNull ImageButton notificationExpandedBaseFavorite,
      @NonNull ImageView notificationExpandedBaseImage,
      @NonNull TextView notificationExpandedBaseLineOne,
      @NonNull TextView notificationExpandedBaseLineThree,
      @NonNull TextView notificationExpandedBaseLineTwo,
      @NonNull ImageButton notificationExpandedBaseNext,
      @NonNull ImageButton notificationExpandedBasePlay,
      @NonNull ImageButton notificationExpandedBasePrevious) {
    this.rootView = rootView;
    this.notificationBase = notificationBase;
    this.notificationExpandedBaseCollapse = notificationExpandedBaseCollapse;
    this.notificationExpandedBaseFavorite = notificationExpandedBaseFavorite;
    this.notificationExpandedBaseImage = notificationExpandedBaseImage;
    this.notificationExpandedBaseLineOne = notificationExpandedBaseLineOne;
    this.notificationExpandedBaseLineThree = notificationExpandedBaseLineThree;
    this.notificationExpandedBaseLineTwo = notificationExpandedBaseLineTwo;
    this.notificationExpandedBaseNext = notificationExpandedBaseNext;
    this.notificationExpandedBasePlay = notificationExpandedBasePlay;
    this.notificationExpandedBasePrevious = notificationExpandedBasePrevious;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, the branch below adds the root
    // and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root that is not a RelativeLayout raises
      // ClassCastException before any missing-view check.
      RelativeLayout notificationBase = (RelativeLayout) rootView;

      // Lookups run collapse, favorite, image, line one, line three, line two, next, play,
      // previous, and the first failure breaks out immediately.
      id = R.id.notification_expanded_base_collapse;
      ImageButton notificationExpandedBaseCollapse = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseCollapse == null) {
        break missingId;
      }

      id = R.id.notification_expanded_base_favorite;
      ImageButton notificationExpandedBaseFavorite = ViewBindings.findChildViewById(rootView, id);
      if (notificationExpandedBaseFavorite == null) {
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

      // Checked before line two, so if both line three and line two are missing, the error names
      // notification_expanded_base_line_three.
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

      // Reached only when all nine children are non-null; the root is passed both as rootView and
      // as notificationBase.
      return new NotificationExpandedBinding((RelativeLayout) rootView, notificationBase,
          notificationExpandedBaseCollapse, notificationExpandedBaseFavorite,
          notificationExpandedBaseImage, notificationExpandedBaseLineOne,
          notificationExpandedBaseLineThree, notificationExpandedBaseLineTwo,
          notificationExpandedBaseNext, notificationExpandedBasePlay,
          notificationExpandedBasePrevious);
    }
    // id is the last value assigned before the break, for example
    // R.id.notification_expanded_base_play when every earlier lookup succeeded and play did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
