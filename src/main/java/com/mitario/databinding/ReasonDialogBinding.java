/*
 * Wraps the reason_dialog layout in one object whose fields are either all set or never built. The
 * layout is a CardView holding a title, an EditText, a LinearLayout, a RecyclerView and two
 * buttons. inflate creates the views and calls bind. bind fetches the six children by ID in field
 * order and passes them, with the cast root, to the private constructor.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ReasonDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogTxtTitle;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final LinearLayout llEnterReason;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final Button txtCancel;

  @NonNull
  public final Button txtDone;

  private ReasonDialogBinding(@NonNull CardView rootView, @NonNull TextView dialogTxtTitle,
      @NonNull EditText edtPrice, @NonNull LinearLayout llEnterReason,
      @NonNull RecyclerView rvReason, @NonNull Button txtCancel, @NonNull Button txtDone) {
    this.rootView = rootView;
    this.dialogTxtTitle = dialogTxtTitle;
    this.edtPrice = edtPrice;
    this.llEnterReason = llEnterReason;
    this.rvReason = rvReason;
    this.txtCancel = txtCancel;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order. If several views are missing, only the first in this sequence,
    // starting with dialog_txt_title, is reported.
    missingId: {
      id = R.id.dialog_txt_title;
      TextView dialogTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtTitle == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.llEnterReason;
      LinearLayout llEnterReason = ViewBindings.findChildViewById(rootView, id);
      if (llEnterReason == null) {
        break missingId;
      }

      id = R.id.rvReason;
      // Finding the RecyclerView only confirms it exists; no adapter or layout manager is set on
      // it here.
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      Button txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_done;
      Button txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. Calling bind on any other view throws
      // ClassCastException once all six children are found.
      return new ReasonDialogBinding((CardView) rootView, dialogTxtTitle, edtPrice, llEnterReason,
          rvReason, txtCancel, txtDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
