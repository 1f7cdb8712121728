/*
 * Gives typed access to a SlidingUpPanelLayout root and the two FrameLayouts inside it, with one
 * inflated tree per instance. inflate creates the tree from its layout resource and hands the root
 * to bind, which finds both frames by id before building the instance, so each looked-up field is
 * non-null.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.pixel.R;

public final class MainPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentPlayer;

  /**
   * The root itself, kept under a second name; bind casts the same view for both.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private MainPlayerLayoutBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentPlayer,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentPlayer = fragmentPlayer;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only sets the root's layout params; a true attachToParent with a null
    // parent fails on addView with NullPointerException.
    View root = inflater.inflate(R.layout.main_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPlayerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // fragment_container is checked first, so if both frames are missing the error names
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_player;
      FrameLayout fragmentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayer == null) {
        break missingId;
      }

      // The cast follows both lookups, so missing children are reported before a root of the wrong
      // type raises ClassCastException.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      return new MainPlayerLayoutBinding((SlidingUpPanelLayout) rootView, fragmentContainer,
          fragmentPlayer, slidingLayout);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
