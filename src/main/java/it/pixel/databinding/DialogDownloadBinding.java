/*
 * Gives typed access to the two text fields of the download dialog layout. inflate hands the new
 * layout to bind, which checks both children by ID before building the object, so the returned
 * fields are never null.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editAlbum;

  @NonNull
  public final AppCompatEditText editArtist;

  private DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editAlbum, @NonNull AppCompatEditText editArtist) {
    this.rootView = rootView;
    this.editAlbum = editAlbum;
    this.editArtist = editArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run album first, then artist; if both are missing, only the album ID is
      // reported, because the first failure ends the block.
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

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view message.
      return new DialogDownloadBinding((LinearLayout) rootView, editAlbum, editArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
