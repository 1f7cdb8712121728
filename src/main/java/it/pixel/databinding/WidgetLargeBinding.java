/*
 * Binds the large widget layout: a GridLayout root with an artwork ImageView, an info container,
 * three text lines and four ImageButtons for previous, play, next and shuffle. Both inflate
 * overloads create the view detached, optionally add it to parent and pass it to bind. bind
 * resolves the nine children in a fixed order and either returns a holder with every field
 * non-null or throws naming the first missing id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class WidgetLargeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as GridLayout so getRoot needs no cast.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * The artwork view is searched first, so it is the one reported when a layout lacks several
   * children including it.
   */
  @NonNull
  public final ImageView appWidgetLargeImage;

  @NonNull
  public final LinearLayout appWidgetLargeInfoContainer;

  @NonNull
  public final TextView appWidgetLargeLineOne;

  @NonNull
  public final TextView appWidgetLargeLineThree;

  @NonNull
  public final TextView appWidgetLargeLineTwo;

  @NonNull
  public final ImageButton appWidgetLargeNext;

  @NonNull
  public final ImageButton appWidgetLargePlay;

  @NonNull
  public final ImageButton appWidgetLargePrevious;

  /**
   * Last of the nine lookups; unlike the alternate widget holder, there is no repeat button field
   * here.
   */
  @NonNull
  public final ImageButton appWidgetLargeShuffle;

  private WidgetLargeBinding(@NonNull GridLayout rootView,
      @NonNull ImageView appWidgetLargeImage,
      @NonNull LinearLayout appWidgetLargeInfoContainer, @NonNull TextView appWidgetLargeLineOne,
      @NonNull TextView appWidgetLargeLineThree, @NonNull TextView appWidgetLargeLineTwo,
      @NonNull ImageButton appWidgetLargeNext, @NonNull ImageButton appWidgetLargePlay,
      @NonNull ImageButton appWidgetLargePrevious, @NonNull ImageButton appWidgetLargeShuffle) {
    this.rootView = rootView;
    this.appWidgetLargeImage = appWidgetLargeImage;
    this.appWidgetLargeInfoContainer = appWidgetLargeInfoContainer;
    this.appWidgetLargeLineOne = appWidgetLargeLineOne;
    this.appWidgetLargeLineThree = appWidgetLargeLineThree;
    this.appWidgetLargeLineTwo = appWidgetLargeLineTwo;
    this.appWidgetLargeNext = appWidgetLargeNext;
    this.appWidgetLargePlay = appWidgetLargePlay;
    this.appWidgetLargePrevious = appWidgetLargePrevious;
    this.appWidgetLargeShuffle = appWidgetLargeShuffle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the widget's GridLayout root rather than
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id on the child that failed. A layout missing
    // both next and play reports next, since next is searched first.
    missingId: {
      id = R.id.app_widget_large_image;
      ImageView appWidgetLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeImage == null) {
        break missingId;
      }

      id = R.id.app_widget_large_info_container;
      LinearLayout appWidgetLargeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeInfoContainer == null) {
        break missingId;
      }

      id = R.id.app_widget_large_line_one;
      TextView appWidgetLargeLineOne = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeLineOne == null) {
        break missingId;
      }

      // Line three is searched before line two, matching field order, so this order decides which
      // of them is reported when both are absent.
      id = R.id.app_widget_large_line_three;
      TextView appWidgetLargeLineThree = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeLineThree == null) {
        break missingId;
      }

      id = R.id.app_widget_large_line_two;
      TextView appWidgetLargeLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeLineTwo == null) {
        break missingId;
      }

      id = R.id.app_widget_large_next;
      ImageButton appWidgetLargeNext = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeNext == null) {
        break missingId;
      }

      id = R.id.app_widget_large_play;
      ImageButton appWidgetLargePlay = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargePlay == null) {
        break missingId;
      }

      id = R.id.app_widget_large_previous;
      ImageButton appWidgetLargePrevious = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargePrevious == null) {
        break missingId;
      }

      id = R.id.app_widget_large_shuffle;
      ImageButton appWidgetLargeShuffle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeShuffle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a root that is not a GridLayout
      // throws ClassCastException here.
      return new WidgetLargeBinding((GridLayout) rootView, appWidgetLargeImage,
          appWidgetLargeInfoContainer, appWidgetLargeLineOne, appWidgetLargeLineThree,
          appWidgetLargeLineTwo, appWidgetLargeNext, appWidgetLargePlay, appWidgetLargePrevious,
          appWidgetLargeShuffle);
    }
    // Maps the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
