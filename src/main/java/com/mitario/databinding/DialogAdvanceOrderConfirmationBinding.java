/*
 * Binds the dialog_advance_order_confirmation layout, whose root is a CardView, to typed
 * references. These cover its accept, cancel and close controls, two linear layouts, three text
 * views and two plain views. inflate produces the tree and passes it to bind. bind finds the ten
 * children by ID in declaration order and either builds the instance or throws, naming the first
 * ID not found. getRoot returns the card so the caller can place the whole tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogAdvanceOrderConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree, typed as CardView. bind obtains it by casting the given view, so a tree
   * whose root is another class fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  /**
   * Although it is named like a button, it is typed as AppCompatImageView, and callers get image
   * view methods on it.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView txtAdvanceOrder;

  /**
   * Typed as AppCompatTextView, unlike the other two text fields, so the view with this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView txtAdvanceOrderMessage;

  @NonNull
  public final TextView txtOrderNote;

  /**
   * Both this and view are plain View references, which accept any widget with the matching ID.
   */
  @NonNull
  public final View vMarkOutStockSeparator1;

  @NonNull
  public final View view;

  private DialogAdvanceOrderConfirmationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout llTop,
      @NonNull TextView txtAdvanceOrder, @NonNull AppCompatTextView txtAdvanceOrderMessage,
      @NonNull TextView txtOrderNote, @NonNull View vMarkOutStockSeparator1, @NonNull View view) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.llTop = llTop;
    this.txtAdvanceOrder = txtAdvanceOrder;
    this.txtAdvanceOrderMessage = txtAdvanceOrderMessage;
    this.txtOrderNote = txtOrderNote;
    this.vMarkOutStockSeparator1 = vMarkOutStockSeparator1;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvanceOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvanceOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The flag check below adds the root instead, calling
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_advance_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvanceOrderConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // bottom_layout is checked first and view last. A layout missing both btnCancel and
      // txtOrderNote would report btnCancel. The IDs keep underscores where the fields are camel
      // case.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txtAdvanceOrder;
      TextView txtAdvanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceOrder == null) {
        break missingId;
      }

      id = R.id.txtAdvanceOrderMessage;
      AppCompatTextView txtAdvanceOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceOrderMessage == null) {
        break missingId;
      }

      id = R.id.txtOrderNote;
      TextView txtOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNote == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator1;
      View vMarkOutStockSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The CardView cast of the root can still throw
      // ClassCastException.
      return new DialogAdvanceOrderConfirmationBinding((CardView) rootView, bottomLayout, btnAccept,
          btnCancel, btnClose, llTop, txtAdvanceOrder, txtAdvanceOrderMessage, txtOrderNote,
          vMarkOutStockSeparator1, view);
    }
    // id holds the value set just before the failed lookup, so the resolved name is that of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
