/*
 * Gives typed access to the dialog_podcast_subscription layout: an edit text, a label, a
 * RadioGroup and three AppCompatRadioButtons under a LinearLayout root. The inflate overloads
 * build the tree and pass it to bind. Bind checks the six ids in order and throws at the first one
 * absent, so a constructed binding holds only non-null views.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class DialogPodcastSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatRadioButton importOpmlRadio;

  /**
   * The group is bound as its own field. The three radio buttons are bound separately, so callers
   * can use either the group or the individual buttons without a lookup.
   */
  @NonNull
  public final RadioGroup radioGroupLink;

  @NonNull
  public final AppCompatRadioButton rssLink;

  @NonNull
  public final TextView textSubscriptionPodcast;

  @NonNull
  public final AppCompatRadioButton youtubeLink;

  private DialogPodcastSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatRadioButton importOpmlRadio,
      @NonNull RadioGroup radioGroupLink, @NonNull AppCompatRadioButton rssLink,
      @NonNull TextView textSubscriptionPodcast, @NonNull AppCompatRadioButton youtubeLink) {
    this.rootView = rootView;
    this.editText = editText;
    this.importOpmlRadio = importOpmlRadio;
    this.radioGroupLink = radioGroupLink;
    this.rssLink = rssLink;
    this.textSubscriptionPodcast = textSubscriptionPodcast;
    this.youtubeLink = youtubeLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodcastSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root's layout params from the XML unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually so that bind always receives the inflated root itself. The
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_podcast_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is edit_text, import_opml_radio, radio_group_link, rss_link,
      // text_subscription_podcast, youtube_link. The error names the first of these that is
      // absent.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This button and the other radio buttons are found from the root, not from radioGroupLink,
      // so this lookup works whether or not they sit inside the group.
      id = R.id.import_opml_radio;
      AppCompatRadioButton importOpmlRadio = ViewBindings.findChildViewById(rootView, id);
      if (importOpmlRadio == null) {
        break missingId;
      }

      id = R.id.radio_group_link;
      RadioGroup radioGroupLink = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLink == null) {
        break missingId;
      }

      id = R.id.rss_link;
      AppCompatRadioButton rssLink = ViewBindings.findChildViewById(rootView, id);
      if (rssLink == null) {
        break missingId;
      }

      id = R.id.text_subscription_podcast;
      TextView textSubscriptionPodcast = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionPodcast == null) {
        break missingId;
      }

      id = R.id.youtube_link;
      AppCompatRadioButton youtubeLink = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLink == null) {
        break missingId;
      }

      // Each argument has passed its null check. The root is cast without a check, so a
      // non-LinearLayout root throws ClassCastException.
      return new DialogPodcastSubscriptionBinding((LinearLayout) rootView, editText,
          importOpmlRadio, radioGroupLink, rssLink, textSubscriptionPodcast, youtubeLink);
    }
    // This runs only after a break, with id holding the missing view's id. For example, a missing
    // rss_link yields a message ending in id/rss_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
