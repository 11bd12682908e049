/*
 * Binds one adapter_printer_list row. inflate builds the row from its layout, and bind collects
 * five descendants plus the root into final fields. The root ConstraintLayout serves both as
 * getRoot and as the public field clMainPrinterList. If any looked-up ID is missing, bind throws a
 * NullPointerException naming it instead of returning.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class AdapterPrinterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout rather than a Button, so any click handling has to be set on it as a
   * plain View.
   */
  @NonNull
  public final LinearLayout btnAssignPrinter;

  @NonNull
  public final AppCompatImageView btnRemovePrinter;

  @NonNull
  public final ConstraintLayout clMainPrinterList;

  @NonNull
  public final TextView textViewAssignedname;

  @NonNull
  public final TextView textViewPrinterDetails;

  @NonNull
  public final TextView textViewPrinterName;

  private AdapterPrinterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAssignPrinter, @NonNull AppCompatImageView btnRemovePrinter,
      @NonNull ConstraintLayout clMainPrinterList, @NonNull TextView textViewAssignedname,
      @NonNull TextView textViewPrinterDetails, @NonNull TextView textViewPrinterName) {
    this.rootView = rootView;
    this.btnAssignPrinter = btnAssignPrinter;
    this.btnRemovePrinter = btnRemovePrinter;
    this.clMainPrinterList = clMainPrinterList;
    this.textViewAssignedname = textViewAssignedname;
    this.textViewPrinterDetails = textViewPrinterDetails;
    this.textViewPrinterName = textViewPrinterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrinterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row take layout params from parent while the
    // row itself is returned; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_printer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing ID; for example, a row without
   * textViewPrinterDetails passes the first three checks and reports R.id.textViewPrinterDetails.
   */
  @NonNull
  public static AdapterPrinterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAssignPrinter;
      LinearLayout btnAssignPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignPrinter == null) {
        break missingId;
      }

      id = R.id.btnRemovePrinter;
      AppCompatImageView btnRemovePrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePrinter == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById skips the root itself.
      // clMainPrinterList and rootView are therefore one object, and a root of another type throws
      // ClassCastException here, before the last three lookups.
      ConstraintLayout clMainPrinterList = (ConstraintLayout) rootView;

      id = R.id.textViewAssignedname;
      TextView textViewAssignedname = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssignedname == null) {
        break missingId;
      }

      id = R.id.textViewPrinterDetails;
      TextView textViewPrinterDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrinterDetails == null) {
        break missingId;
      }

      id = R.id.textViewPrinterName;
      TextView textViewPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrinterName == null) {
        break missingId;
      }

      return new AdapterPrinterListBinding((ConstraintLayout) rootView, btnAssignPrinter,
          btnRemovePrinter, clMainPrinterList, textViewAssignedname, textViewPrinterDetails,
          textViewPrinterName);
    }
    // Maps the failing int ID back to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
