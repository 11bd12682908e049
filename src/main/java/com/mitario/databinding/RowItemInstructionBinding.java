/*
 * Binds the row_item_instruction layout, giving typed access to its image child and its text
 * child. inflate creates the view tree and hands its root to bind. bind must find both children
 * before it constructs the object, so a binding never holds a null view.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class RowItemInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final AppCompatTextView tvInstruction;

  private RowItemInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAction, @NonNull AppCompatTextView tvInstruction) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the binding's root is always the
    // inflated layout, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemInstructionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out with id naming the missing view. For example, a layout lacking
    // tvInstruction leaves id as R.id.tvInstruction for the message below.
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      AppCompatTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different root type throws
      // ClassCastException.
      return new RowItemInstructionBinding((ConstraintLayout) rootView, imgAction, tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
