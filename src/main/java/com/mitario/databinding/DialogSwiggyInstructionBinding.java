/*
 * Binds the instruction dialog layout, a CardView root with two buttons, three text views, a close
 * image, a title row and two plain views. Both inflate overloads create the tree from the layout
 * resource and pass it to bind. bind resolves the nine children by id in field order and then
 * calls the private constructor. If any child is absent, it throws a NullPointerException naming
 * the first missing id. The resulting fields are final and set exactly once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Every public field is non-null once an instance exists, because bind is the only code that calls
 * the constructor.
 */
public final class DialogSwiggyInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSwiggyInstructionAccept;

  @NonNull
  public final Button btnSwiggyInstructionReject;

  @NonNull
  public final TextView dialogSwiggyContactTitle;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSwiggyInstruction;

  @NonNull
  public final TextView tvSwiggyInstructionStatus;

  /**
   * view and view2 are typed only as View, so their lookups accept a view of any class carrying
   * those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogSwiggyInstructionBinding(@NonNull CardView rootView,
      @NonNull Button btnSwiggyInstructionAccept, @NonNull Button btnSwiggyInstructionReject,
      @NonNull TextView dialogSwiggyContactTitle, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSwiggyInstruction,
      @NonNull TextView tvSwiggyInstructionStatus, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSwiggyInstructionAccept = btnSwiggyInstructionAccept;
    this.btnSwiggyInstructionReject = btnSwiggyInstructionReject;
    this.dialogSwiggyContactTitle = dialogSwiggyContactTitle;
    this.imgClose = imgClose;
    this.llTitle = llTitle;
    this.tvSwiggyInstruction = tvSwiggyInstruction;
    this.tvSwiggyInstructionStatus = tvSwiggyInstructionStatus;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwiggyInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwiggyInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself; that root must
    // be a CardView for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.dialog_swiggy_instruction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwiggyInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with the accept button and the close image both absent,
      // the accept button's id is the one reported.
      id = R.id.btnSwiggyInstructionAccept;
      Button btnSwiggyInstructionAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnSwiggyInstructionAccept == null) {
        break missingId;
      }

      id = R.id.btnSwiggyInstructionReject;
      Button btnSwiggyInstructionReject = ViewBindings.findChildViewById(rootView, id);
      if (btnSwiggyInstructionReject == null) {
        break missingId;
      }

      id = R.id.dialogSwiggyContactTitle;
      TextView dialogSwiggyContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwiggyContactTitle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvSwiggyInstruction;
      TextView tvSwiggyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiggyInstruction == null) {
        break missingId;
      }

      id = R.id.tvSwiggyInstructionStatus;
      TextView tvSwiggyInstructionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiggyInstructionStatus == null) {
        break missingId;
      }

      // A missing view or view2 is reported like any typed view, even though no cast can fail for
      // them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast comes last, so a non-CardView root raises a ClassCastException only after
      // every child was found.
      return new DialogSwiggyInstructionBinding((CardView) rootView, btnSwiggyInstructionAccept,
          btnSwiggyInstructionReject, dialogSwiggyContactTitle, imgClose, llTitle,
          tvSwiggyInstruction, tvSwiggyInstructionStatus, view, view2);
    }
    // id still holds the value set just before the failed lookup, which getResourceName expands
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
