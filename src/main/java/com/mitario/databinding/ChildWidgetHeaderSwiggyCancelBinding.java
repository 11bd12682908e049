/*
 * Binds a header with three views: a close icon, a header text and an order id text. inflate never
 * attaches during inflation; it adds the root to the parent only when attachToParent is true, then
 * calls bind. bind finds the views in field order ivClose, tvHeader, tvOrderId and throws a
 * NullPointerException for the first missing one, so the layout must keep all three ids.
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
 * Binds R.layout.child_widget_header_swiggy_cancel, included as llHeader; its root must be a LinearLayout.
 */
public final class ChildWidgetHeaderSwiggyCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOrderId;

  private ChildWidgetHeaderSwiggyCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvHeader,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvHeader = tvHeader;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildWidgetHeaderSwiggyCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildWidgetHeaderSwiggyCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the false flag defers adding it to the check
    // below.
    View root = inflater.inflate(R.layout.child_widget_header_swiggy_cancel, parent, false);
    // True with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildWidgetHeaderSwiggyCancelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the id that was not found when control leaves the
    // block.
    int id;
    // break skips the return and falls through to the error below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ChildWidgetHeaderSwiggyCancelBinding((LinearLayout) rootView, ivClose, tvHeader, tvOrderId);
    }
    // getResourceName renders the id as package:type/name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
