/*
 * Binds the native ad layout ads_appodeal_native_player2, a RelativeLayout, to its call-to-action
 * button, main image, privacy icon, body text and title. inflate builds the tree and passes the
 * root to bind. bind takes the root itself as musicPlayerAdsLayout, then finds the five children
 * by id in a fixed order. The holder is built only when all five are present, so every field is
 * non-null and points into the tree that getRoot returns.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdsAppodealNativePlayer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by a cast instead of a lookup by id.
   */
  @NonNull
  public final RelativeLayout musicPlayerAdsLayout;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final ImageView nativePrivacyInformationIconImage;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  private AdsAppodealNativePlayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout musicPlayerAdsLayout, @NonNull Button nativeCta,
      @NonNull ImageView nativeMainImage, @NonNull ImageView nativePrivacyInformationIconImage,
      @NonNull TextView nativeText, @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.musicPlayerAdsLayout = musicPlayerAdsLayout;
    this.nativeCta = nativeCta;
    this.nativeMainImage = nativeMainImage;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsAppodealNativePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAppodealNativePlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_appodeal_native_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAppodealNativePlayer2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Runs before id is first assigned, which is allowed because no break comes before that
      // assignment; a root that is not a RelativeLayout throws ClassCastException here instead of
      // the missing-view message.
      RelativeLayout musicPlayerAdsLayout = (RelativeLayout) rootView;

      id = R.id.native_cta;
      Button nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      // The privacy icon is required like the other children, so a layout without it cannot be
      // bound at all.
      id = R.id.native_privacy_information_icon_image;
      ImageView nativePrivacyInformationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacyInformationIconImage == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; musicPlayerAdsLayout and the first argument
      // are the same view.
      return new AdsAppodealNativePlayer2Binding((RelativeLayout) rootView, musicPlayerAdsLayout,
          nativeCta, nativeMainImage, nativePrivacyInformationIconImage, nativeText, nativeTitle);
    }
    // Example: if native_cta and native_main_image are found but
    // native_privacy_information_icon_image is not, id keeps that id and the message ends with
    // id/native_privacy_information_icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
