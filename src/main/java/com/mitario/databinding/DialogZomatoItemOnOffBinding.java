/*
 * Gives typed, non-null access to the views of one dialog layout: a LinearLayout root and twelve
 * named children, among them Save and Cancel buttons, four radio buttons, a
 * ToggleButtonGroupTableLayout, a progress bar and two text views. Both inflate overloads end in
 * bind, and bind can also take a root inflated elsewhere. bind looks up each required id in a
 * fixed order and either builds the binding or throws on the first absent view. Because the
 * constructor is private, an instance exists only when all twelve lookups succeeded.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;
import com.mitario.myutils.ToggleButtonGroupTableLayout;

public final class DialogZomatoItemOnOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCalendarDate;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RadioButton rb2Hours;

  @NonNull
  public final RadioButton rb4Hours;

  @NonNull
  public final RadioButton rbCustomHours;

  @NonNull
  public final RadioButton rbNextBusinessHours;

  @NonNull
  public final ToggleButtonGroupTableLayout rgHours;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCustomDateTime;

  /**
   * Only bind calls this, after every lookup returned a view, so none of these final fields can be
   * null.
   */
  private DialogZomatoItemOnOffBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageView imgClose, @NonNull LinearLayout llCalendarDate,
      @NonNull ProgressBar progressCircular, @NonNull RadioButton rb2Hours,
      @NonNull RadioButton rb4Hours, @NonNull RadioButton rbCustomHours,
      @NonNull RadioButton rbNextBusinessHours, @NonNull ToggleButtonGroupTableLayout rgHours,
      @NonNull TextView tvTitle, @NonNull TextView txtCustomDateTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.imgClose = imgClose;
    this.llCalendarDate = llCalendarDate;
    this.progressCircular = progressCircular;
    this.rb2Hours = rb2Hours;
    this.rb4Hours = rb4Hours;
    this.rbCustomHours = rbCustomHours;
    this.rbNextBusinessHours = rbNextBusinessHours;
    this.rgHours = rgHours;
    this.tvTitle = tvTitle;
    this.txtCustomDateTime = txtCustomDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZomatoItemOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZomatoItemOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater.inflate would return the parent rather than the layout root, and
    // bind needs the root. Here the parent only supplies LayoutParams, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.dialog_zomato_item_on_off, parent, false);
    // With attachToParent true, parent must be non-null; a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZomatoItemOnOffBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id always holds the last id tried, so a break leaves it naming the absent view. The block is
    // left only by that break or by the return.
    missingId: {
      // Checks run in this order and stop at the first miss. If btnSave and tvTitle are both
      // absent, the message names btnSave and nothing after it is looked up.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llCalendarDate;
      LinearLayout llCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarDate == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rb_2_hours;
      RadioButton rb2Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb2Hours == null) {
        break missingId;
      }

      id = R.id.rb_4_hours;
      RadioButton rb4Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb4Hours == null) {
        break missingId;
      }

      id = R.id.rbCustomHours;
      RadioButton rbCustomHours = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomHours == null) {
        break missingId;
      }

      id = R.id.rbNextBusinessHours;
      RadioButton rbNextBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (rbNextBusinessHours == null) {
        break missingId;
      }

      id = R.id.rgHours;
      ToggleButtonGroupTableLayout rgHours = ViewBindings.findChildViewById(rootView, id);
      if (rgHours == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCustomDateTime;
      TextView txtCustomDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDateTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new DialogZomatoItemOnOffBinding((LinearLayout) rootView, btnCancel, btnSave, imgClose,
          llCalendarDate, progressCircular, rb2Hours, rb4Hours, rbCustomHours, rbNextBusinessHours,
          rgHours, tvTitle, txtCustomDateTime);
    }
    // Turns the numeric id into a readable name, such as com.mitario:id/btnSave, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
