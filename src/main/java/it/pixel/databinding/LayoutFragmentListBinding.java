/*
 * Gives typed access to the list layout, whose root view is itself a FastScrollRecyclerView. Both
 * inflate overloads end in bind. bind casts the root once and stores that same object as both
 * rootView and recyclerView, so getRoot and recyclerView always return one view.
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

public final class LayoutFragmentListBinding implements ViewBinding {
  @NonNull
  private final FastScrollRecyclerView rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private LayoutFragmentListBinding(@NonNull FastScrollRecyclerView rootView,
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
  public static LayoutFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps root equal to the layout's
    // own top view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) rootView;

    return new LayoutFragmentListBinding((FastScrollRecyclerView) rootView, recyclerView);
  }
}
