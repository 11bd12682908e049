/*
 * Binds the warning message layout, a LinearLayout root with an image view and two text views, to
 * typed final fields. inflate builds the tree and calls bind. bind finds the three children by id
 * in order and constructs the binding, or throws a NullPointerException naming the first missing
 * one. Every field of a returned binding is non-null.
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

public final class DialogWarningMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvTitleMsg;

  @NonNull
  public final TextView tvWarningMsg;

  private DialogWarningMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvTitleMsg,
      @NonNull TextView tvWarningMsg) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTitleMsg = tvTitleMsg;
    this.tvWarningMsg = tvWarningMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag always false, the returned view is the layout root; attaching to parent
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run as ivCheck, tvTitleMsg, tvWarningMsg. With ivCheck present and both text views
      // absent, tvTitleMsg is reported.
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvTitleMsg;
      TextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      id = R.id.tvWarningMsg;
      TextView tvWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMsg == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type fails with a
      // ClassCastException.
      return new DialogWarningMessageBinding((LinearLayout) rootView, ivCheck, tvTitleMsg,
          tvWarningMsg);
    }
    // id holds the first absent id here, expanded by getResourceName into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
