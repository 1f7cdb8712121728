/*
 * Binds the ad container layout ads_admob_podcast_explore, a single CardView, with no child
 * lookups. bind casts the root once and stores it in both rootView and adCardView. As a result,
 * getRoot and adCardView always return the same object.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.pixel.R;

public final class AdsAdmobPodcastExploreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so views added to it become children of the root card.
   */
  @NonNull
  public final CardView adCardView;

  private AdsAdmobPodcastExploreBinding(@NonNull CardView rootView, @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsAdmobPodcastExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAdmobPodcastExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is attached by addView
    // after inflation.
    View root = inflater.inflate(R.layout.ads_admob_podcast_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAdmobPodcastExploreBinding bind(@NonNull View rootView) {
    // Needed because casting null to CardView would succeed quietly; without this check a null
    // root would produce a holder full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView adCardView = (CardView) rootView;

    return new AdsAdmobPodcastExploreBinding((CardView) rootView, adCardView);
  }
}
