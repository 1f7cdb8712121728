/*
 * Gives typed access to the relative-layout root, two ImageViews and two TextViews of one inflated
 * navigation header layout. inflate builds the tree and passes its root to bind, and bind can also
 * wrap an existing tree. bind finds each child by id and constructs the instance only when all
 * four are present, so every field is set once and non-null.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArtistDrawer;

  @NonNull
  public final ImageView imageviewDrawer;

  @NonNull
  public final TextView secondaryTitleMenu;

  @NonNull
  public final TextView titleMenu;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArtistDrawer, @NonNull ImageView imageviewDrawer,
      @NonNull TextView secondaryTitleMenu, @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.imageviewArtistDrawer = imageviewArtistDrawer;
    this.imageviewDrawer = imageviewDrawer;
    this.secondaryTitleMenu = secondaryTitleMenu;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching, so attachment happens only in the
    // branch below, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run imageview_artist_drawer, imageview_drawer, secondary_title_menu, title_menu,
      // and the first absent one ends the block.
      id = R.id.imageview_artist_drawer;
      ImageView imageviewArtistDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArtistDrawer == null) {
        break missingId;
      }

      id = R.id.imageview_drawer;
      ImageView imageviewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDrawer == null) {
        break missingId;
      }

      id = R.id.secondary_title_menu;
      TextView secondaryTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleMenu == null) {
        break missingId;
      }

      id = R.id.title_menu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the header root is not a RelativeLayout.
      return new NavHeaderMainBinding((RelativeLayout) rootView, imageviewArtistDrawer,
          imageviewDrawer, secondaryTitleMenu, titleMenu);
    }
    // For example, with both images found but secondary_title_menu absent, id holds
    // R.id.secondary_title_menu, and that name is reported even if title_menu is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
