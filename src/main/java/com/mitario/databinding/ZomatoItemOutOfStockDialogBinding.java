/*
 * Gives typed, non-null access to the child views of the zomato_item_out_of_stock_dialog layout.
 * Both inflate overloads end in bind. bind looks up every child by ID in a fixed order and throws
 * on the first one that is absent; otherwise it passes all of them to the private constructor.
 * getRoot hands back the ConstraintLayout at the top of the inflated tree, and the header child is
 * held as its own nested binding rather than as a plain view.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ZomatoItemOutOfStockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ChildWidgetHeaderZomatoCancelBinding llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtMarkOutStockNote;

  @NonNull
  public final TextView txtReasonItemOutOfStock;

  @NonNull
  public final View view2;

  private ZomatoItemOutOfStockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnProceed,
      @NonNull ChildWidgetHeaderZomatoCancelBinding llHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvItems, @NonNull TextView tvDescription,
      @NonNull TextView txtMarkOutStockNote, @NonNull TextView txtReasonItemOutOfStock,
      @NonNull View view2) {
    // Only bind calls this constructor, and only after every lookup has returned non-null, which
    // is what lets each field carry @NonNull.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvDescription = tvDescription;
    this.txtMarkOutStockNote = txtMarkOutStockNote;
    this.txtReasonItemOutOfStock = txtReasonItemOutOfStock;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZomatoItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZomatoItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false because LayoutInflater would otherwise return the parent
    // instead of the inflated root; the parent only supplies layout params here, and attaching is
    // done by hand below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.zomato_item_out_of_stock_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZomatoItemOutOfStockDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id naming the missing view; success returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.btnCancel;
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
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining lookups
      // run.
      ChildWidgetHeaderZomatoCancelBinding binding_llHeader = ChildWidgetHeaderZomatoCancelBinding.bind(llHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.txtMarkOutStockNote;
      TextView txtMarkOutStockNote = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockNote == null) {
        break missingId;
      }

      id = R.id.txtReasonItemOutOfStock;
      TextView txtReasonItemOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonItemOutOfStock == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ZomatoItemOutOfStockDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnProceed, binding_llHeader, progressBar, rvItems, tvDescription,
          txtMarkOutStockNote, txtReasonItemOutOfStock, view2);
    }
    // Turns the numeric ID into its full resource name, so a missing proceed button is reported as
    // "Missing required view with ID: com.mitario:id/btn_proceed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
