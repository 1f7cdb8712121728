/*
 * Binds the ads_mopub_native_card2 layout, whose root is a CardView, to six typed child views. One
 * of them is the music_player_ads_layout RelativeLayout nested inside the card, and the others are
 * the call-to-action button, two images and two texts. Whichever entry point a caller uses, bind
 * does the work. It looks up every child, throws naming the first id it cannot find, and otherwise
 * builds an instance whose fields are all non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdsMopubNativeCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id under the card root, so it is a separate view from rootView.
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
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private AdsMopubNativeCard2Binding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsMopubNativeCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsMopubNativeCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the layout params,
    // and addView below does the attaching, which fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ads_mopub_native_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsMopubNativeCard2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the view that was missing. music_player_ads_layout is checked first, so it is reported
    // ahead of the native views when several are absent.
    missingId: {
      id = R.id.music_player_ads_layout;
      RelativeLayout musicPlayerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerAdsLayout == null) {
        break missingId;
      }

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

      // A root that is not a CardView fails here with ClassCastException, not with the
      // missing-view error.
      return new AdsMopubNativeCard2Binding((CardView) rootView, musicPlayerAdsLayout, nativeCta,
          nativeMainImage, nativePrivacyInformationIconImage, nativeText, nativeTitle);
    }
    // Reached only through a break, so id always holds a child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
