/*
 * Holds typed references to the layout's root and seven child views. Both inflate overloads
 * inflate without attaching and then call bind; the three-argument one adds the root to the parent
 * afterwards when asked. bind looks each id up in field order and stops at the first one that is
 * absent, naming it in a NullPointerException, so removing or renaming any of these ids in the
 * layout fails at bind time, not later on first use.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Binds R.layout.additional_rider_fragment, whose root must be a LinearLayout.
 */
public final class AdditionalRiderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstructionMsg;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private AdditionalRiderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull Button btnYes,
      @NonNull ImageView ivClose,
      @NonNull FrameLayout progressFrame,
      @NonNull TextView tvInstruction,
      @NonNull TextView tvInstructionMsg,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.progressFrame = progressFrame;
    this.tvInstruction = tvInstruction;
    this.tvInstructionMsg = tvInstructionMsg;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalRiderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not generated from any container and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalRiderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // adding the view.
    View root = inflater.inflate(R.layout.additional_rider_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalRiderFragmentBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvInstructionMsg;
      TextView tvInstructionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionMsg == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new AdditionalRiderFragmentBinding((LinearLayout) rootView, btnNo, btnYes, ivClose, progressFrame, tvInstruction, tvInstructionMsg, view2);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
