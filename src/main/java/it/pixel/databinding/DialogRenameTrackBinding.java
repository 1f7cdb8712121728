/*
 * Gives typed access to the three text fields of the track-rename dialog, whose layout root is a
 * ScrollView. inflate builds the layout and calls bind, which finds every field by ID and
 * constructs the object only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class DialogRenameTrackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText editAlbum;

  @NonNull
  public final AppCompatEditText editArtist;

  @NonNull
  public final AppCompatEditText editTrack;

  private DialogRenameTrackBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText editAlbum, @NonNull AppCompatEditText editArtist,
      @NonNull AppCompatEditText editTrack) {
    this.rootView = rootView;
    this.editAlbum = editAlbum;
    this.editArtist = editArtist;
    this.editTrack = editTrack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but never told to attach; addView attaches
    // only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_rename_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The album and artist fields use the same resource IDs as DialogDownloadBinding, so code
      // that reads those IDs sees matching fields in either dialog.
      id = R.id.edit_album;
      AppCompatEditText editAlbum = ViewBindings.findChildViewById(rootView, id);
      if (editAlbum == null) {
        break missingId;
      }

      id = R.id.edit_artist;
      AppCompatEditText editArtist = ViewBindings.findChildViewById(rootView, id);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.edit_track;
      AppCompatEditText editTrack = ViewBindings.findChildViewById(rootView, id);
      if (editTrack == null) {
        break missingId;
      }

      // Only a ScrollView root passes this cast; any other root type throws ClassCastException.
      return new DialogRenameTrackBinding((ScrollView) rootView, editAlbum, editArtist, editTrack);
    }
    // Example: if the album and artist fields are found but the track field is not, id holds
    // R.id.edit_track and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
