/*
 * Inflates layout_fragment_detail_generic_songs, or binds a view already inflated from it,
 * exposing a CoordinatorLayout root, the header as a nested LayoutFragmentHeaderDetailBinding, a
 * RecyclerView and a plain View under statusBarColor. bind resolves the header first through the
 * nested class's own bind, then the list, then the status bar view. The first view it cannot find
 * is reported in a NullPointerException.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class LayoutFragmentDetailGenericSongsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutFragmentHeaderDetailBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so a view of any class with id status_bar_color is accepted.
   */
  @NonNull
  public final View statusBarColor;

  private LayoutFragmentDetailGenericSongsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutFragmentHeaderDetailBinding appbar, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarColor) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.statusBarColor = statusBarColor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDetailGenericSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDetailGenericSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_detail_generic_songs, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDetailGenericSongsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The lookup order is appbar (with all of its nested checks), recycler_view, then
    // status_bar_color. If several views are missing, only the first in this order is named.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Throws from inside the nested bind if a header child is absent, so the message then names
      // a header id, not one from this layout.
      LayoutFragmentHeaderDetailBinding binding_appbar = LayoutFragmentHeaderDetailBinding.bind(appbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_color;
      View statusBarColor = ViewBindings.findChildViewById(rootView, id);
      if (statusBarColor == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has succeeded.
      return new LayoutFragmentDetailGenericSongsBinding((CoordinatorLayout) rootView, binding_appbar,
          recyclerView, statusBarColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
