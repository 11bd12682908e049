/*
 * Wraps one inflated activity_printer_config view tree in an object whose final fields point
 * straight at its child views, so callers reach controls such as btnSubmit or etKotHeader without
 * repeated findViewById calls. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up each required child by resource ID, one at a time in field order, then passes them
 * all to the private constructor. The spinnerPosCommands child is wrapped in its own
 * SpinnerCutterCommandBinding instead of being kept as a bare view. If any ID is missing under the
 * root, bind throws instead of returning, so every field of a returned binding is set.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.mitario.R;

public final class ActivityPrinterConfigBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which bind casts to FrameLayout; it is private and reached only
   * through getRoot, unlike the public child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutDashboard;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIsCutter;

  @NonNull
  public final AppCompatCheckBox cbItemWiseInstruction;

  @NonNull
  public final AppCompatCheckBox cbOrderWiseInstruction;

  @NonNull
  public final AppCompatCheckBox cbResName;

  @NonNull
  public final CheckBox cbShowKotBillerName;

  @NonNull
  public final CheckBox cbShowKotCustomerInfo;

  @NonNull
  public final CheckBox cbShowKotSrNo;

  @NonNull
  public final EditText etDeliveryKotPrintCopy;

  @NonNull
  public final EditText etDineInKotPrintCopy;

  @NonNull
  public final EditText etKotHeader;

  @NonNull
  public final EditText etTakeAwayKotPrintCopy;

  @NonNull
  public final FrameLayout frameLayoutBackgroundDim;

  @NonNull
  public final ImageView ivNavigationMenu;

  @NonNull
  public final ConstraintLayout llPrinterType;

  @NonNull
  public final LottieAnimationView lottieTransition;

  @NonNull
  public final RadioGroup rbSize;

  @NonNull
  public final RadioButton rbThreeInch;

  @NonNull
  public final RadioButton rbTwoInch;

  /**
   * Unlike the other fields, this holds a nested binding built by SpinnerCutterCommandBinding.bind
   * over the view with ID spinnerPosCommands, not a view; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final SpinnerCutterCommandBinding spinnerPosCommands;

  @NonNull
  public final TextView textBluetooth;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrinterAddress;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only stores references and does no lookup or null check, so its arguments must already be
   * verified; bind is its sole caller.
   */
  private ActivityPrinterConfigBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayoutDashboard, @NonNull Button btnSubmit,
      @NonNull AppCompatCheckBox cbIsCutter, @NonNull AppCompatCheckBox cbItemWiseInstruction,
      @NonNull AppCompatCheckBox cbOrderWiseInstruction, @NonNull AppCompatCheckBox cbResName,
      @NonNull CheckBox cbShowKotBillerName, @NonNull CheckBox cbShowKotCustomerInfo,
      @NonNull CheckBox cbShowKotSrNo, @NonNull EditText etDeliveryKotPrintCopy,
      @NonNull EditText etDineInKotPrintCopy, @NonNull EditText etKotHeader,
      @NonNull EditText etTakeAwayKotPrintCopy, @NonNull FrameLayout frameLayoutBackgroundDim,
      @NonNull ImageView ivNavigationMenu, @NonNull ConstraintLayout llPrinterType,
      @NonNull LottieAnimationView lottieTransition, @NonNull RadioGroup rbSize,
      @NonNull RadioButton rbThreeInch, @NonNull RadioButton rbTwoInch,
      @NonNull SpinnerCutterCommandBinding spinnerPosCommands, @NonNull TextView textBluetooth,
      @NonNull Toolbar toolbar, @NonNull TextView tvPrinterAddress,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayoutDashboard = appBarLayoutDashboard;
    this.btnSubmit = btnSubmit;
    this.cbIsCutter = cbIsCutter;
    this.cbItemWiseInstruction = cbItemWiseInstruction;
    this.cbOrderWiseInstruction = cbOrderWiseInstruction;
    this.cbResName = cbResName;
    this.cbShowKotBillerName = cbShowKotBillerName;
    this.cbShowKotCustomerInfo = cbShowKotCustomerInfo;
    this.cbShowKotSrNo = cbShowKotSrNo;
    this.etDeliveryKotPrintCopy = etDeliveryKotPrintCopy;
    this.etDineInKotPrintCopy = etDineInKotPrintCopy;
    this.etKotHeader = etKotHeader;
    this.etTakeAwayKotPrintCopy = etTakeAwayKotPrintCopy;
    this.frameLayoutBackgroundDim = frameLayoutBackgroundDim;
    this.ivNavigationMenu = ivNavigationMenu;
    this.llPrinterType = llPrinterType;
    this.lottieTransition = lottieTransition;
    this.rbSize = rbSize;
    this.rbThreeInch = rbThreeInch;
    this.rbTwoInch = rbTwoInch;
    this.spinnerPosCommands = spinnerPosCommands;
    this.textBluetooth = textBluetooth;
    this.toolbar = toolbar;
    this.tvPrinterAddress = tvPrinterAddress;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same FrameLayout passed to the constructor; the narrowed return type lets callers
   * use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so layout attributes on
   * the root are not turned into layout params at this point.
   */
  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent, which is what bind needs; a non-null parent still supplies matching layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_printer_config, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException after the
    // tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold every required ID, not only on one made by inflate,
   * but rootView must be a FrameLayout or the cast at the return throws ClassCastException. For
   * example, if btnSubmit is absent, the appBarLayoutDashboard lookup succeeds, id is left at
   * R.id.btnSubmit, and the exception names that resource.
   */
  @NonNull
  public static ActivityPrinterConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single failure exit: each failed lookup breaks out, skipping the
    // return, and control falls through to the throw with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.appBarLayoutDashboard;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the ID is absent; a view of another class under this ID fails with
      // ClassCastException at this assignment instead of yielding null.
      AppBarLayout appBarLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIsCutter;
      AppCompatCheckBox cbIsCutter = ViewBindings.findChildViewById(rootView, id);
      if (cbIsCutter == null) {
        break missingId;
      }

      id = R.id.cbItemWiseInstruction;
      AppCompatCheckBox cbItemWiseInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbItemWiseInstruction == null) {
        break missingId;
      }

      id = R.id.cbOrderWiseInstruction;
      AppCompatCheckBox cbOrderWiseInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderWiseInstruction == null) {
        break missingId;
      }

      id = R.id.cbResName;
      AppCompatCheckBox cbResName = ViewBindings.findChildViewById(rootView, id);
      if (cbResName == null) {
        break missingId;
      }

      id = R.id.cbShowKotBillerName;
      CheckBox cbShowKotBillerName = ViewBindings.findChildViewById(rootView, id);
      if (cbShowKotBillerName == null) {
        break missingId;
      }

      id = R.id.cbShowKotCustomerInfo;
      CheckBox cbShowKotCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbShowKotCustomerInfo == null) {
        break missingId;
      }

      id = R.id.cbShowKotSrNo;
      CheckBox cbShowKotSrNo = ViewBindings.findChildViewById(rootView, id);
      if (cbShowKotSrNo == null) {
        break missingId;
      }

      id = R.id.etDeliveryKotPrintCopy;
      EditText etDeliveryKotPrintCopy = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryKotPrintCopy == null) {
        break missingId;
      }

      id = R.id.etDineInKotPrintCopy;
      EditText etDineInKotPrintCopy = ViewBindings.findChildViewById(rootView, id);
      if (etDineInKotPrintCopy == null) {
        break missingId;
      }

      id = R.id.etKotHeader;
      EditText etKotHeader = ViewBindings.findChildViewById(rootView, id);
      if (etKotHeader == null) {
        break missingId;
      }

      id = R.id.etTakeAwayKotPrintCopy;
      EditText etTakeAwayKotPrintCopy = ViewBindings.findChildViewById(rootView, id);
      if (etTakeAwayKotPrintCopy == null) {
        break missingId;
      }

      id = R.id.frameLayoutBackgroundDim;
      FrameLayout frameLayoutBackgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBackgroundDim == null) {
        break missingId;
      }

      id = R.id.ivNavigationMenu;
      ImageView ivNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationMenu == null) {
        break missingId;
      }

      id = R.id.llPrinterType;
      ConstraintLayout llPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterType == null) {
        break missingId;
      }

      id = R.id.lottieTransition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      id = R.id.rbSize;
      RadioGroup rbSize = ViewBindings.findChildViewById(rootView, id);
      if (rbSize == null) {
        break missingId;
      }

      id = R.id.rbThreeInch;
      RadioButton rbThreeInch = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeInch == null) {
        break missingId;
      }

      id = R.id.rbTwoInch;
      RadioButton rbTwoInch = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoInch == null) {
        break missingId;
      }

      id = R.id.spinnerPosCommands;
      // Looked up only as a plain View, because the nested binding below takes it as its root.
      View spinnerPosCommands = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosCommands == null) {
        break missingId;
      }
      // Any failure inside the nested bind is not caught here and does not go through the
      // missingId exit.
      SpinnerCutterCommandBinding binding_spinnerPosCommands = SpinnerCutterCommandBinding.bind(spinnerPosCommands);

      id = R.id.textBluetooth;
      TextView textBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (textBluetooth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrinterAddress;
      TextView tvPrinterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterAddress == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the FrameLayout cast is the only check made
      // on the root's own type.
      return new ActivityPrinterConfigBinding((FrameLayout) rootView, appBarLayoutDashboard,
          btnSubmit, cbIsCutter, cbItemWiseInstruction, cbOrderWiseInstruction, cbResName,
          cbShowKotBillerName, cbShowKotCustomerInfo, cbShowKotSrNo, etDeliveryKotPrintCopy,
          etDineInKotPrintCopy, etKotHeader, etTakeAwayKotPrintCopy, frameLayoutBackgroundDim,
          ivNavigationMenu, llPrinterType, lottieTransition, rbSize, rbThreeInch, rbTwoInch,
          binding_spinnerPosCommands, textBluetooth, toolbar, tvPrinterAddress, tvToolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
