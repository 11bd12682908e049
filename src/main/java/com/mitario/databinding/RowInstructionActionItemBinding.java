/*
 * Wraps an inflated row_instruction_action_item layout so callers reach its eight child views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing root to bind, and both paths end in
 * bind. bind looks up each child by ID and runs the private constructor only after every lookup
 * succeeds. A binding object therefore either holds every view or is never created, and its fields
 * are set once and never reassigned.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class RowInstructionActionItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is kept private, so callers reach the layout root only through
   * the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvInstructionName;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemQuantity;

  private RowInstructionActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApprove, @NonNull TextView btnCancel, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llTop,
      @NonNull TextView tvInstructionName, @NonNull AppCompatTextView tvItemName,
      @NonNull AppCompatTextView tvItemQuantity) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.llAction = llAction;
    this.llBg = llBg;
    this.llTop = llTop;
    this.tvInstructionName = tvInstructionName;
    this.tvItemName = tvItemName;
    this.tvItemQuantity = tvItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstructionActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the caller
    // supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstructionActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards, so the value
    // passed to bind is the inflated layout root rather than the parent. Passing parent still lets
    // the inflater build matching layout params. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.row_instruction_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstructionActionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception below while id
    // still holds the ID that was not found. For example, if btnCancel is absent, btnApprove was
    // already found and id equals R.id.btnCancel at the break.
    missingId: {
      id = R.id.btnApprove;
      TextView btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvInstructionName;
      TextView tvInstructionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionName == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemQuantity;
      AppCompatTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RowInstructionActionItemBinding((ConstraintLayout) rootView, btnApprove, btnCancel,
          llAction, llBg, llTop, tvInstructionName, tvItemName, tvItemQuantity);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the required view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
