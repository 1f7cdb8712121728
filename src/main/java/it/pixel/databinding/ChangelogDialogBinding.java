/*
 * Wraps the changelog_dialog layout, whose root is a ChangeLogRecyclerView, in a ViewBinding. Both
 * inflate overloads end in bind, which checks and casts the root, and getRoot returns that same
 * view.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;
import it.pixel.R;

public final class ChangelogDialogBinding implements ViewBinding {
  @NonNull
  private final ChangeLogRecyclerView rootView;

  private ChangelogDialogBinding(@NonNull ChangeLogRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChangeLogRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself instead of the parent, so
    // the cast in bind sees the right view; attaching happens in the step below.
    View root = inflater.inflate(R.layout.changelog_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangelogDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a ChangeLogRecyclerView, so bind
    // fits only this layout's root.
    return new ChangelogDialogBinding((ChangeLogRecyclerView) rootView);
  }
}
