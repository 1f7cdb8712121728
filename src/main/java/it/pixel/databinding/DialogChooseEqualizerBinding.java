/*
 * Gives typed access to the views of the equalizer-choice dialog layout. inflate builds the layout
 * and passes it to bind, which looks up each required child by ID before the private constructor
 * runs. A caller therefore gets either an object whose fields are all non-null, or a
 * NullPointerException naming the first child that was not found.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pixel.R;

public final class DialogChooseEqualizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAlways;

  @NonNull
  public final AppCompatRadioButton radioButtonEqualizerPixel;

  @NonNull
  public final AppCompatRadioButton radioButtonEqualizerSystem;

  private DialogChooseEqualizerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxAlways,
      @NonNull AppCompatRadioButton radioButtonEqualizerPixel,
      @NonNull AppCompatRadioButton radioButtonEqualizerSystem) {
    this.rootView = rootView;
    this.checkboxAlways = checkboxAlways;
    this.radioButtonEqualizerPixel = radioButtonEqualizerPixel;
    this.radioButtonEqualizerSystem = radioButtonEqualizerSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater even when attaching, so parent only supplies
    // layout params; the addView below does the actual attach, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_choose_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEqualizerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the error path can name exactly that view.
    missingId: {
      id = R.id.checkbox_always;
      AppCompatCheckBox checkboxAlways = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlways == null) {
        break missingId;
      }

      id = R.id.radio_button_equalizer_Pixel;
      AppCompatRadioButton radioButtonEqualizerPixel = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEqualizerPixel == null) {
        break missingId;
      }

      id = R.id.radio_button_equalizer_system;
      AppCompatRadioButton radioButtonEqualizerSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEqualizerSystem == null) {
        break missingId;
      }

      return new DialogChooseEqualizerBinding((LinearLayout) rootView, checkboxAlways,
          radioButtonEqualizerPixel, radioButtonEqualizerSystem);
    }
    // Example: if the checkbox is found but the Pixel radio button is not, id is still
    // R.id.radio_button_equalizer_Pixel here, and the message ends with that resource's name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
