/*
 * Binds adapter_fragment_recommended, a CardView root with a header LinearLayout, a label, a
 * RecyclerView, a header image and a "more" icon. inflate builds the tree and calls bind, which
 * must find all five children before the private constructor runs; the constructor only copies
 * them into final public fields. Any absent child makes bind throw a NullPointerException naming
 * it, so callers never see a partly filled binding.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterFragmentRecommendedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardListRadioHeader;

  @NonNull
  public final TextView cardListRadioLabel;

  @NonNull
  public final RecyclerView cardListRadioRecyclerView;

  /**
   * Required like every other child: bind throws if no view with id header_img is present.
   */
  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final ImageView iconMore;

  private AdapterFragmentRecommendedBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardListRadioHeader, @NonNull TextView cardListRadioLabel,
      @NonNull RecyclerView cardListRadioRecyclerView, @NonNull ImageView headerImg,
      @NonNull ImageView iconMore) {
    this.rootView = rootView;
    this.cardListRadioHeader = cardListRadioHeader;
    this.cardListRadioLabel = cardListRadioLabel;
    this.cardListRadioRecyclerView = cardListRadioRecyclerView;
    this.headerImg = headerImg;
    this.iconMore = iconMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the CardView; when attachToParent is true, a null parent
    // throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.adapter_fragment_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentRecommendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups go header, label, recycler view, header_img, icon_more. If only icon_more is
      // absent, the four views already found are dropped, id holds icon_more, and the exception
      // names icon_more.
      id = R.id.card_list_radio_header;
      LinearLayout cardListRadioHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardListRadioHeader == null) {
        break missingId;
      }

      id = R.id.card_list_radio_label;
      TextView cardListRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardListRadioLabel == null) {
        break missingId;
      }

      id = R.id.card_list_radio_recycler_view;
      RecyclerView cardListRadioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRadioRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five lookups; a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new AdapterFragmentRecommendedBinding((CardView) rootView, cardListRadioHeader,
          cardListRadioLabel, cardListRadioRecyclerView, headerImg, iconMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout lacking a
    // child fails at runtime on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
