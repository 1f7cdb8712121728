/*
 * Inflates layout_fragment_detail_artist, or binds a view already inflated from it, exposing a
 * CoordinatorLayout root, a RecyclerView and a nested LayoutFragmentHeaderDetailFullscreenBinding
 * under appbar. bind first finds appbar and delegates the checks on its inner views to the nested
 * bind, then looks up recycler_view. A missing view at either level ends in a NullPointerException
 * naming its resource id.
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

public final class LayoutFragmentDetailArtistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the fullscreen header binding, so the exposed header views are those listed in that
   * class, such as shadow and backdrop.
   */
  @NonNull
  public final LayoutFragmentHeaderDetailFullscreenBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutFragmentDetailArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutFragmentHeaderDetailFullscreenBinding appbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDetailArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDetailArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_detail_artist, parent, false);
    // A true attachToParent requires a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDetailArtistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind checks backdrop, collapsing_toolbar, image_layout, shadow, title and
      // toolbar inside appbar, and then casts appbar to AppBarLayout. Any failure throws from
      // there, before recycler_view is looked up.
      LayoutFragmentHeaderDetailFullscreenBinding binding_appbar = LayoutFragmentHeaderDetailFullscreenBinding.bind(appbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutFragmentDetailArtistBinding((CoordinatorLayout) rootView, binding_appbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
