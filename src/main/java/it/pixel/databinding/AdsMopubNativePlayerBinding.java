/*
 * Binds the ads_mopub_native_player layout, whose root is a LinearLayout, to its call-to-action
 * button, main image, privacy icon image, body text and title. Its fields match the player2
 * variant, but it inflates a different layout resource. bind is the single place where children
 * are resolved. It either returns an instance with all five views set or throws an exception
 * naming the first id it could not find.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdsMopubNativePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, so each argument has already been null-checked.
   */
  private AdsMopubNativePlayerBinding(@NonNull LinearLayout rootView, @NonNull Button nativeCta,
      @NonNull ImageView nativeMainImage, @NonNull ImageView nativePrivacyInformationIconImage,
      @NonNull TextView nativeText, @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeCta = nativeCta;
    this.nativeMainImage = nativeMainImage;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsMopubNativePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsMopubNativePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent contributes only layout params.
    // attachToParent then triggers a manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_mopub_native_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsMopubNativePlayerBinding bind(@NonNull View rootView) {
            int id;
            // A null lookup breaks to the error code with id still holding that lookup's id. For
            // example, if native_main_image is absent, native_cta is still found first and the
            // message names native_main_image.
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

                // Throws ClassCastException if the root is not a LinearLayout, and only after all
                // five children are found.
                return new AdsMopubNativePlayerBinding((LinearLayout) rootView, nativeCta, nativeMainImage,
                        nativePrivacyInformationIconImage, nativeText, nativeTitle);
            }
            // Reached only through a break, and builds the message from the missing id's resource
            // name.
            String missingId1 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
