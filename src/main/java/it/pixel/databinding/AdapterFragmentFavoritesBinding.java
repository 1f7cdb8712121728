/*
 * Binds adapter_fragment_favorites, a CardView root holding a header LinearLayout, a label, a
 * RecyclerView and a "more" icon. Control runs from either inflate overload into bind, which
 * checks the four ids in a fixed order and only then calls the private constructor. The first id
 * that finds no view ends the checks and turns into a NullPointerException naming that id, so a
 * binding never holds a null child.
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

public final class AdapterFragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardListRadioHeader;

  @NonNull
  public final TextView cardListRadioLabel;

  @NonNull
  public final RecyclerView cardListRadioRecyclerView;

  @NonNull
  public final ImageView iconMore;

  private AdapterFragmentFavoritesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardListRadioHeader, @NonNull TextView cardListRadioLabel,
      @NonNull RecyclerView cardListRadioRecyclerView, @NonNull ImageView iconMore) {
    this.rootView = rootView;
    this.cardListRadioHeader = cardListRadioHeader;
    this.cardListRadioLabel = cardListRadioLabel;
    this.cardListRadioRecyclerView = cardListRadioRecyclerView;
    this.iconMore = iconMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the CardView itself and not parent;
    // the addView that follows does the attaching when it is requested.
    View root = inflater.inflate(R.layout.adapter_fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Order is header, label, recycler view, icon, and each must be non-null before the next is
      // searched. With header and label present but card_list_radio_recycler_view absent, id keeps
      // that value, the block is left, and the message ends with the full resource name for
      // card_list_radio_recycler_view.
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
      // The RecyclerView is stored as found; bind sets no adapter or layout manager on it.
      RecyclerView cardListRadioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRadioRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      return new AdapterFragmentFavoritesBinding((CardView) rootView, cardListRadioHeader,
          cardListRadioLabel, cardListRadioRecyclerView, iconMore);
    }
    // getResourceName needs a real resource id; id here is always one of the R.id values assigned
    // inside the block just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
