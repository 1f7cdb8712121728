/*
 * Gives typed access to the linear-layout root of one inflated queue footer layout and the two
 * CardViews inside it. inflate builds the tree and passes its root to bind, which finds both cards
 * by id before constructing the instance, so every field is set once and non-null.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class QueueFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPlaylistFromQueue;

  @NonNull
  public final CardView cardQueueDump;

  /**
   * Same object as rootView; bind casts the root only after both cards are found.
   */
  @NonNull
  public final LinearLayout queueFooter;

  private QueueFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPlaylistFromQueue, @NonNull CardView cardQueueDump,
      @NonNull LinearLayout queueFooter) {
    this.rootView = rootView;
    this.cardPlaylistFromQueue = cardPlaylistFromQueue;
    this.cardQueueDump = cardQueueDump;
    this.queueFooter = queueFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView below, which needs a non-null parent when it
    // is true.
    View root = inflater.inflate(R.layout.queue_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // card_playlist_from_queue is checked first, so if both cards are missing the message names
      // it.
      id = R.id.card_playlist_from_queue;
      CardView cardPlaylistFromQueue = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaylistFromQueue == null) {
        break missingId;
      }

      id = R.id.card_queue_dump;
      CardView cardQueueDump = ViewBindings.findChildViewById(rootView, id);
      if (cardQueueDump == null) {
        break missingId;
      }

      // Cast after the lookups, so a missing card is reported before a root of the wrong type
      // raises ClassCastException.
      LinearLayout queueFooter = (LinearLayout) rootView;

      return new QueueFooterBinding((LinearLayout) rootView, cardPlaylistFromQueue, cardQueueDump,
          queueFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
