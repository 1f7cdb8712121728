/*
 * Gives typed access to the views of the profile dialog layout: three card containers, three
 * images and four text labels under a RelativeLayout root. inflate builds the layout and calls
 * bind, which searches for every child by ID in a fixed order and builds the object only when all
 * ten are present. The first absent child stops the search and becomes the subject of a
 * NullPointerException, so a caller never sees a partly filled binding.
 */
package it.pixel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.pixel.R;

public final class DialogProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final ImageView imgMay;

  @NonNull
  public final ImageView imgMidori;

  @NonNull
  public final ImageView imgNick;

  @NonNull
  public final TextView labelInstagramMay;

  @NonNull
  public final TextView labelInstagramMido;

  @NonNull
  public final TextView labelLinkedin;

  @NonNull
  public final TextView labelMail;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  private DialogProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull ImageView imgMay,
      @NonNull ImageView imgMidori, @NonNull ImageView imgNick,
      @NonNull TextView labelInstagramMay, @NonNull TextView labelInstagramMido,
      @NonNull TextView labelLinkedin, @NonNull TextView labelMail,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.imgMay = imgMay;
    this.imgMidori = imgMidori;
    this.imgNick = imgNick;
    this.labelInstagramMay = labelInstagramMay;
    this.labelInstagramMido = labelInstagramMido;
    this.labelLinkedin = labelLinkedin;
    this.labelMail = labelMail;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is inflated without parent layout params, and the caller is
    // responsible for placing the view, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the root's layout attributes be
    // resolved against that parent without adding it; attachment happens only through the addView
    // call that follows.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the same order as the fields are declared, so that order decides
    // which ID is named when several views are missing.
    missingId: {
      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.img_may;
      ImageView imgMay = ViewBindings.findChildViewById(rootView, id);
      if (imgMay == null) {
        break missingId;
      }

      id = R.id.img_midori;
      ImageView imgMidori = ViewBindings.findChildViewById(rootView, id);
      if (imgMidori == null) {
        break missingId;
      }

      id = R.id.img_nick;
      ImageView imgNick = ViewBindings.findChildViewById(rootView, id);
      if (imgNick == null) {
        break missingId;
      }

      id = R.id.label_instagram_may;
      TextView labelInstagramMay = ViewBindings.findChildViewById(rootView, id);
      if (labelInstagramMay == null) {
        break missingId;
      }

      id = R.id.label_instagram_mido;
      TextView labelInstagramMido = ViewBindings.findChildViewById(rootView, id);
      if (labelInstagramMido == null) {
        break missingId;
      }

      id = R.id.label_linkedin;
      TextView labelLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkedin == null) {
        break missingId;
      }

      id = R.id.label_mail;
      TextView labelMail = ViewBindings.findChildViewById(rootView, id);
      if (labelMail == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException after all ten lookups have passed.
      return new DialogProfileBinding((RelativeLayout) rootView, firstCard, imgMay, imgMidori,
          imgNick, labelInstagramMay, labelInstagramMido, labelLinkedin, labelMail, secondCard,
          thirdCard);
    }
    // Example: if every view except the third card is present, the nine earlier lookups succeed
    // and id equals R.id.third_card here, so the exception message names the third card's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
