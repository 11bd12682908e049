/*
 * Collects the 23 required child views of the reject_or_loose_customer_dialog layout, under a
 * CardView root, into one object. inflate creates the tree and calls bind. bind looks up each
 * child by ID in a fixed sequence and stops at the first one not found, throwing an exception that
 * names it. Otherwise it casts the root and passes every view to the private constructor. A
 * returned instance therefore has all fields non-null, each fixed to the view found at bind time.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class RejectOrLooseCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRejectOrLooseCustomer;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView lblChatFour;

  @NonNull
  public final TextView lblChatOne;

  @NonNull
  public final TextView lblChatThree;

  @NonNull
  public final TextView lblChatTwo;

  @NonNull
  public final TextView lblInstruction;

  @NonNull
  public final TextView lblInstruction2;

  @NonNull
  public final LinearLayout llCta;

  /**
   * Declared as RelativeLayout, unlike llCta and llTop. The view with ID ll_ctc must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCtc;

  /**
   * Both llImages fields are ConstraintLayout, so the layout must use that class or a subclass for
   * llImages and llImages2.
   */
  @NonNull
  public final ConstraintLayout llImages;

  @NonNull
  public final ConstraintLayout llImages2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMaskNumber;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView txtMarkOutStockPinCustomerPhoneMax;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vMarkOutStockSeparator1;

  /**
   * Arguments are positional, and many share a type (eleven TextView, four ImageView). So if the
   * call in bind reordered them, it would still compile but store views in the wrong fields.
   */
  private RejectOrLooseCustomerDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnRejectOrLooseCustomer, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull AppCompatImageView ivClose,
      @NonNull TextView lblChatFour, @NonNull TextView lblChatOne, @NonNull TextView lblChatThree,
      @NonNull TextView lblChatTwo, @NonNull TextView lblInstruction,
      @NonNull TextView lblInstruction2, @NonNull LinearLayout llCta,
      @NonNull RelativeLayout llCtc, @NonNull ConstraintLayout llImages,
      @NonNull ConstraintLayout llImages2, @NonNull LinearLayout llTop, @NonNull TextView tvHeader,
      @NonNull TextView tvMaskNumber, @NonNull TextView tvNote, @NonNull TextView tvOrderId,
      @NonNull TextView txtMarkOutStockPinCustomerPhoneMax, @NonNull View vMarkOutStockSeparator1) {
    this.rootView = rootView;
    this.btnRejectOrLooseCustomer = btnRejectOrLooseCustomer;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.ivClose = ivClose;
    this.lblChatFour = lblChatFour;
    this.lblChatOne = lblChatOne;
    this.lblChatThree = lblChatThree;
    this.lblChatTwo = lblChatTwo;
    this.lblInstruction = lblInstruction;
    this.lblInstruction2 = lblInstruction2;
    this.llCta = llCta;
    this.llCtc = llCtc;
    this.llImages = llImages;
    this.llImages2 = llImages2;
    this.llTop = llTop;
    this.tvHeader = tvHeader;
    this.tvMaskNumber = tvMaskNumber;
    this.tvNote = tvNote;
    this.tvOrderId = tvOrderId;
    this.txtMarkOutStockPinCustomerPhoneMax = txtMarkOutStockPinCustomerPhoneMax;
    this.vMarkOutStockSeparator1 = vMarkOutStockSeparator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectOrLooseCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root's layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectOrLooseCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the next lines, which need
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reject_or_loose_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectOrLooseCustomerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still naming the lookup that failed. The only normal exit
    // is the return at its end, so the code after the block handles just the missing-view case.
    missingId: {
      id = R.id.btn_reject_or_loose_customer;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // another class under this ID throws ClassCastException rather than taking the missing-view
      // path.
      Button btnRejectOrLooseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectOrLooseCustomer == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // These four checks run in the order Four, One, Three, Two. So if lblChatOne and
      // lblChatThree are both missing, the reported ID is lblChatOne.
      id = R.id.lblChatFour;
      TextView lblChatFour = ViewBindings.findChildViewById(rootView, id);
      if (lblChatFour == null) {
        break missingId;
      }

      id = R.id.lblChatOne;
      TextView lblChatOne = ViewBindings.findChildViewById(rootView, id);
      if (lblChatOne == null) {
        break missingId;
      }

      id = R.id.lblChatThree;
      TextView lblChatThree = ViewBindings.findChildViewById(rootView, id);
      if (lblChatThree == null) {
        break missingId;
      }

      id = R.id.lblChatTwo;
      TextView lblChatTwo = ViewBindings.findChildViewById(rootView, id);
      if (lblChatTwo == null) {
        break missingId;
      }

      id = R.id.lbl_instruction;
      TextView lblInstruction = ViewBindings.findChildViewById(rootView, id);
      if (lblInstruction == null) {
        break missingId;
      }

      id = R.id.lbl_instruction_2;
      TextView lblInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (lblInstruction2 == null) {
        break missingId;
      }

      id = R.id.ll_cta;
      LinearLayout llCta = ViewBindings.findChildViewById(rootView, id);
      if (llCta == null) {
        break missingId;
      }

      id = R.id.ll_ctc;
      RelativeLayout llCtc = ViewBindings.findChildViewById(rootView, id);
      if (llCtc == null) {
        break missingId;
      }

      id = R.id.llImages;
      ConstraintLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llImages2;
      ConstraintLayout llImages2 = ViewBindings.findChildViewById(rootView, id);
      if (llImages2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMaskNumber;
      TextView tvMaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskNumber == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // Only two checks remain after this one. A missing vMarkOutStockSeparator1 is detected only
      // after all 22 earlier views were found.
      id = R.id.txtMarkOutStockPinCustomerPhoneMax;
      TextView txtMarkOutStockPinCustomerPhoneMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinCustomerPhoneMax == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator1;
      View vMarkOutStockSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator1 == null) {
        break missingId;
      }

      // The root cast comes last. So a root that is not a CardView, with all children present,
      // throws ClassCastException here instead of the missing-view error.
      return new RejectOrLooseCustomerDialogBinding((CardView) rootView, btnRejectOrLooseCustomer,
          img1, img2, img3, img4, ivClose, lblChatFour, lblChatOne, lblChatThree, lblChatTwo,
          lblInstruction, lblInstruction2, llCta, llCtc, llImages, llImages2, llTop, tvHeader,
          tvMaskNumber, tvNote, tvOrderId, txtMarkOutStockPinCustomerPhoneMax,
          vMarkOutStockSeparator1);
    }
    // For example, if the layout has btn_reject_or_loose_customer, img1 and img2 but lacks img3,
    // id equals R.id.img3 here and the message ends in id/img3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
