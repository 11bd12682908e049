/*
 * Binds the success message layout, a LinearLayout root with an image view and two text views, to
 * typed final fields. inflate builds the tree from R.layout.dialog_success_message and calls bind.
 * bind finds the three children by id and constructs the binding, or throws a NullPointerException
 * naming the first one that is absent.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvSuccessMsg;

  @NonNull
  public final TextView tvTitleMsg;

  private DialogSuccessMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvSuccessMsg,
      @NonNull TextView tvTitleMsg) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvSuccessMsg = tvSuccessMsg;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind later casts
    // to LinearLayout. Attaching to parent happens afterwards, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order ivCheck, tvSuccessMsg, tvTitleMsg. When both text views are
      // absent, the message names tvSuccessMsg.
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvSuccessMsg;
      TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      id = R.id.tvTitleMsg;
      TextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      // Casting after the lookups means a root of another type fails with a ClassCastException,
      // not the missing-view message.
      return new DialogSuccessMessageBinding((LinearLayout) rootView, ivCheck, tvSuccessMsg,
          tvTitleMsg);
    }
    // Only reached by a break, so id is the first missing one and resolves to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
