/*
 * Binds the five required children of raw_addtional_rider_details to public final fields under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind checks the children in a
 * fixed order and either returns a fully populated instance or throws. So no field is null once
 * construction succeeds.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class RawAddtionalRiderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final View view;

  private RawAddtionalRiderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llPhone, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone, @NonNull View view) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.llPhone = llPhone;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAddtionalRiderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAddtionalRiderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets its layout parameters apply to the root without
    // attaching it. The addView call below is the only attach path, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.raw_addtional_rider_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAddtionalRiderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it was searching
    // for. The block is left normally only through its return, so any code after it runs only when
    // a view was missing.
    missingId: {
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException,
      // even when all five children were found.
      return new RawAddtionalRiderDetailsBinding((LinearLayout) rootView, ivPhone, llPhone, tvName,
          tvPhone, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
