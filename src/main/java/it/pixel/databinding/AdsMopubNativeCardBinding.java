/*
 * Binds the ads_mopub_native_card layout, a CardView root, to five children: a call-to-action
 * button, a main image, a privacy icon image, body text and a title. Unlike the big card variant,
 * it holds no icon image. inflate produces the root, and bind checks each child in turn. bind
 * either returns an instance with every field non-null or throws an exception that names the first
 * id it could not find.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdsMopubNativeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
   * Private, so construction always follows bind's null checks.
   */
  private AdsMopubNativeCardBinding(@NonNull CardView rootView, @NonNull Button nativeCta,
      @NonNull ImageView nativeMainImage,
      @NonNull ImageView nativePrivacyInformationIconImage, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeCta = nativeCta;
    this.nativeMainImage = nativeMainImage;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsMopubNativeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsMopubNativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView step, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ads_mopub_native_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsMopubNativeCardBinding bind(@NonNull View rootView) {
            int id;
            // A failed lookup breaks out of this block with id still holding the id just searched
            // for. If native_cta and native_main_image are found but
            // native_privacy_information_icon_image is not, the error names the privacy icon id.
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

                // The root must be a CardView, or this cast throws ClassCastException after the
                // five lookups.
                return new AdsMopubNativeCardBinding((CardView) rootView, nativeCta, nativeMainImage,
                        nativePrivacyInformationIconImage, nativeText, nativeTitle);
            }
            // Turns the unresolved numeric id into its resource name so the thrown message
            // identifies the view.
            String missingId1 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
