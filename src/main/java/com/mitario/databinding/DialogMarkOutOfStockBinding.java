/*
 * Holds typed references to the views of a mark-out-of-stock dialog whose top view is a CardView.
 * Among them are two buttons, a checkbox, a switch, a RecyclerView list, several text views and
 * separator views. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind resolves all eighteen children by id and builds the binding only when each lookup
 * succeeds. Afterwards callers use the public final fields directly, and getRoot returns the card
 * itself.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogMarkOutOfStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMarkOutStockClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox cbMarkOutStockAllPlatform;

  @NonNull
  public final ConstraintLayout clCustomer;

  /**
   * Typed as ConstraintLayout despite its name, because bind reads the view under this id as a
   * ConstraintLayout; changing the view class in the layout means changing this type too.
   */
  @NonNull
  public final ConstraintLayout cvTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCbMarkOutOfStock;

  @NonNull
  public final RecyclerView rvMarkOutStockItemList;

  @NonNull
  public final SwitchCompat switchAllowCustomer;

  @NonNull
  public final TextView txtMarkOutStockAllowCustomer;

  @NonNull
  public final TextView txtMarkOutStockAllowCustomerMsg;

  @NonNull
  public final TextView txtMarkOutStockNote;

  @NonNull
  public final TextView txtMarkOutStockOrderNo;

  @NonNull
  public final TextView txtMarkOutStockSubTitle;

  @NonNull
  public final TextView txtMarkOutStockTitle;

  @NonNull
  public final View vMarkOutStockSeparator2;

  @NonNull
  public final View vMarkOutStockSeparator3;

  @NonNull
  public final View view;

  /**
   * Stores each reference unchanged; argument order must match the call in bind, since several
   * neighbouring parameters share the same type and a swap would still compile.
   */
  private DialogMarkOutOfStockBinding(@NonNull CardView rootView,
      @NonNull Button btnMarkOutStockClose, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox cbMarkOutStockAllPlatform, @NonNull ConstraintLayout clCustomer,
      @NonNull ConstraintLayout cvTitle, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCbMarkOutOfStock, @NonNull RecyclerView rvMarkOutStockItemList,
      @NonNull SwitchCompat switchAllowCustomer, @NonNull TextView txtMarkOutStockAllowCustomer,
      @NonNull TextView txtMarkOutStockAllowCustomerMsg, @NonNull TextView txtMarkOutStockNote,
      @NonNull TextView txtMarkOutStockOrderNo, @NonNull TextView txtMarkOutStockSubTitle,
      @NonNull TextView txtMarkOutStockTitle, @NonNull View vMarkOutStockSeparator2,
      @NonNull View vMarkOutStockSeparator3, @NonNull View view) {
    this.rootView = rootView;
    this.btnMarkOutStockClose = btnMarkOutStockClose;
    this.btnSave = btnSave;
    this.cbMarkOutStockAllPlatform = cbMarkOutStockAllPlatform;
    this.clCustomer = clCustomer;
    this.cvTitle = cvTitle;
    this.llBottom = llBottom;
    this.llCbMarkOutOfStock = llCbMarkOutOfStock;
    this.rvMarkOutStockItemList = rvMarkOutStockItemList;
    this.switchAllowCustomer = switchAllowCustomer;
    this.txtMarkOutStockAllowCustomer = txtMarkOutStockAllowCustomer;
    this.txtMarkOutStockAllowCustomerMsg = txtMarkOutStockAllowCustomerMsg;
    this.txtMarkOutStockNote = txtMarkOutStockNote;
    this.txtMarkOutStockOrderNo = txtMarkOutStockOrderNo;
    this.txtMarkOutStockSubTitle = txtMarkOutStockSubTitle;
    this.txtMarkOutStockTitle = txtMarkOutStockTitle;
    this.vMarkOutStockSeparator2 = vMarkOutStockSeparator2;
    this.vMarkOutStockSeparator3 = vMarkOutStockSeparator3;
    this.view = view;
  }

  /**
   * The covariant CardView return type spares callers a cast when they need card-specific methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root keeps only the layout
    // parameters it can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout parameters for the root, but attaching is
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_mark_out_of_stock, parent, false);
    if (attachToParent) {
      // addView is called on parent, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all eighteen ids with matching view classes, not only one
   * created by the inflate overloads.
   */
  @NonNull
  public static DialogMarkOutOfStockBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name, so when several views are absent the
      // exception reports the alphabetically first one. For example, if btnSave and view are both
      // missing, the message names btnSave.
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

      id = R.id.cbMarkOutStockAllPlatform;
      // Each assignment casts the found view to the declared type. A view that has the right id
      // but a different class therefore throws ClassCastException here instead of reaching the
      // null check.
      AppCompatCheckBox cbMarkOutStockAllPlatform = ViewBindings.findChildViewById(rootView, id);
      if (cbMarkOutStockAllPlatform == null) {
        break missingId;
      }

      id = R.id.clCustomer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.cvTitle;
      ConstraintLayout cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCbMarkOutOfStock;
      LinearLayout llCbMarkOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (llCbMarkOutOfStock == null) {
        break missingId;
      }

      id = R.id.rvMarkOutStockItemList;
      RecyclerView rvMarkOutStockItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvMarkOutStockItemList == null) {
        break missingId;
      }

      id = R.id.switchAllowCustomer;
      SwitchCompat switchAllowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowCustomer == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockAllowCustomer;
      TextView txtMarkOutStockAllowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockAllowCustomer == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockAllowCustomerMsg;
      TextView txtMarkOutStockAllowCustomerMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockAllowCustomerMsg == null) {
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

      id = R.id.vMarkOutStockSeparator2;
      View vMarkOutStockSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator2 == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator3;
      View vMarkOutStockSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator3 == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so it finds only the view with this id inside this
      // dialog's tree, even though other bindings also declare a field under the same id constant.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout's top view to be a CardView, otherwise this cast throws
      // ClassCastException.
      return new DialogMarkOutOfStockBinding((CardView) rootView, btnMarkOutStockClose, btnSave,
          cbMarkOutStockAllPlatform, clCustomer, cvTitle, llBottom, llCbMarkOutOfStock,
          rvMarkOutStockItemList, switchAllowCustomer, txtMarkOutStockAllowCustomer,
          txtMarkOutStockAllowCustomerMsg, txtMarkOutStockNote, txtMarkOutStockOrderNo,
          txtMarkOutStockSubTitle, txtMarkOutStockTitle, vMarkOutStockSeparator2,
          vMarkOutStockSeparator3, view);
    }
    // getResourceName expands the numeric id into its full resource name. The exception is a
    // NullPointerException carrying that name, so a crash log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
