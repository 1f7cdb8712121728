/*
 * Binds the ad slot layout ads_admob_podcast_list, a single FrameLayout, by casting its root and
 * storing it twice. inflate creates the view and hands it to bind. bind performs no id lookups, so
 * getRoot and adCardView always give the same FrameLayout.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pixel.R;

public final class AdsAdmobPodcastListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root frame itself, so content placed here fills the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout adCardView;

  private AdsAdmobPodcastListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsAdmobPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAdmobPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the frame; a later addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_admob_podcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAdmobPodcastListBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check is what stops a null root from producing an
    // empty holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than FrameLayout fails here with ClassCastException.
    FrameLayout adCardView = (FrameLayout) rootView;

    return new AdsAdmobPodcastListBinding((FrameLayout) rootView, adCardView);
  }
}
