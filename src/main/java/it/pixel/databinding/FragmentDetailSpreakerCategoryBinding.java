/*
 * Gives typed access to the fragment_detail_spreaker_category layout under a LinearLayout root: an
 * app bar with a toolbar, a status bar view, a RelativeLayout, a RecyclerView and a
 * CircularProgressView. The inflate overloads create the tree and call bind. Bind resolves all six
 * ids in order before constructing, and otherwise throws with the first missing id's name.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;

import it.pixel.R;

public final class FragmentDetailSpreakerCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as plain View, so any widget class with id status_bar satisfies bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppBarLayout tabAppbarLayout;

  /**
   * This is the AndroidX appcompat Toolbar, not the platform class. A platform Toolbar with this
   * id would cause a ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDetailSpreakerCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull CircularProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull View statusBar,
      @NonNull AppBarLayout tabAppbarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tabAppbarLayout = tabAppbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSpreakerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSpreakerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done by hand below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_detail_spreaker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSpreakerCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child is found from the root, so nesting inside main_layout or tab_appbar_layout does
      // not matter. id is set before each lookup so that a null result leaves the missing id in
      // place for the error.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The type comes from the progress view library. A view with this id of another class fails
      // the cast with ClassCastException instead of producing null.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_appbar_layout;
      AppBarLayout tabAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDetailSpreakerCategoryBinding((LinearLayout) rootView, mainLayout,
          progressView, recyclerView, statusBar, tabAppbarLayout, toolbar);
    }
    // For example, if only toolbar is missing, the first five checks pass and id is left as
    // R.id.toolbar. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
