/*
 * Binds five required children of the dialog_need_help layout to typed fields, with a LinearLayout
 * root. The inflate overloads build the tree and call bind. bind looks each child up beneath the
 * root and throws a NullPointerException naming the first absent id, so no binding with missing
 * views is returned.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogNeedHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSubTotal;

  /**
   * A plain ProgressBar; whether it spins or is hidden is left to the code holding the binding.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvSupportEmail;

  @NonNull
  public final TextView tvSupportPhone;

  private DialogNeedHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llSubTotal, @NonNull ProgressBar progressCircular,
      @NonNull TextView tvSupportEmail, @NonNull TextView tvSupportPhone) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llSubTotal = llSubTotal;
    this.progressCircular = progressCircular;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportPhone = tvSupportPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, and the parent, if
    // given, only supplies LayoutParams. A true attachToParent needs the parent non-null for
    // addView below.
    View root = inflater.inflate(R.layout.dialog_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llSubTotal;
      LinearLayout llSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubTotal == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the Lottie library's R class rather than
      // com.mitario.R. The search still matches any descendant whose id has that integer value.
      id = com.airbnb.lottie.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportPhone;
      TextView tvSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPhone == null) {
        break missingId;
      }

      // Reached once all five lookups succeed. The root is then cast to LinearLayout, so another
      // root class throws ClassCastException here.
      return new DialogNeedHelpBinding((LinearLayout) rootView, imgClose, llSubTotal,
          progressCircular, tvSupportEmail, tvSupportPhone);
    }
    // For example, with only tvSupportEmail absent, the first three lookups pass, the fourth
    // breaks out, and the message names that id; tvSupportPhone is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
