/*
 * Binds the section header layout adapter_spreaker_layout_heder, a LinearLayout, to a header text
 * view and a more button. inflate creates the layout and gives its root to bind. bind resolves
 * both children by id before it constructs the holder. Callers set the header text through
 * headerLabel and attach click handling to moreLabel.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterSpreakerLayoutHederBinding implements ViewBinding {
  /**
   * Header container returned by getRoot; both child fields sit beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatButton moreLabel;

  private AdapterSpreakerLayoutHederBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerLabel, @NonNull AppCompatButton moreLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.moreLabel = moreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpreakerLayoutHederBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpreakerLayoutHederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the header root and not the parent;
    // with attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.adapter_spreaker_layout_heder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpreakerLayoutHederBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.more_label;
      // moreLabel is typed as AppCompatButton, so the view with this id must be that class or a
      // subclass for the holder to work.
      AppCompatButton moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException when the layout's root
      // is not a LinearLayout.
      return new AdapterSpreakerLayoutHederBinding((LinearLayout) rootView, headerLabel, moreLabel);
    }
    // Example: a header that has header_label but no more_label breaks out on the second lookup,
    // and the message names more_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
