/*
 * Inflates layout_fragment_header_detail_fullscreen, or binds a view already inflated from it, and
 * keeps references to an AppBarLayout root and six children: an ImageView backdrop, a collapsing
 * toolbar, an image container, a plain View named shadow, a title TextView and a toolbar. The
 * artist detail binding binds it as a nested header. Unlike the other header binding, it has no
 * subtitle, card or root alias field, and it casts the root only after all lookups. A missing
 * child ends in a NullPointerException naming its resource id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import it.pixel.R;

public final class LayoutFragmentHeaderDetailFullscreenBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with id backdrop is accepted.
   */
  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Declared as View, so the lookup for shadow places no type requirement on that child.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutFragmentHeaderDetailFullscreenBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView backdrop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout imageLayout, @NonNull View shadow, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.imageLayout = imageLayout;
    this.shadow = shadow;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHeaderDetailFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderDetailFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_header_detail_fullscreen, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderDetailFullscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Checks run as backdrop, collapsing_toolbar, image_layout, shadow, title and toolbar. Only
    // the first absent one is reported, because the first break leaves the block.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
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

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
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

      // The cast to AppBarLayout comes after the six lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new LayoutFragmentHeaderDetailFullscreenBinding((AppBarLayout) rootView, backdrop,
          collapsingToolbar, imageLayout, shadow, title, toolbar);
    }
    // getResourceName converts the id stored by the last assignment before the break into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
