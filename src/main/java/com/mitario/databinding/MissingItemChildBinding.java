/*
 * Binds a row layout rooted at a ConstraintLayout with seven required children: a CheckBox, a
 * LinearLayout and five TextViews. Both inflate overloads build the tree and end in bind. bind
 * resolves the children in field order and, on the first one absent, throws with that child's
 * resource name. A returned binding therefore always has all seven fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class MissingItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOfMissingItemSub;

  @NonNull
  public final LinearLayout llUnderline;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView spacerCategory;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtNameOfItemSub;

  @NonNull
  public final TextView txtQuantitySub;

  /**
   * Private, so bind is the only way to create an instance, and only after all seven lookups
   * succeed.
   */
  private MissingItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOfMissingItemSub, @NonNull LinearLayout llUnderline,
      @NonNull TextView spacer, @NonNull TextView spacerCategory, @NonNull TextView txtGroupName,
      @NonNull TextView txtNameOfItemSub, @NonNull TextView txtQuantitySub) {
    this.rootView = rootView;
    this.cbOfMissingItemSub = cbOfMissingItemSub;
    this.llUnderline = llUnderline;
    this.spacer = spacer;
    this.spacerCategory = spacerCategory;
    this.txtGroupName = txtGroupName;
    this.txtNameOfItemSub = txtNameOfItemSub;
    this.txtQuantitySub = txtQuantitySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.missing_item_child, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbOfMissingItemSub;
      // The result type comes from the variable it is assigned to. A view of the wrong type under
      // this id throws ClassCastException here, not the missing-view exception below.
      CheckBox cbOfMissingItemSub = ViewBindings.findChildViewById(rootView, id);
      if (cbOfMissingItemSub == null) {
        break missingId;
      }

      id = R.id.llUnderline;
      LinearLayout llUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llUnderline == null) {
        break missingId;
      }

      // Example: if spacer is missing, id is R.id.spacer at the break, and spacerCategory and the
      // later ids are never looked up.
      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacerCategory;
      TextView spacerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spacerCategory == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtNameOfItemSub;
      TextView txtNameOfItemSub = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOfItemSub == null) {
        break missingId;
      }

      id = R.id.txtQuantitySub;
      TextView txtQuantitySub = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantitySub == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MissingItemChildBinding((ConstraintLayout) rootView, cbOfMissingItemSub,
          llUnderline, spacer, spacerCategory, txtGroupName, txtNameOfItemSub, txtQuantitySub);
    }
    // The message names whichever id the block broke on, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
