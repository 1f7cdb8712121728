/*
 * Wraps the changelog_header layout, whose root is a LinearLayout, in a ViewBinding. The inflate
 * overloads inflate the layout, optionally add it to a parent, then pass it to bind, which casts
 * and stores the root.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pixel.R;

public final class ChangelogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChangelogHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the header root and not the parent, which the
    // LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.changelog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangelogHeaderBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails with a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChangelogHeaderBinding((LinearLayout) rootView);
  }
}
