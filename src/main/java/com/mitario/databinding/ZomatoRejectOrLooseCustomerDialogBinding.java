/*
 * Gives typed, non-null access to the views of the zomato_reject_or_loose_customer_dialog layout,
 * whose root is a CardView rather than a ConstraintLayout. The inflate overloads create that tree
 * and pass its root to bind. bind resolves sixteen child IDs in order and stops at the first
 * absent one with a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. getRoot narrows the ViewBinding return type to CardView, so callers can treat the
 * root as a card without casting.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ZomatoRejectOrLooseCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Declared as AppCompatImageView while the other images are plain ImageView. findChildViewById
   * is generic, so the declared type decides the cast at the assignment in bind, and a view of
   * another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView lblChatOne;

  @NonNull
  public final TextView lblChatThree;

  @NonNull
  public final TextView lblChatTwo;

  @NonNull
  public final TextView lblInstruction;

  @NonNull
  public final LinearLayout llCta;

  /**
   * Typed as a RelativeLayout, so the view with ID ll_ctc must be a RelativeLayout or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout llCtc;

  /**
   * A ConstraintLayout nested inside the tree, separate from the CardView root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout llImages;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMaskNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final View vMarkOutStockSeparator1;

  private ZomatoRejectOrLooseCustomerDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull AppCompatImageView ivClose, @NonNull TextView lblChatOne,
      @NonNull TextView lblChatThree, @NonNull TextView lblChatTwo, @NonNull TextView lblInstruction,
      @NonNull LinearLayout llCta, @NonNull RelativeLayout llCtc,
      @NonNull ConstraintLayout llImages, @NonNull LinearLayout llTop, @NonNull TextView tvHeader,
      @NonNull TextView tvMaskNumber, @NonNull TextView tvOrderId,
      @NonNull View vMarkOutStockSeparator1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.ivClose = ivClose;
    this.lblChatOne = lblChatOne;
    this.lblChatThree = lblChatThree;
    this.lblChatTwo = lblChatTwo;
    this.lblInstruction = lblInstruction;
    this.llCta = llCta;
    this.llCtc = llCtc;
    this.llImages = llImages;
    this.llTop = llTop;
    this.tvHeader = tvHeader;
    this.tvMaskNumber = tvMaskNumber;
    this.tvOrderId = tvOrderId;
    this.vMarkOutStockSeparator1 = vMarkOutStockSeparator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZomatoRejectOrLooseCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZomatoRejectOrLooseCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because LayoutInflater returns the parent when attaching, and bind
    // needs the CardView root itself. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.zomato_reject_or_loose_customer_dialog, parent, false);
    // A true flag with a null parent throws at addView, so callers must pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZomatoRejectOrLooseCustomerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID currently being looked up, so leaving this labeled block early
    // reports exactly the view that was missing. A full pass returns before the throw is reached.
    missingId: {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup order is lblChatOne, lblChatThree, lblChatTwo, so if both lblChatTwo and
      // lblChatThree are absent, the message names lblChatThree.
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

      id = R.id.llTop;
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

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator1;
      View vMarkOutStockSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator1 == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException after
      // all the lookups have already succeeded.
      return new ZomatoRejectOrLooseCustomerDialogBinding((CardView) rootView, img1, img2, img3,
          ivClose, lblChatOne, lblChatThree, lblChatTwo, lblInstruction, llCta, llCtc, llImages,
          llTop, tvHeader, tvMaskNumber, tvOrderId, vMarkOutStockSeparator1);
    }
    // Resolves the ID to its package:type/entry name, so a missing masked-number view is reported
    // as "Missing required view with ID: com.mitario:id/tvMaskNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
