/*
 * Inflates the layout_fragment_audio_effect resource, or takes a view already inflated from it,
 * and keeps final references to its root and twelve public view fields so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind, which looks the views up by
 * id in a fixed order and builds the object only when every one is found. If any is absent, bind
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout,
 * and mainLayout is that same root object rather than a separate child.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import it.pixel.R;

public final class LayoutFragmentAudioEffectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; after bind it is the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton audioEffectSave;

  @NonNull
  public final LinearLayout barsContainer;

  @NonNull
  public final Slider bassBoost;

  @NonNull
  public final TextView bassLabel;

  @NonNull
  public final SwitchMaterial enabled;

  /**
   * Filled from the root itself rather than from a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MaterialCardView spinnerContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Slider virtualizer;

  @NonNull
  public final TextView virtualizerLabel;

  private LayoutFragmentAudioEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton audioEffectSave, @NonNull LinearLayout barsContainer,
      @NonNull Slider bassBoost, @NonNull TextView bassLabel, @NonNull SwitchMaterial enabled,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatSpinner spinner,
      @NonNull MaterialCardView spinnerContainer, @NonNull View statusBarView,
      @NonNull MaterialToolbar toolbar, @NonNull Slider virtualizer,
      @NonNull TextView virtualizerLabel) {
    this.rootView = rootView;
    this.audioEffectSave = audioEffectSave;
    this.barsContainer = barsContainer;
    this.bassBoost = bassBoost;
    this.bassLabel = bassLabel;
    this.enabled = enabled;
    this.mainLayout = mainLayout;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.virtualizer = virtualizer;
    this.virtualizerLabel = virtualizerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAudioEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step so that the same root is bound whether or not it is attached.
    View root = inflater.inflate(R.layout.layout_fragment_audio_effect, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAudioEffectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id holds the id looked up most recently. Every break follows an assignment to it, so after
    // the block it names the first view that was not found, and Java accepts reading it at the
    // exception.
    missingId: {
      id = R.id.audio_effect_save;
      ImageButton audioEffectSave = ViewBindings.findChildViewById(rootView, id);
      if (audioEffectSave == null) {
        break missingId;
      }

      id = R.id.bars_container;
      LinearLayout barsContainer = ViewBindings.findChildViewById(rootView, id);
      if (barsContainer == null) {
        break missingId;
      }

      id = R.id.bass_boost;
      Slider bassBoost = ViewBindings.findChildViewById(rootView, id);
      if (bassBoost == null) {
        break missingId;
      }

      id = R.id.bass_label;
      TextView bassLabel = ViewBindings.findChildViewById(rootView, id);
      if (bassLabel == null) {
        break missingId;
      }

      id = R.id.enabled;
      SwitchMaterial enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      // No lookup and no id assignment here: a root of another type fails with ClassCastException,
      // not with the missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      MaterialCardView spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.virtualizer;
      Slider virtualizer = ViewBindings.findChildViewById(rootView, id);
      if (virtualizer == null) {
        break missingId;
      }

      id = R.id.virtualizer_label;
      TextView virtualizerLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualizerLabel == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new LayoutFragmentAudioEffectBinding((ConstraintLayout) rootView, audioEffectSave,
          barsContainer, bassBoost, bassLabel, enabled, mainLayout, spinner, spinnerContainer,
          statusBarView, toolbar, virtualizer, virtualizerLabel);
    }
    // Turns the numeric id into a resource name in package:type/entry form, so a missing spinner
    // gives a message ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
