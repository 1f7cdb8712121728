/*
 * Gives typed access to the folder screen's views: toolbar, app bar, back row, list, progress
 * indicator, empty-folder label and action button, all under a LinearLayout root. inflate builds
 * the layout and calls bind, which searches each child by ID in declaration order and constructs
 * the object only if all are found. The root is never searched for; it is cast and stored twice,
 * as the private root returned by getRoot and as the public rootLayout field. A missing child ends
 * binding with a NullPointerException naming its ID.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.pixel.R;

public final class FragmentMainFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView folderBackLabel;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView noSongsInFolder;

  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as a plain View, so whatever view class carries this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppBarLayout tabAppbarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMainFoldersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout backLayout,
      @NonNull FloatingActionButton fab, @NonNull TextView folderBackLabel,
      @NonNull FrameLayout mainLayout, @NonNull TextView noSongsInFolder,
      @NonNull CircularProgressIndicator progressView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull View statusBarView,
      @NonNull AppBarLayout tabAppbarLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.fab = fab;
    this.folderBackLabel = folderBackLabel;
    this.mainLayout = mainLayout;
    this.noSongsInFolder = noSongsInFolder;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.tabAppbarLayout = tabAppbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not attach; parent only supplies layout params,
    // and addView attaches when requested.
    View root = inflater.inflate(R.layout.fragment_main_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so a view found under this ID but of another class throws
      // ClassCastException at the assignment, not the missing-view message.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.folder_back_label;
      TextView folderBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (folderBackLabel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_songs_in_folder;
      TextView noSongsInFolder = ViewBindings.findChildViewById(rootView, id);
      if (noSongsInFolder == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, since ViewBindings.findChildViewById searches
      // only the root's children. The cast comes before the status bar lookup, so a
      // non-LinearLayout root fails here before the remaining IDs are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_appbar_layout;
      AppBarLayout tabAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object, so getRoot() and rootLayout are
      // interchangeable for callers.
      return new FragmentMainFoldersBinding((LinearLayout) rootView, backBtn, backLayout, fab,
          folderBackLabel, mainLayout, noSongsInFolder, progressView, recyclerView, rootLayout,
          statusBarView, tabAppbarLayout, toolbar);
    }
    // Example: if the RecyclerView is missing, the lookups from the back button to the progress
    // indicator succeed, id equals R.id.recycler_view here, and the status bar, app bar and
    // toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
