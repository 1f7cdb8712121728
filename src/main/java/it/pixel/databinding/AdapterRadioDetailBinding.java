/*
 * Binds the radio detail row adapter_radio_detail, rooted in a LinearLayout, to four text views:
 * the bitrate, genre, listeners and title labels. inflate creates the row and hands its root to
 * bind. bind finds each label by id in turn and builds the holder through the private constructor
 * only when all four exist. Callers read or set text through the public fields and add getRoot to
 * their list.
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

public final class AdapterRadioDetailBinding implements ViewBinding {
  /**
   * The row container; the four label fields are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bitrateLabael;

  @NonNull
  public final TextView genreLabel;

  @NonNull
  public final TextView listenersLabel;

  @NonNull
  public final TextView title;

  private AdapterRadioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bitrateLabael, @NonNull TextView genreLabel,
      @NonNull TextView listenersLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.bitrateLabael = bitrateLabael;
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
  public static AdapterRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes have no parent to be resolved
    // against at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the new row; attaching is done
    // afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRadioDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bitrate_labael;
      TextView bitrateLabael = ViewBindings.findChildViewById(rootView, id);
      if (bitrateLabael == null) {
        break missingId;
      }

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

      // Only reached when every label was found; casting the root throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new AdapterRadioDetailBinding((LinearLayout) rootView, bitrateLabael, genreLabel,
          listenersLabel, title);
    }
    // Example: with bitrate_labael present but genre_label absent, the block exits right after the
    // second lookup and id names genre_label in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
