/*
 * Binds a layout rooted at a ConstraintLayout with six required children: a CheckBox, a
 * LinearLayout, a RecyclerView and three TextViews. inflate builds the tree and calls bind. bind
 * resolves the children in field order and throws on the first one missing, naming its resource.
 * Every field of a returned binding is set.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class MissingItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOfMissingItem;

  @NonNull
  public final LinearLayout layoutDescriptionCard;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSubItems;

  @NonNull
  public final TextView txtDescriptionItemLevel;

  @NonNull
  public final TextView txtNameOfItem;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private MissingItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOfMissingItem, @NonNull LinearLayout layoutDescriptionCard,
      @NonNull RecyclerView rvSubItems, @NonNull TextView txtDescriptionItemLevel,
      @NonNull TextView txtNameOfItem, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.cbOfMissingItem = cbOfMissingItem;
    this.layoutDescriptionCard = layoutDescriptionCard;
    this.rvSubItems = rvSubItems;
    this.txtDescriptionItemLevel = txtDescriptionItemLevel;
    this.txtNameOfItem = txtNameOfItem;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent; attaching
    // is done below only when asked.
    View root = inflater.inflate(R.layout.missing_item_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that failed.
      id = R.id.cbOfMissingItem;
      CheckBox cbOfMissingItem = ViewBindings.findChildViewById(rootView, id);
      if (cbOfMissingItem == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionCard;
      LinearLayout layoutDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionCard == null) {
        break missingId;
      }

      // Example: if cbOfMissingItem and layoutDescriptionCard are found but rvSubItems is not, id
      // stays R.id.rvSubItems. The three TextView lookups after it are skipped.
      id = R.id.rvSubItems;
      RecyclerView rvSubItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItems == null) {
        break missingId;
      }

      id = R.id.txtDescriptionItemLevel;
      TextView txtDescriptionItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionItemLevel == null) {
        break missingId;
      }

      id = R.id.txtNameOfItem;
      TextView txtNameOfItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOfItem == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MissingItemHeaderBinding((ConstraintLayout) rootView, cbOfMissingItem,
          layoutDescriptionCard, rvSubItems, txtDescriptionItemLevel, txtNameOfItem, txtQuantity);
    }
    // The message carries the resource name for the id left by the break, such as
    // package:id/rvSubItems in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
