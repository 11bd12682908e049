/*
 * Holds typed references to the online_outlet_adapter layout's views, whose root must be a
 * CardView. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by ID and throws if one is absent. As a result, every instance it builds has both
 * fields set.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineOutletAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOutlet;

  @NonNull
  public final TextView txtOutletName;

  private OnlineOutletAdapterBinding(@NonNull CardView rootView, @NonNull ImageView imgOutlet,
      @NonNull TextView txtOutletName) {
    this.rootView = rootView;
    this.imgOutlet = imgOutlet;
    this.txtOutletName = txtOutletName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineOutletAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineOutletAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while this
    // method decides on attaching. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.online_outlet_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineOutletAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgOutlet;
      ImageView imgOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imgOutlet == null) {
        break missingId;
      }

      id = R.id.txtOutletName;
      TextView txtOutletName = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletName == null) {
        break missingId;
      }

      return new OnlineOutletAdapterBinding((CardView) rootView, imgOutlet, txtOutletName);
    }
    // id still holds the ID of the first lookup that failed, so the message names that view. For
    // example, if only the text view is absent, it ends in id/txtOutletName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
