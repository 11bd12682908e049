/*
 * Holds typed references to the views of an out-of-stock dialog variant whose top view is a
 * ConstraintLayout. It has close and save buttons, a FrameLayout under the progressBar id, a
 * RecyclerView list, five text views and one separator. The inflate overloads build the tree from
 * the layout resource and pass it to bind. bind finds the ten children by id, in alphabetical
 * order of field name, and creates the binding only if all are present.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogMarkOutOfStockZomatoBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMarkOutStockClose;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as FrameLayout, not ProgressBar, because bind reads the view under this id as a
   * FrameLayout; the layout must keep a FrameLayout here or binding fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvMarkOutStockItemList;

  @NonNull
  public final TextView txtMarkOutStockNote;

  @NonNull
  public final TextView txtMarkOutStockOrderNo;

  @NonNull
  public final TextView txtMarkOutStockSubTitle;

  @NonNull
  public final TextView txtMarkOutStockTitle;

  @NonNull
  public final TextView txtReasonItemOutOfStock;

  @NonNull
  public final View vMarkOutStockSeparator3;

  /**
   * Only bind calls this, so all ten references are already known to be non-null and to belong to
   * the same tree as rootView.
   */
  private DialogMarkOutOfStockZomatoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMarkOutStockClose, @NonNull Button btnSave,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView rvMarkOutStockItemList,
      @NonNull TextView txtMarkOutStockNote, @NonNull TextView txtMarkOutStockOrderNo,
      @NonNull TextView txtMarkOutStockSubTitle, @NonNull TextView txtMarkOutStockTitle,
      @NonNull TextView txtReasonItemOutOfStock, @NonNull View vMarkOutStockSeparator3) {
    this.rootView = rootView;
    this.btnMarkOutStockClose = btnMarkOutStockClose;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.rvMarkOutStockItemList = rvMarkOutStockItemList;
    this.txtMarkOutStockNote = txtMarkOutStockNote;
    this.txtMarkOutStockOrderNo = txtMarkOutStockOrderNo;
    this.txtMarkOutStockSubTitle = txtMarkOutStockSubTitle;
    this.txtMarkOutStockTitle = txtMarkOutStockTitle;
    this.txtReasonItemOutOfStock = txtReasonItemOutOfStock;
    this.vMarkOutStockSeparator3 = vMarkOutStockSeparator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkOutOfStockZomatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkOutOfStockZomatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters here; the root is added in the following
    // step, if at all.
    View root = inflater.inflate(R.layout.dialog_mark_out_of_stock_zomato, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkOutOfStockZomatoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Because lookups run in this order, a layout missing both btnSave and txtMarkOutStockNote
      // reports btnSave, the earlier of the two.
      id = R.id.btnMarkOutStockClose;
      Button btnMarkOutStockClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOutStockClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The view under this id is cast to FrameLayout as it is assigned, so a different view class
      // throws ClassCastException before the null check.
      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMarkOutStockItemList;
      RecyclerView rvMarkOutStockItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvMarkOutStockItemList == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockNote;
      TextView txtMarkOutStockNote = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockNote == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockOrderNo;
      TextView txtMarkOutStockOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockOrderNo == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockSubTitle;
      TextView txtMarkOutStockSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockSubTitle == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockTitle;
      TextView txtMarkOutStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockTitle == null) {
        break missingId;
      }

      id = R.id.txtReasonItemOutOfStock;
      TextView txtReasonItemOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonItemOutOfStock == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator3;
      View vMarkOutStockSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator3 == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other root class fails this
      // cast.
      return new DialogMarkOutOfStockZomatoBinding((ConstraintLayout) rootView, btnMarkOutStockClose,
          btnSave, progressBar, rvMarkOutStockItemList, txtMarkOutStockNote, txtMarkOutStockOrderNo,
          txtMarkOutStockSubTitle, txtMarkOutStockTitle, txtReasonItemOutOfStock,
          vMarkOutStockSeparator3);
    }
    // The id still holds the first lookup that returned null, and getResourceName expands it into
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
