/*
 * Gives typed access to the 36 child views of the fragment_player layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind, which looks up
 * every child by id in a fixed order. It stops at the first id not found and throws a
 * NullPointerException naming it; otherwise it casts the root and calls the private constructor
 * with all views. The fields are final, so a binding keeps the views of one inflation, and
 * inflating again gives a new binding with new views.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import it.pixel.R;
import it.pixel.utils.library.morph.PlayPauseView;

/**
 * Each public field is non-null once built, since bind refuses to construct the binding while any
 * lookup returned null. Callers can use the fields without null checks.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six additional buttons are typed AppCompatImageButton, so bind accepts only that class or
   * a subclass for their ids, while the player_* buttons accept any ImageButton.
   */
  @NonNull
  public final AppCompatImageButton additionalButton1;

  @NonNull
  public final AppCompatImageButton additionalButton2;

  @NonNull
  public final AppCompatImageButton additionalButton3;

  @NonNull
  public final AppCompatImageButton additionalButton4;

  @NonNull
  public final AppCompatImageButton additionalButton5;

  @NonNull
  public final AppCompatImageButton additionalButton6;

  @NonNull
  public final ImageView artwork;

  /**
   * background and divider are plain View, so any view class with those ids satisfies bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  /**
   * card and draggablePlayerInner share the CardView type; iconPlayerCard needs the
   * MaterialCardView subclass.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  /**
   * Every field, nested or not, is found by a search from the root. The layout nesting between
   * views such as draggablePlayer and draggablePlayerInner therefore does not affect how bind
   * finds them.
   */
  @NonNull
  public final FrameLayout draggablePlayer;

  @NonNull
  public final CardView draggablePlayerInner;

  @NonNull
  public final ImageView iconPlayer;

  @NonNull
  public final MaterialCardView iconPlayerCard;

  /**
   * layoutLyrics is the ScrollView and textLyrics the TextView; both are fetched independently,
   * with no check that one contains the other.
   */
  @NonNull
  public final ScrollView layoutLyrics;

  @NonNull
  public final AppCompatSeekBar mainProgressBar;

  @NonNull
  public final ImageButton playerBottomNext;

  /**
   * Unlike the top play button, which is an ImageButton, the bottom play control must be a
   * PlayPauseView from the app's own morph package.
   */
  @NonNull
  public final PlayPauseView playerBottomPlay;

  @NonNull
  public final ImageButton playerBottomPrevious;

  @NonNull
  public final ImageButton playerBottomRepeat;

  /**
   * playerBottomSecond and the other TextView fields accept any TextView subclass, such as a
   * Button, because the only type check is the class cast on assignment.
   */
  @NonNull
  public final TextView playerBottomSecond;

  @NonNull
  public final ImageButton playerBottomShuffle;

  @NonNull
  public final TextView playerBottomTitle;

  @NonNull
  public final TextView playerCurrentTime;

  @NonNull
  public final TextView playerQueue;

  @NonNull
  public final ImageButton playerTopNext;

  @NonNull
  public final ImageButton playerTopPlay;

  @NonNull
  public final ImageButton playerTopPrevious;

  @NonNull
  public final TextView playerTopTitle;

  @NonNull
  public final TextView playerTotalTime;

  @NonNull
  public final LinearLayout podcastButtonsLayout;

  /**
   * Three different progress widgets are held. progressBarTop is a Material
   * LinearProgressIndicator, progressView a CircularProgressView from an external library, and
   * mainProgressBar a seek bar.
   */
  @NonNull
  public final LinearProgressIndicator progressBarTop;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView textLyrics;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes 36 views plus the root. Code outside this class cannot call it, so its non-null
   * parameters are guaranteed by bind's checks rather than by the annotations alone.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton additionalButton1,
      @NonNull AppCompatImageButton additionalButton2,
      @NonNull AppCompatImageButton additionalButton3,
      @NonNull AppCompatImageButton additionalButton4,
      @NonNull AppCompatImageButton additionalButton5,
      @NonNull AppCompatImageButton additionalButton6, @NonNull ImageView artwork,
      @NonNull View background, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull CardView card, @NonNull View divider, @NonNull FrameLayout draggablePlayer,
      @NonNull CardView draggablePlayerInner, @NonNull ImageView iconPlayer,
      @NonNull MaterialCardView iconPlayerCard, @NonNull ScrollView layoutLyrics,
      @NonNull AppCompatSeekBar mainProgressBar, @NonNull ImageButton playerBottomNext,
      @NonNull PlayPauseView playerBottomPlay, @NonNull ImageButton playerBottomPrevious,
      @NonNull ImageButton playerBottomRepeat, @NonNull TextView playerBottomSecond,
      @NonNull ImageButton playerBottomShuffle, @NonNull TextView playerBottomTitle,
      @NonNull TextView playerCurrentTime, @NonNull TextView playerQueue,
      @NonNull ImageButton playerTopNext, @NonNull ImageButton playerTopPlay,
      @NonNull ImageButton playerTopPrevious, @NonNull TextView playerTopTitle,
      @NonNull TextView playerTotalTime, @NonNull LinearLayout podcastButtonsLayout,
      @NonNull LinearProgressIndicator progressBarTop, @NonNull CircularProgressView progressView,
      @NonNull TextView textLyrics, @NonNull LinearLayout titleLayout) {
    // The constructor only stores references. Its argument order follows the alphabetical order of
    // the layout ids, which bind must match exactly, since many parameters share a type and a swap
    // would still compile.
    this.rootView = rootView;
    this.additionalButton1 = additionalButton1;
    this.additionalButton2 = additionalButton2;
    this.additionalButton3 = additionalButton3;
    this.additionalButton4 = additionalButton4;
    this.additionalButton5 = additionalButton5;
    this.additionalButton6 = additionalButton6;
    this.artwork = artwork;
    this.background = background;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.card = card;
    this.divider = divider;
    this.draggablePlayer = draggablePlayer;
    this.draggablePlayerInner = draggablePlayerInner;
    this.iconPlayer = iconPlayer;
    this.iconPlayerCard = iconPlayerCard;
    this.layoutLyrics = layoutLyrics;
    this.mainProgressBar = mainProgressBar;
    this.playerBottomNext = playerBottomNext;
    this.playerBottomPlay = playerBottomPlay;
    this.playerBottomPrevious = playerBottomPrevious;
    this.playerBottomRepeat = playerBottomRepeat;
    this.playerBottomSecond = playerBottomSecond;
    this.playerBottomShuffle = playerBottomShuffle;
    this.playerBottomTitle = playerBottomTitle;
    this.playerCurrentTime = playerCurrentTime;
    this.playerQueue = playerQueue;
    this.playerTopNext = playerTopNext;
    this.playerTopPlay = playerTopPlay;
    this.playerTopPrevious = playerTopPrevious;
    this.playerTopTitle = playerTopTitle;
    this.playerTotalTime = playerTotalTime;
    this.podcastButtonsLayout = podcastButtonsLayout;
    this.progressBarTop = progressBarTop;
    this.progressView = progressView;
    this.textLyrics = textLyrics;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the same view passed to bind or created by inflate.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. The view is inflated detached and added below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup jump past the constructor call to the error path,
    // with id left holding the id being searched.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the constructor parameters, and only the
      // first missing id is reported. For example, if both artwork (seventh) and card (tenth) are
      // absent, the message names artwork.
      id = R.id.additional_button_1;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but the wrong class throws ClassCastException instead of the
      // missing-view error.
      AppCompatImageButton additionalButton1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton1 == null) {
        break missingId;
      }

      id = R.id.additional_button_2;
      AppCompatImageButton additionalButton2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton2 == null) {
        break missingId;
      }

      id = R.id.additional_button_3;
      AppCompatImageButton additionalButton3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton3 == null) {
        break missingId;
      }

      id = R.id.additional_button_4;
      AppCompatImageButton additionalButton4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton4 == null) {
        break missingId;
      }

      id = R.id.additional_button_5;
      AppCompatImageButton additionalButton5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton5 == null) {
        break missingId;
      }

      id = R.id.additional_button_6;
      AppCompatImageButton additionalButton6 = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton6 == null) {
        break missingId;
      }

      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draggable_player;
      FrameLayout draggablePlayer = ViewBindings.findChildViewById(rootView, id);
      if (draggablePlayer == null) {
        break missingId;
      }

      // draggable_player_inner is looked up after draggable_player and before icon_player, so its
      // absence is reported only when the first twelve ids were found.
      id = R.id.draggable_player_inner;
      CardView draggablePlayerInner = ViewBindings.findChildViewById(rootView, id);
      if (draggablePlayerInner == null) {
        break missingId;
      }

      id = R.id.icon_player;
      ImageView iconPlayer = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayer == null) {
        break missingId;
      }

      id = R.id.icon_player_card;
      MaterialCardView iconPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerCard == null) {
        break missingId;
      }

      id = R.id.layout_lyrics;
      ScrollView layoutLyrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyrics == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      AppCompatSeekBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.player_bottom_next;
      ImageButton playerBottomNext = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomNext == null) {
        break missingId;
      }

      id = R.id.player_bottom_play;
      PlayPauseView playerBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPlay == null) {
        break missingId;
      }

      id = R.id.player_bottom_previous;
      ImageButton playerBottomPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPrevious == null) {
        break missingId;
      }

      id = R.id.player_bottom_repeat;
      ImageButton playerBottomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomRepeat == null) {
        break missingId;
      }

      id = R.id.player_bottom_second;
      TextView playerBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomSecond == null) {
        break missingId;
      }

      id = R.id.player_bottom_shuffle;
      ImageButton playerBottomShuffle = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomShuffle == null) {
        break missingId;
      }

      id = R.id.player_bottom_title;
      TextView playerBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomTitle == null) {
        break missingId;
      }

      id = R.id.player_current_time;
      TextView playerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (playerCurrentTime == null) {
        break missingId;
      }

      id = R.id.player_queue;
      TextView playerQueue = ViewBindings.findChildViewById(rootView, id);
      if (playerQueue == null) {
        break missingId;
      }

      id = R.id.player_top_next;
      ImageButton playerTopNext = ViewBindings.findChildViewById(rootView, id);
      if (playerTopNext == null) {
        break missingId;
      }

      id = R.id.player_top_play;
      ImageButton playerTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerTopPlay == null) {
        break missingId;
      }

      id = R.id.player_top_previous;
      ImageButton playerTopPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playerTopPrevious == null) {
        break missingId;
      }

      id = R.id.player_top_title;
      TextView playerTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTopTitle == null) {
        break missingId;
      }

      id = R.id.player_total_time;
      TextView playerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalTime == null) {
        break missingId;
      }

      id = R.id.podcast_buttons_layout;
      LinearLayout podcastButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastButtonsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_top;
      LinearProgressIndicator progressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTop == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_lyrics;
      TextView textLyrics = ViewBindings.findChildViewById(rootView, id);
      if (textLyrics == null) {
        break missingId;
      }

      // title_layout is the last id checked; getting past this test means all 36 views exist with
      // the expected types.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all 36 lookups succeed, so a root that is not a
      // ConstraintLayout is detected last, after any missing-id error.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, additionalButton1,
          additionalButton2, additionalButton3, additionalButton4, additionalButton5,
          additionalButton6, artwork, background, bottomButtonsLayout, card, divider,
          draggablePlayer, draggablePlayerInner, iconPlayer, iconPlayerCard, layoutLyrics,
          mainProgressBar, playerBottomNext, playerBottomPlay, playerBottomPrevious,
          playerBottomRepeat, playerBottomSecond, playerBottomShuffle, playerBottomTitle,
          playerCurrentTime, playerQueue, playerTopNext, playerTopPlay, playerTopPrevious,
          playerTopTitle, playerTotalTime, podcastButtonsLayout, progressBarTop, progressView,
          textLyrics, titleLayout);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:id/entry text. For example, the message ends in :id/text_lyrics when text_lyrics is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null returned, so callers of inflate and bind
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
