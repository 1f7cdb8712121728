/*
 * Binds the ad slot layout ads_admob_radio_list, a lone FrameLayout, without any child lookups.
 * inflate creates the frame, and bind casts it and stores the same object in both fields. getRoot
 * and adCardView therefore always return one and the same view.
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

public final class AdsAdmobRadioListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to rootView, so anything added to this frame sits directly under the returned root.
   */
  @NonNull
  public final FrameLayout adCardView;

  private AdsAdmobRadioListBinding(@NonNull FrameLayout rootView,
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
  public static AdsAdmobRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAdmobRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the frame; when attachToParent is true, parent must
    // be non-null for the following addView.
    View root = inflater.inflate(R.layout.ads_admob_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAdmobRadioListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a holder of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout adCardView = (FrameLayout) rootView;

    return new AdsAdmobRadioListBinding((FrameLayout) rootView, adCardView);
  }
}
