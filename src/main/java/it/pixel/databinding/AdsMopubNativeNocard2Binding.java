/*
 * Binds the ads_mopub_native_nocard2 layout, whose root is a RelativeLayout, to a call-to-action
 * button, two images and two texts. It also exposes the root a second time as
 * musicPlayerAdsLayout. inflate creates the root and hands it to bind. bind casts the root first,
 * then looks up the five children in order, throwing an exception that names the first missing id.
 * Because musicPlayerAdsLayout is the root itself, getRoot and that field return the same object.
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

public final class AdsMopubNativeNocard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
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

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private AdsMopubNativeNocard2Binding(@NonNull RelativeLayout rootView,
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
  public static AdsMopubNativeNocard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsMopubNativeNocard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attaching happens only through the
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.ads_mopub_native_nocard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsMopubNativeNocard2Binding bind(@NonNull View rootView) {
            // This cast runs before any lookup. A root of another type therefore fails with
            // ClassCastException at once, without reaching the missing-view error. No id lookup is
            // made for this view. findChildViewById searches only the root's children and their
            // descendants, so it would not match the root.
            int id;
            // The root view itself is the ads layout
            RelativeLayout musicPlayerAdsLayout = (RelativeLayout) rootView;
            // Any null result breaks out with id set to the id just searched for. So if only
            // native_title is absent, the message names native_title.
            missingId:
            {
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

                // Casts the same root a second time. This cannot fail here, because the earlier
                // cast already succeeded.
                return new AdsMopubNativeNocard2Binding((RelativeLayout) rootView, musicPlayerAdsLayout,
                        nativeCta, nativeMainImage, nativePrivacyInformationIconImage, nativeText,
                        nativeTitle);
            }
            // Reached only through a break, and turns the failing id into its resource name for
            // the message.
            String missingId1 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
