/*
 * Binds the row_item_cake_instruction layout and exposes only its ConstraintLayout root, because
 * no child view is looked up by ID.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitario.R;

public final class RowItemCakeInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowItemCakeInstructionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCakeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCakeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand when asked, so bind always
    // receives the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_cake_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCakeInstructionBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, since no child lookup dereferences rootView
    // first; a root of the wrong type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowItemCakeInstructionBinding((ConstraintLayout) rootView);
  }
}
