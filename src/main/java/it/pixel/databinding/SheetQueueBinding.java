/*
 * Binds the queue sheet layout: a LinearLayout root holding an image button, a drag icon, two text
 * views, a RecyclerView and a Space. Callers inflate it, optionally attaching it to a parent, and
 * bind then resolves the six children in order. It returns a holder only when all six exist and
 * otherwise throws with the first missing id.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class SheetQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id button and typed as ImageButton, while dragIcon uses the AppCompat variant.
   */
  @NonNull
  public final ImageButton button;

  @NonNull
  public final AppCompatImageButton dragIcon;

  @NonNull
  public final TextView queueLabel;

  @NonNull
  public final TextView queueNumberEpisodes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  private SheetQueueBinding(@NonNull LinearLayout rootView, @NonNull ImageButton button,
      @NonNull AppCompatImageButton dragIcon, @NonNull TextView queueLabel,
      @NonNull TextView queueNumberEpisodes, @NonNull RecyclerView recyclerView,
      @NonNull Space space) {
    this.rootView = rootView;
    this.button = button;
    this.dragIcon = dragIcon;
    this.queueLabel = queueLabel;
    this.queueNumberEpisodes = queueNumberEpisodes;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the sheet's root comes back. A true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.sheet_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetQueueBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the break below can report it. The search order
    // button, drag_icon, queue_label, queue_number_episodes, recycler_view, space decides which id
    // is named when several are absent.
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      AppCompatImageButton dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.queue_label;
      TextView queueLabel = ViewBindings.findChildViewById(rootView, id);
      if (queueLabel == null) {
        break missingId;
      }

      id = R.id.queue_number_episodes;
      TextView queueNumberEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (queueNumberEpisodes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // All six children were found; the cast requires the layout's root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new SheetQueueBinding((LinearLayout) rootView, button, dragIcon, queueLabel,
          queueNumberEpisodes, recyclerView, space);
    }
    // For example, a layout lacking only space passes five lookups, breaks at the sixth, and
    // reports the resource name of space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
