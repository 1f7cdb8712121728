/*
 * Gives typed access to the library screen's views: a status bar spacer, an app bar holding a
 * toolbar and tab strip, and a ViewPager, all under a LinearLayout root. inflate builds the layout
 * and calls bind, which casts the root and then looks up the five children by ID, constructing the
 * object only when all are found. The root is stored both as the private root and as the public
 * mainLayout field.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import it.pixel.R;

public final class FragmentMainLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so mainLayout and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppBarLayout tabAppbarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar tabToolbar;

  @NonNull
  public final ViewPager tabViewPager;

  private FragmentMainLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull View statusBarView,
      @NonNull AppBarLayout tabAppbarLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar tabToolbar, @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.statusBarView = statusBarView;
    this.tabAppbarLayout = tabAppbarLayout;
    this.tabLayout = tabLayout;
    this.tabToolbar = tabToolbar;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; the root is attached by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first in the block, so a root of another type throws ClassCastException
      // before any child ID is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.status_bar_view;
      // Typed as a plain View, so this lookup accepts a view of any class with this ID.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_appbar_layout;
      AppBarLayout tabAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_toolbar;
      MaterialToolbar tabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabToolbar == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in mainLayout.
      return new FragmentMainLibraryBinding((LinearLayout) rootView, mainLayout, statusBarView,
          tabAppbarLayout, tabLayout, tabToolbar, tabViewPager);
    }
    // Example: if the tab strip is missing but the status bar and app bar are present, id is
    // R.id.tab_layout, and the toolbar and pager lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
