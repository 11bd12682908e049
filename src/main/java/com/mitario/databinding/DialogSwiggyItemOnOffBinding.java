/*
 * Binds the item on/off dialog layout, a LinearLayout root with cancel and save buttons, a close
 * image, a date row, a progress bar and three text views. inflate creates the tree and calls bind.
 * bind looks up the eight children in order and builds the binding from them. The first absent id
 * stops the lookups and is reported in a NullPointerException. Fields are final, public and never
 * null.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogSwiggyItemOnOffBinding implements ViewBinding {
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

  /**
   * Filled from a lookup whose id comes from a library's R class rather than the app's own.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCustomFromDateTime;

  @NonNull
  public final TextView txtCustomToDateTime;

  private DialogSwiggyItemOnOffBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageView imgClose, @NonNull LinearLayout llCalendarDate,
      @NonNull ProgressBar progressCircular, @NonNull TextView tvTitle,
      @NonNull TextView txtCustomFromDateTime, @NonNull TextView txtCustomToDateTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.imgClose = imgClose;
    this.llCalendarDate = llCalendarDate;
    this.progressCircular = progressCircular;
    this.tvTitle = tvTitle;
    this.txtCustomFromDateTime = txtCustomFromDateTime;
    this.txtCustomToDateTime = txtCustomToDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwiggyItemOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwiggyItemOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout root, which it
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_swiggy_item_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwiggyItemOnOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first null; with both buttons absent, only btnCancel is named in
      // the message.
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

      // This id is read from the Lottie library's R class, so the layout's ProgressBar must carry
      // the progress_circular id as that class resolves it. A ProgressBar with any other id leaves
      // this lookup null and is reported missing.
      id = com.airbnb.lottie.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCustomFromDateTime;
      TextView txtCustomFromDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomFromDateTime == null) {
        break missingId;
      }

      id = R.id.txtCustomToDateTime;
      TextView txtCustomToDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomToDateTime == null) {
        break missingId;
      }

      // The root cast follows the eight lookups, so a root of another type fails with a
      // ClassCastException rather than a missing-view message.
      return new DialogSwiggyItemOnOffBinding((LinearLayout) rootView, btnCancel, btnSave, imgClose,
          llCalendarDate, progressCircular, tvTitle, txtCustomFromDateTime, txtCustomToDateTime);
    }
    // getResourceName expands id into its package:type/entry name, which works for the library id
    // as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
