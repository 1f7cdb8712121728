/*
 * Binds the main menu sheet layout: a LinearLayout root with four rows, equalizer, queue, remove
 * ads and settings, each a LinearLayout paired with an AppCompatImageView icon. inflate creates
 * the view detached, optionally adds it to a parent, and delegates to bind. bind looks up all
 * eight children in a fixed order and throws on the first one that is absent, so a holder is only
 * ever built with every field non-null.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class SheetMainMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast at call sites; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView equalizerIcon;

  @NonNull
  public final LinearLayout equalizerLayout;

  @NonNull
  public final AppCompatImageView queueIcon;

  @NonNull
  public final LinearLayout queueLayout;

  @NonNull
  public final AppCompatImageView removeAdsIcon;

  @NonNull
  public final LinearLayout removeAdsLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final LinearLayout settingsLayout;

  private SheetMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView equalizerIcon, @NonNull LinearLayout equalizerLayout,
      @NonNull AppCompatImageView queueIcon, @NonNull LinearLayout queueLayout,
      @NonNull AppCompatImageView removeAdsIcon, @NonNull LinearLayout removeAdsLayout,
      @NonNull AppCompatImageView settingsIcon, @NonNull LinearLayout settingsLayout) {
    this.rootView = rootView;
    this.equalizerIcon = equalizerIcon;
    this.equalizerLayout = equalizerLayout;
    this.queueIcon = queueIcon;
    this.queueLayout = queueLayout;
    this.removeAdsIcon = removeAdsIcon;
    this.removeAdsLayout = removeAdsLayout;
    this.settingsIcon = settingsIcon;
    this.settingsLayout = settingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the sheet's own root. When attachToParent is true,
    // parent must be non-null because it is used directly below.
    View root = inflater.inflate(R.layout.sheet_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id on the view that failed.
    // For example, if queue_icon is absent, the two equalizer lookups pass, the third breaks, and
    // the message names queue_icon.
    missingId: {
      id = R.id.equalizer_icon;
      AppCompatImageView equalizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (equalizerIcon == null) {
        break missingId;
      }

      id = R.id.equalizer_layout;
      LinearLayout equalizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.queue_icon;
      AppCompatImageView queueIcon = ViewBindings.findChildViewById(rootView, id);
      if (queueIcon == null) {
        break missingId;
      }

      id = R.id.queue_layout;
      LinearLayout queueLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads_icon;
      AppCompatImageView removeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsIcon == null) {
        break missingId;
      }

      id = R.id.remove_ads_layout;
      LinearLayout removeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsLayout == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new SheetMainMenuBinding((LinearLayout) rootView, equalizerIcon, equalizerLayout,
          queueIcon, queueLayout, removeAdsIcon, removeAdsLayout, settingsIcon, settingsLayout);
    }
    // Turns the failing numeric id into its resource name, so the exception names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
