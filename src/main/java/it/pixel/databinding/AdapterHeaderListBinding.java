/*
 * Binds adapter_header_list, a LinearLayout root with a title and a secondary title TextView, as
 * typed final fields. inflate creates the tree and calls bind, which looks up secondary_title and
 * then title, builds the binding when both exist, and otherwise throws a NullPointerException
 * naming the first one not found.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class AdapterHeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private AdapterHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new LinearLayout; with true it
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.adapter_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeaderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // secondary_title is searched first, so if both children are absent the message names
      // secondary_title and title is never looked up.
      id = R.id.secondary_title;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new AdapterHeaderListBinding((LinearLayout) rootView, secondaryTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
