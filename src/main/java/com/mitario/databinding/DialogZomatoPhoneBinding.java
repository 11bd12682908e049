/*
 * Gives typed access to a small dialog layout whose root is a CardView holding a cancel Button and
 * two TextViews, a contact title and a message. inflate feeds bind, which checks the three ids in
 * order and throws for the first one it cannot find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogZomatoPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnZomatoPhoneCancel;

  @NonNull
  public final TextView dialogZomatoContactTitle;

  @NonNull
  public final TextView tvZomatoPhoneMessage;

  private DialogZomatoPhoneBinding(@NonNull CardView rootView,
      @NonNull Button btnZomatoPhoneCancel, @NonNull TextView dialogZomatoContactTitle,
      @NonNull TextView tvZomatoPhoneMessage) {
    this.rootView = rootView;
    this.btnZomatoPhoneCancel = btnZomatoPhoneCancel;
    this.dialogZomatoContactTitle = dialogZomatoContactTitle;
    this.tvZomatoPhoneMessage = tvZomatoPhoneMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZomatoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZomatoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays false so the returned view is the CardView root that bind expects, even when a parent
    // is given for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_zomato_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZomatoPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A break jumps past the constructor to the error path, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.btnZomatoPhoneCancel;
      Button btnZomatoPhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnZomatoPhoneCancel == null) {
        break missingId;
      }

      id = R.id.dialogZomatoContactTitle;
      TextView dialogZomatoContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogZomatoContactTitle == null) {
        break missingId;
      }

      id = R.id.tvZomatoPhoneMessage;
      TextView tvZomatoPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvZomatoPhoneMessage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here instead of the missing-view
      // error.
      return new DialogZomatoPhoneBinding((CardView) rootView, btnZomatoPhoneCancel,
          dialogZomatoContactTitle, tvZomatoPhoneMessage);
    }
    // The resource name makes the message point at the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
