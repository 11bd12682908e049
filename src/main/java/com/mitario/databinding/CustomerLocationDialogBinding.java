/*
 * Binds the customer_location_dialog layout, a ConstraintLayout root with a copy button, a close
 * icon, latitude and longitude labels and values, a LinearLayout and a plain View, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks each child up by ID and
 * returns an instance only when all eight are present. Otherwise it throws, naming the first
 * absent ID.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class CustomerLocationDialogBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. It comes from casting the view handed to bind, not
   * from an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblLatitude;

  @NonNull
  public final TextView lblLongitude;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  /**
   * view2 is typed as a plain View, so any widget class carrying that ID satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View view2;

  private CustomerLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopy, @NonNull ImageView ivClose, @NonNull TextView lblLatitude,
      @NonNull TextView lblLongitude, @NonNull LinearLayout llTop, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivClose = ivClose;
    this.lblLatitude = lblLatitude;
    this.lblLongitude = lblLongitude;
    this.llTop = llTop;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The flag check below does it instead, and calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLocationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The field names are camel case, but several IDs keep underscores, such as lbl_latitude for
      // lblLatitude and tv_longitude for tvLongitude. A renamed ID in the layout must match the
      // R.id reference used here.
      id = R.id.lbl_latitude;
      TextView lblLatitude = ViewBindings.findChildViewById(rootView, id);
      if (lblLatitude == null) {
        break missingId;
      }

      id = R.id.lbl_longitude;
      TextView lblLongitude = ViewBindings.findChildViewById(rootView, id);
      if (lblLongitude == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CustomerLocationDialogBinding((ConstraintLayout) rootView, btnCopy, ivClose,
          lblLatitude, lblLongitude, llTop, tvLatitude, tvLongitude, view2);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
