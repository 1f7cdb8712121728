/*
 * Gives typed access to the fragment_radio_favorite layout, whose root is a SwipeRefreshLayout.
 * inflate creates the tree and calls bind, which finds the error label, recycler view and retry
 * button by id. bind throws a NullPointerException naming the first one missing, and otherwise
 * builds the binding with the root used twice, as rootView and as swiperefresh.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class FragmentRadioFavoriteBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * swiperefresh is the same object as the root returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentRadioFavoriteBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorLabel, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton retryButton, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.errorLabel = errorLabel;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radio_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order error_label, recycler_view, retry_button; if two are missing, only
      // the earlier one is named.
      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after the three lookups succeed. A wrong
      // root class therefore throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new FragmentRadioFavoriteBinding((SwipeRefreshLayout) rootView, errorLabel,
          recyclerView, retryButton, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
