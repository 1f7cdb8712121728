/*
 * Gives typed access to the views of the fragment_main_radio layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and hand it to bind. bind fetches each required child
 * by id and passes them to the private constructor. The first id not found ends the search with a
 * NullPointerException naming that resource. All fields are final and set once, so a binding is
 * obtained only through inflate or bind and keeps pointing at the same views.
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

public final class FragmentMainRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentMainRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull View statusBarView, @NonNull AppBarLayout tabAppbarLayout,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar tabToolbar,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    // mainLayout and rootView refer to the same object, because bind takes the root itself as
    // mainLayout.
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
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout parameters, and
    // then added by hand. So when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_main_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRadioBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;
      id = R.id.status_bar_view;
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

      return new FragmentMainRadioBinding((LinearLayout) rootView, mainLayout, statusBarView,
          tabAppbarLayout, tabLayout, tabToolbar, tabViewPager);
    }
    // getResourceName gives the package:type/entry form, so a missing tab_layout, for example,
    // yields a message ending in :id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
