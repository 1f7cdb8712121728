/*
 * Binds the radio preview row adapter_radio_preview, a LinearLayout, to its genre, listeners and
 * title text views. The inflate overloads create the row and pass it to bind. bind looks each view
 * up in a set order and builds the holder once all three are found. Every field is final and
 * non-null, and getRoot returns the row for placement in a list.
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

public final class AdapterRadioPreviewBinding implements ViewBinding {
  /**
   * The row that holds all three labels and is handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genreLabel;

  @NonNull
  public final TextView listenersLabel;

  @NonNull
  public final TextView title;

  private AdapterRadioPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genreLabel, @NonNull TextView listenersLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.genreLabel = genreLabel;
    this.listenersLabel = listenersLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRadioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row unattached and without a parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRadioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the row itself; a true attachToParent
    // then adds it by hand and must come with a non-null parent.
    View root = inflater.inflate(R.layout.adapter_radio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRadioPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.genre_label;
      TextView genreLabel = ViewBindings.findChildViewById(rootView, id);
      if (genreLabel == null) {
        break missingId;
      }

      id = R.id.listeners_label;
      TextView listenersLabel = ViewBindings.findChildViewById(rootView, id);
      if (listenersLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached with all three labels found; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new AdapterRadioPreviewBinding((LinearLayout) rootView, genreLabel, listenersLabel,
          title);
    }
    // Example: if only title is missing, both earlier lookups pass, id is left at R.id.title, and
    // the message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
