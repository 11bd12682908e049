/*
 * Binds the twelve required children of the dialog_missing_items_checklist layout to typed fields,
 * with a NestedScrollView as the root. Either inflate overload builds the tree and passes its root
 * to bind. bind looks the children up by id in declaration order and throws a NullPointerException
 * naming the first absent one. Otherwise it casts the root and builds an instance whose final
 * fields stay fixed for its life.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogMissingItemsChecklistBinding implements ViewBinding {
  /**
   * Because the root is a NestedScrollView, the layout's content scrolls vertically as a whole
   * when it is taller than its viewport; getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirmItemChecklist;

  @NonNull
  public final Button btnSkipItemChecklist;

  /**
   * The three CardView fields from here are exposed as containers, so callers can toggle a whole
   * card's visibility without touching the views inside it.
   */
  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvNumOfItems;

  @NonNull
  public final CardView cvPureVeg;

  /**
   * bind only finds this list. A RecyclerView displays nothing until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvMissingItems;

  @NonNull
  public final TextView txtItemChecklistHeader;

  @NonNull
  public final TextView txtMissingItemOrderDescription;

  @NonNull
  public final TextView txtNumOfItems;

  @NonNull
  public final TextView txtPureVegHeader;

  @NonNull
  public final TextView txtPureVegSub;

  @NonNull
  public final TextView txtSubHeader;

  private DialogMissingItemsChecklistBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirmItemChecklist, @NonNull Button btnSkipItemChecklist,
      @NonNull CardView cvDescription, @NonNull CardView cvNumOfItems, @NonNull CardView cvPureVeg,
      @NonNull RecyclerView rvMissingItems, @NonNull TextView txtItemChecklistHeader,
      @NonNull TextView txtMissingItemOrderDescription, @NonNull TextView txtNumOfItems,
      @NonNull TextView txtPureVegHeader, @NonNull TextView txtPureVegSub,
      @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.btnConfirmItemChecklist = btnConfirmItemChecklist;
    this.btnSkipItemChecklist = btnSkipItemChecklist;
    this.cvDescription = cvDescription;
    this.cvNumOfItems = cvNumOfItems;
    this.cvPureVeg = cvPureVeg;
    this.rvMissingItems = rvMissingItems;
    this.txtItemChecklistHeader = txtItemChecklistHeader;
    this.txtMissingItemOrderDescription = txtMissingItemOrderDescription;
    this.txtNumOfItems = txtNumOfItems;
    this.txtPureVegHeader = txtPureVegHeader;
    this.txtPureVegSub = txtPureVegSub;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissingItemsChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissingItemsChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind needs;
    // the parent, if any, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_missing_items_checklist, parent, false);
    // A true flag here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, as long as it is a ViewGroup holding all twelve
   * ids below it. The root's own id is never matched.
   */
  @NonNull
  public static DialogMissingItemsChecklistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btnConfirmItemChecklist;
      Button btnConfirmItemChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmItemChecklist == null) {
        break missingId;
      }

      id = R.id.btnSkipItemChecklist;
      Button btnSkipItemChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipItemChecklist == null) {
        break missingId;
      }

      id = R.id.cvDescription;
      CardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cvNumOfItems;
      CardView cvNumOfItems = ViewBindings.findChildViewById(rootView, id);
      if (cvNumOfItems == null) {
        break missingId;
      }

      id = R.id.cvPureVeg;
      CardView cvPureVeg = ViewBindings.findChildViewById(rootView, id);
      if (cvPureVeg == null) {
        break missingId;
      }

      id = R.id.rvMissingItems;
      // For example, if rvMissingItems is absent, the five button and card lookups before it
      // succeed and this one breaks out. The message then names rvMissingItems even if a later
      // text view is missing too.
      RecyclerView rvMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMissingItems == null) {
        break missingId;
      }

      id = R.id.txtItemChecklistHeader;
      TextView txtItemChecklistHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtItemChecklistHeader == null) {
        break missingId;
      }

      id = R.id.txtMissingItemOrderDescription;
      TextView txtMissingItemOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMissingItemOrderDescription == null) {
        break missingId;
      }

      id = R.id.txtNumOfItems;
      TextView txtNumOfItems = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfItems == null) {
        break missingId;
      }

      id = R.id.txtPureVegHeader;
      TextView txtPureVegHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPureVegHeader == null) {
        break missingId;
      }

      id = R.id.txtPureVegSub;
      TextView txtPureVegSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPureVegSub == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups pass; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new DialogMissingItemsChecklistBinding((NestedScrollView) rootView,
          btnConfirmItemChecklist, btnSkipItemChecklist, cvDescription, cvNumOfItems, cvPureVeg,
          rvMissingItems, txtItemChecklistHeader, txtMissingItemOrderDescription, txtNumOfItems,
          txtPureVegHeader, txtPureVegSub, txtSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
