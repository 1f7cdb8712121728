/*
 * Inflates layout_fragment_detail_radio, or binds a view already inflated from it, and keeps
 * references to a ConstraintLayout root and five of its children: a progress indicator, a
 * RecyclerView, a status bar view, a TextView and a toolbar. Both inflate overloads delegate to
 * bind. bind looks the children up in a fixed order and builds the object only when all five are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.pixel.R;

public final class LayoutFragmentDetailRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircularProgressIndicator; the generic lookup result is cast on assignment, so a view
   * of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textRadioNoResults;

  /**
   * Found by the same toolbar id that the header bindings use, but searched only under this
   * layout's root.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutFragmentDetailRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressView, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView, @NonNull TextView textRadioNoResults,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.textRadioNoResults = textRadioNoResults;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDetailRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDetailRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_detail_radio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDetailRadioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookups run as progress_view, recycler_view, status_bar_view, text_radio_no_results and
    // toolbar. For example, if both the list and the text view are absent, the message names
    // recycler_view.
    missingId: {
      id = R.id.progress_view;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.text_radio_no_results;
      TextView textRadioNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textRadioNoResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups, so a root of another type that has every child
      // fails with ClassCastException rather than the missing-view error.
      return new LayoutFragmentDetailRadioBinding((ConstraintLayout) rootView, progressView,
          recyclerView, statusBarView, textRadioNoResults, toolbar);
    }
    // getResourceName turns the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
