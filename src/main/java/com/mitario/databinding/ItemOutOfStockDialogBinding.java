/*
 * Binds a dialog layout rooted at a ConstraintLayout. It holds two buttons, a RecyclerView, a
 * TextView, a plain View and a header view that gets its own nested binding. inflate creates the
 * tree and defers to bind. bind resolves each child by id in order, wraps the header in the nested
 * binding, and throws on the first missing child, naming its resource.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ItemOutOfStockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  /**
   * A nested binding built from the view found under id llHeader; that view's own children are
   * reached through it.
   */
  @NonNull
  public final ChildWidgetHeaderSwiggyCancelBinding llHeader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  private ItemOutOfStockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnProceed,
      @NonNull ChildWidgetHeaderSwiggyCancelBinding llHeader, @NonNull RecyclerView rvItems,
      @NonNull TextView tvDescription, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.llHeader = llHeader;
    this.rvItems = rvItems;
    this.tvDescription = tvDescription;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_out_of_stock_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Kept as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates from
      // here, before rv_items, tv_description and view2 are checked.
      ChildWidgetHeaderSwiggyCancelBinding binding_llHeader = ChildWidgetHeaderSwiggyCancelBinding.bind(llHeader);

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemOutOfStockDialogBinding((ConstraintLayout) rootView, btnCancel, btnProceed,
          binding_llHeader, rvItems, tvDescription, view2);
    }
    // Example: if rv_items is missing, id equals R.id.rv_items at this point. The message names
    // rv_items, and the header binding already created is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
