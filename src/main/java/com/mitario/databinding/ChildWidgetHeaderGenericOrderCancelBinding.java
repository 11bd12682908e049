/*
 * Binds the two views of a header layout: a close icon and an order id text. inflate inflates
 * without attaching, adds the root to the parent only when attachToParent is true, and passes it
 * to bind. bind checks ivClose and then tvOrderId and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Binds R.layout.child_widget_header_generic_order_cancel, included as llHeader; its root must be a LinearLayout.
 */
public final class ChildWidgetHeaderGenericOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOrderId;

  private ChildWidgetHeaderGenericOrderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildWidgetHeaderGenericOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildWidgetHeaderGenericOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens just below.
    View root = inflater.inflate(R.layout.child_widget_header_generic_order_cancel, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildWidgetHeaderGenericOrderCancelBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the message after the break names the absent view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException.
      return new ChildWidgetHeaderGenericOrderCancelBinding((LinearLayout) rootView, ivClose, tvOrderId);
    }
    // Converts the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
