/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView and a TextView, and gives
 * typed access to both children. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ItemOnOffOutletListingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOnlineOrderOutlets;

  @NonNull
  public final TextView txtNoOutlets;

  private ItemOnOffOutletListingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOnlineOrderOutlets, @NonNull TextView txtNoOutlets) {
    this.rootView = rootView;
    this.rvOnlineOrderOutlets = rvOnlineOrderOutlets;
    this.txtNoOutlets = txtNoOutlets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnOffOutletListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnOffOutletListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_on_off_outlet_listing_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnOffOutletListingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvOnlineOrderOutlets;
      RecyclerView rvOnlineOrderOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineOrderOutlets == null) {
        break missingId;
      }

      id = R.id.txtNoOutlets;
      TextView txtNoOutlets = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOutlets == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemOnOffOutletListingFragmentBinding((FrameLayout) rootView, rvOnlineOrderOutlets,
          txtNoOutlets);
    }
    // Example: if only txtNoOutlets is absent, id still holds R.id.txtNoOutlets here, so the
    // message ends with that resource's name in the form package:id/txtNoOutlets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
