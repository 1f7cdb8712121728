/*
 * Gives typed access to the card-list layout, whose root view is a FastScrollRecyclerView. inflate
 * builds the view without attaching it, optionally adds it to parent, then passes it to bind. bind
 * casts the root and returns a holder whose rootView and recyclerView fields are the same object.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import it.pixel.R;

public final class LayoutFragmentListWithCardBinding implements ViewBinding {
  @NonNull
  private final FastScrollRecyclerView rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private LayoutFragmentListWithCardBinding(@NonNull FastScrollRecyclerView rootView,
      @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FastScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentListWithCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentListWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout's top view rather than parent, and
    // bind needs that view to cast.
    View root = inflater.inflate(R.layout.layout_fragment_list_with_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentListWithCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FastScrollRecyclerView fails here with ClassCastException.
    FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) rootView;

    return new LayoutFragmentListWithCardBinding((FastScrollRecyclerView) rootView, recyclerView);
  }
}
