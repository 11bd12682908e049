/*
 * Binds the store_reason layout: a CardView holding a title, a text input, and cancel and submit
 * buttons. Callers inflate through either overload or bind an existing root. bind checks each of
 * the four children by ID and builds the object only when all are present. Otherwise it throws
 * with the missing ID's resource name.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class StoreReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnSubmit;

  @NonNull
  public final EditText dialogEdtReason;

  @NonNull
  public final TextView tvTitle;

  private StoreReasonBinding(@NonNull CardView rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnSubmit, @NonNull EditText dialogEdtReason,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSubmit = dialogBtnSubmit;
    this.dialogEdtReason = dialogEdtReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.store_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreReasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out with id still naming that child. For example, if
    // dialogEdtReason is missing, both buttons were already found and id is R.id.dialogEdtReason.
    missingId: {
      id = R.id.dialogBtnCancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogBtnSubmit;
      Button dialogBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSubmit == null) {
        break missingId;
      }

      id = R.id.dialogEdtReason;
      // The generic lookup result is cast on assignment, so a view at this ID that is not an
      // EditText throws ClassCastException here.
      EditText dialogEdtReason = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdtReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView; any other root type throws ClassCastException after all four
      // children were found.
      return new StoreReasonBinding((CardView) rootView, dialogBtnCancel, dialogBtnSubmit,
          dialogEdtReason, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
