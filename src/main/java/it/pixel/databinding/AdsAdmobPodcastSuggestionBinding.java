/*
 * Binds the ad card layout ads_admob_podcast_suggestion, whose whole content is one CardView, with
 * no lookups by id. inflate creates the card and passes it to bind. bind casts it once and stores
 * it in both rootView and adCardView, so the two fields always refer to the same card.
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

public final class AdsAdmobPodcastSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card, so adding views here adds them directly under getRoot.
   */
  @NonNull
  public final CardView adCardView;

  private AdsAdmobPodcastSuggestionBinding(@NonNull CardView rootView,
      @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsAdmobPodcastSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAdmobPodcastSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the return value is the card; a true attachToParent needs a
    // non-null parent for that addView call.
    View root = inflater.inflate(R.layout.ads_admob_podcast_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAdmobPodcastSuggestionBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this explicit check is the only thing that rejects a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a CardView.
    CardView adCardView = (CardView) rootView;

    return new AdsAdmobPodcastSuggestionBinding((CardView) rootView, adCardView);
  }
}
