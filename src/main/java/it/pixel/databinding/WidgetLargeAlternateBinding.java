/*
 * Binds the alternate large widget layout: a GridLayout root with an artwork ImageView, an info
 * container, three text lines, and five ImageButtons for previous, play, next, repeat and shuffle.
 * inflate creates the view detached, optionally adds it to a parent, and calls bind. bind resolves
 * the ten children in a fixed order and returns a holder only if every one exists; otherwise it
 * throws a NullPointerException naming the first missing id. Unlike WidgetLargeBinding, this
 * layout also carries a repeat button.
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

public final class WidgetLargeAlternateBinding implements ViewBinding {
  /**
   * The GridLayout root returned by getRoot; it is the same view that was given to bind.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * The artwork view is first in lookup order, so a layout missing it fails at once, whatever the
   * other children are.
   */
  @NonNull
  public final ImageView appWidgetLargeAlternateImage;

  /**
   * Bound as its own field alongside the three text lines, which are looked up separately.
   */
  @NonNull
  public final LinearLayout appWidgetLargeAlternateInfoContainer;

  @NonNull
  public final TextView appWidgetLargeAlternateLineOne;

  /**
   * Declared before the line-two field and also looked up before it, so a layout missing both
   * reports line three.
   */
  @NonNull
  public final TextView appWidgetLargeAlternateLineThree;

  @NonNull
  public final TextView appWidgetLargeAlternateLineTwo;

  @NonNull
  public final ImageButton appWidgetLargeAlternateNext;

  @NonNull
  public final ImageButton appWidgetLargeAlternatePlay;

  @NonNull
  public final ImageButton appWidgetLargeAlternatePrevious;

  /**
   * Present only in this alternate layout; the WidgetLargeBinding holder has no repeat field.
   */
  @NonNull
  public final ImageButton appWidgetLargeAlternateRepeat;

  @NonNull
  public final ImageButton appWidgetLargeAlternateShuffle;

  private WidgetLargeAlternateBinding(@NonNull GridLayout rootView,
      @NonNull ImageView appWidgetLargeAlternateImage,
      @NonNull LinearLayout appWidgetLargeAlternateInfoContainer,
      @NonNull TextView appWidgetLargeAlternateLineOne,
      @NonNull TextView appWidgetLargeAlternateLineThree,
      @NonNull TextView appWidgetLargeAlternateLineTwo,
      @NonNull ImageButton appWidgetLargeAlternateNext,
      @NonNull ImageButton appWidgetLargeAlternatePlay,
      @NonNull ImageButton appWidgetLargeAlternatePrevious,
      @NonNull ImageButton appWidgetLargeAlternateRepeat,
      @NonNull ImageButton appWidgetLargeAlternateShuffle) {
    this.rootView = rootView;
    this.appWidgetLargeAlternateImage = appWidgetLargeAlternateImage;
    this.appWidgetLargeAlternateInfoContainer = appWidgetLargeAlternateInfoContainer;
    this.appWidgetLargeAlternateLineOne = appWidgetLargeAlternateLineOne;
    this.appWidgetLargeAlternateLineThree = appWidgetLargeAlternateLineThree;
    this.appWidgetLargeAlternateLineTwo = appWidgetLargeAlternateLineTwo;
    this.appWidgetLargeAlternateNext = appWidgetLargeAlternateNext;
    this.appWidgetLargeAlternatePlay = appWidgetLargeAlternatePlay;
    this.appWidgetLargeAlternatePrevious = appWidgetLargeAlternatePrevious;
    this.appWidgetLargeAlternateRepeat = appWidgetLargeAlternateRepeat;
    this.appWidgetLargeAlternateShuffle = appWidgetLargeAlternateShuffle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the widget's own GridLayout root is returned for bind to cast. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_large_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeAlternateBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the child that was not
    // found, and the code after the block can name it.
    missingId: {
      id = R.id.app_widget_large_alternate_image;
      ImageView appWidgetLargeAlternateImage = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateImage == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_info_container;
      LinearLayout appWidgetLargeAlternateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateInfoContainer == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_line_one;
      TextView appWidgetLargeAlternateLineOne = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateLineOne == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_line_three;
      TextView appWidgetLargeAlternateLineThree = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateLineThree == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_line_two;
      TextView appWidgetLargeAlternateLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateLineTwo == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_next;
      ImageButton appWidgetLargeAlternateNext = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateNext == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_play;
      ImageButton appWidgetLargeAlternatePlay = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternatePlay == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_previous;
      ImageButton appWidgetLargeAlternatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternatePrevious == null) {
        break missingId;
      }

      // If this layout lacks only the repeat button, the first nine lookups succeed, this one
      // breaks, and the thrown message names the repeat id.
      id = R.id.app_widget_large_alternate_repeat;
      ImageButton appWidgetLargeAlternateRepeat = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateRepeat == null) {
        break missingId;
      }

      id = R.id.app_widget_large_alternate_shuffle;
      ImageButton appWidgetLargeAlternateShuffle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLargeAlternateShuffle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast assumes the root is a
      // GridLayout and throws ClassCastException otherwise.
      return new WidgetLargeAlternateBinding((GridLayout) rootView, appWidgetLargeAlternateImage,
          appWidgetLargeAlternateInfoContainer, appWidgetLargeAlternateLineOne,
          appWidgetLargeAlternateLineThree, appWidgetLargeAlternateLineTwo,
          appWidgetLargeAlternateNext, appWidgetLargeAlternatePlay, appWidgetLargeAlternatePrevious,
          appWidgetLargeAlternateRepeat, appWidgetLargeAlternateShuffle);
    }
    // getResourceName converts the stored numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
