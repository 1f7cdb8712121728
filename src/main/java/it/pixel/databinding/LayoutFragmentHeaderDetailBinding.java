/*
 * Inflates layout_fragment_header_detail, or binds a view already inflated from it, whose root is
 * an AppBarLayout. It keeps references to the root and seven children: a MultiImageView backdrop,
 * a card, a collapsing toolbar, an image container, two TextViews and a toolbar. Besides its own
 * inflate path, it is bound as a nested binding by the album and generic-songs bindings, which
 * pass in their appbar child. Lookups run in a fixed order, and the first absent view produces a
 * NullPointerException naming its id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import it.pixel.R;
import it.pixel.utils.library.MultiImageView;

public final class LayoutFragmentHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The lookup result is cast on assignment, so a view with id backdrop that is not a
   * MultiImageView fails with ClassCastException.
   */
  @NonNull
  public final MultiImageView backdrop;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutFragmentHeaderDetailBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MultiImageView backdrop,
      @NonNull MaterialCardView card, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backdrop = backdrop;
    this.card = card;
    this.collapsingToolbar = collapsingToolbar;
    this.imageLayout = imageLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_header_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Every break follows an assignment to id, which lets Java accept reading id after the block.
    // The value read is the id of the first view that was not found.
    missingId: {
      // This cast runs before any lookup and before id is set, so a root that is not an
      // AppBarLayout throws ClassCastException, never the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.backdrop;
      MultiImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and gives the same object as appBarLayout.
      return new LayoutFragmentHeaderDetailBinding((AppBarLayout) rootView, appBarLayout, backdrop,
          card, collapsingToolbar, imageLayout, subtitle, title, toolbar);
    }
    // The int id becomes a package:type/entry name, so a missing title yields a message ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
