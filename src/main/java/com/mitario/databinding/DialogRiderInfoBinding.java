/*
 * Gives typed, non-null access to the views of the rider information dialog layout. Its root is a
 * CardView holding buttons, three text inputs, a two-button radio group, a spinner and several
 * labels. Both inflate overloads build the view tree from R.layout.dialog_rider_info and pass it
 * to bind. bind looks up each required child by id and hands all of them, with the root, to the
 * private constructor. A binding exists only when every listed view was found, and its fields
 * never change after construction.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Holds one final reference per required view; callers read the public fields directly and reach
 * the card through getRoot.
 */
public final class DialogRiderInfoBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView dialogTxtTitle;

  @NonNull
  public final EditText etBodyTemperature;

  @NonNull
  public final EditText etRiderPhone;

  @NonNull
  public final EditText etZomatoOrderId;

  @NonNull
  public final LinearLayout llRiderPhone;

  @NonNull
  public final RadioButton rbHighTempNo;

  @NonNull
  public final RadioButton rbHighTempYes;

  @NonNull
  public final RadioGroup rgHighTemp;

  @NonNull
  public final AppCompatSpinner sprMask;

  @NonNull
  public final TextView tvBodyTemp;

  @NonNull
  public final TextView tvMaskRequired;

  @NonNull
  public final TextView txtHighTemp;

  @NonNull
  public final LinearLayout txtMask;

  @NonNull
  public final TextView txtMaskError;

  /**
   * Only bind calls this, and only after every argument passed its null check, so each field is
   * set once to a view that exists.
   */
  private DialogRiderInfoBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull TextView dialogTxtTitle,
      @NonNull EditText etBodyTemperature, @NonNull EditText etRiderPhone,
      @NonNull EditText etZomatoOrderId, @NonNull LinearLayout llRiderPhone,
      @NonNull RadioButton rbHighTempNo, @NonNull RadioButton rbHighTempYes,
      @NonNull RadioGroup rgHighTemp, @NonNull AppCompatSpinner sprMask, @NonNull TextView tvBodyTemp,
      @NonNull TextView tvMaskRequired, @NonNull TextView txtHighTemp,
      @NonNull LinearLayout txtMask, @NonNull TextView txtMaskError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogTxtTitle = dialogTxtTitle;
    this.etBodyTemperature = etBodyTemperature;
    this.etRiderPhone = etRiderPhone;
    this.etZomatoOrderId = etZomatoOrderId;
    this.llRiderPhone = llRiderPhone;
    this.rbHighTempNo = rbHighTempNo;
    this.rbHighTempYes = rbHighTempYes;
    this.rgHighTemp = rgHighTemp;
    this.sprMask = sprMask;
    this.tvBodyTemp = tvBodyTemp;
    this.tvMaskRequired = tvMaskRequired;
    this.txtHighTemp = txtHighTemp;
    this.txtMask = txtMask;
    this.txtMaskError = txtMaskError;
  }

  /**
   * Returns the same view that bind received, already narrowed to CardView by the cast in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not generated
   * from any container.
   */
  @NonNull
  public static DialogRiderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters during inflation; attaching is a separate
   * addView step. Passing attachToParent as true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static DialogRiderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the inflater returns the layout's own root
    // rather than the parent; bind needs that root for its CardView cast.
    View root = inflater.inflate(R.layout.dialog_rider_info, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the returned binding wrapped around the layout root,
      // not around parent.
      parent.addView(root);
    }
    // bind throws on any absent view, so callers get either a complete binding or an exception.
    return bind(root);
  }

  @NonNull
  public static DialogRiderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. If btnSubmit and tvBodyTemp are both absent, the block is
      // left at btnSubmit and only that id is reported.
      id = R.id.btnCancel;
      // findChildViewById yields null when no view under rootView carries the id. A view that has
      // the id but is of another type fails this typed assignment with a ClassCastException
      // instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialogTxtTitle;
      TextView dialogTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtTitle == null) {
        break missingId;
      }

      id = R.id.etBodyTemperature;
      EditText etBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etBodyTemperature == null) {
        break missingId;
      }

      id = R.id.etRiderPhone;
      EditText etRiderPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRiderPhone == null) {
        break missingId;
      }

      id = R.id.etZomatoOrderId;
      EditText etZomatoOrderId = ViewBindings.findChildViewById(rootView, id);
      if (etZomatoOrderId == null) {
        break missingId;
      }

      id = R.id.llRiderPhone;
      LinearLayout llRiderPhone = ViewBindings.findChildViewById(rootView, id);
      if (llRiderPhone == null) {
        break missingId;
      }

      id = R.id.rbHighTempNo;
      RadioButton rbHighTempNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHighTempNo == null) {
        break missingId;
      }

      id = R.id.rbHighTempYes;
      RadioButton rbHighTempYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHighTempYes == null) {
        break missingId;
      }

      id = R.id.rgHighTemp;
      RadioGroup rgHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (rgHighTemp == null) {
        break missingId;
      }

      id = R.id.sprMask;
      AppCompatSpinner sprMask = ViewBindings.findChildViewById(rootView, id);
      if (sprMask == null) {
        break missingId;
      }

      id = R.id.tvBodyTemp;
      TextView tvBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTemp == null) {
        break missingId;
      }

      id = R.id.tvMaskRequired;
      TextView tvMaskRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskRequired == null) {
        break missingId;
      }

      id = R.id.txtHighTemp;
      TextView txtHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtHighTemp == null) {
        break missingId;
      }

      id = R.id.txtMask;
      LinearLayout txtMask = ViewBindings.findChildViewById(rootView, id);
      if (txtMask == null) {
        break missingId;
      }

      id = R.id.txtMaskError;
      TextView txtMaskError = ViewBindings.findChildViewById(rootView, id);
      if (txtMaskError == null) {
        break missingId;
      }

      // The cast runs only after all children were found, so a root that is not a CardView fails
      // with a ClassCastException rather than the missing-view message.
      return new DialogRiderInfoBinding((CardView) rootView, btnCancel, btnSubmit, dialogTxtTitle,
          etBodyTemperature, etRiderPhone, etZomatoOrderId, llRiderPhone, rbHighTempNo,
          rbHighTempYes, rgHighTemp, sprMask, tvBodyTemp, tvMaskRequired, txtHighTemp, txtMask,
          txtMaskError);
    }
    // Reached only by a break, with id holding the first absent id. getResourceName turns it into
    // the package:type/entry form, so the message ends with a name such as id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the exception message names the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
