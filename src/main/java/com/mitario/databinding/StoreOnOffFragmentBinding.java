/*
 * Binds the store_on_off_fragment layout: two buttons, a radio group with open and close radio
 * buttons, three text views, and the ConstraintLayout root. The root is also exposed as
 * clStoreOnOff. Both inflate overloads funnel into bind, which looks up each child by ID in
 * declaration order and throws as soon as one is absent. A constructed binding therefore never
 * holds a missing view, and its final fields are assigned once in the private constructor.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class StoreOnOffFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStoreChangeCancel;

  @NonNull
  public final Button btnStoreChangeSave;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clStoreOnOff;

  @NonNull
  public final RadioButton rbStoreStatusClose;

  @NonNull
  public final RadioButton rbStoreStatusOpen;

  @NonNull
  public final RadioGroup rgStoreStatus;

  @NonNull
  public final TextView txtStoreChangeNote;

  @NonNull
  public final TextView txtStoreChangeStatus;

  @NonNull
  public final TextView txtStoreChangeTitle;

  private StoreOnOffFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStoreChangeCancel, @NonNull Button btnStoreChangeSave,
      @NonNull ConstraintLayout clStoreOnOff, @NonNull RadioButton rbStoreStatusClose,
      @NonNull RadioButton rbStoreStatusOpen, @NonNull RadioGroup rgStoreStatus,
      @NonNull TextView txtStoreChangeNote, @NonNull TextView txtStoreChangeStatus,
      @NonNull TextView txtStoreChangeTitle) {
    this.rootView = rootView;
    this.btnStoreChangeCancel = btnStoreChangeCancel;
    this.btnStoreChangeSave = btnStoreChangeSave;
    this.clStoreOnOff = clStoreOnOff;
    this.rbStoreStatusClose = rbStoreStatusClose;
    this.rbStoreStatusOpen = rbStoreStatusOpen;
    this.rgStoreStatus = rgStoreStatus;
    this.txtStoreChangeNote = txtStoreChangeNote;
    this.txtStoreChangeStatus = txtStoreChangeStatus;
    this.txtStoreChangeTitle = txtStoreChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOnOffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOnOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind receives the layout root
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_on_off_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOnOffFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labelled block gives every lookup a single exit to the error path, with id naming the
    // child that was not found.
    missingId: {
      id = R.id.btnStoreChangeCancel;
      Button btnStoreChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreChangeCancel == null) {
        break missingId;
      }

      id = R.id.btnStoreChangeSave;
      Button btnStoreChangeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreChangeSave == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because clStoreOnOff is the root itself; any
      // failure after this line reports the child being looked up at that point.
      ConstraintLayout clStoreOnOff = (ConstraintLayout) rootView;

      id = R.id.rbStoreStatusClose;
      RadioButton rbStoreStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (rbStoreStatusClose == null) {
        break missingId;
      }

      id = R.id.rbStoreStatusOpen;
      RadioButton rbStoreStatusOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbStoreStatusOpen == null) {
        break missingId;
      }

      id = R.id.rgStoreStatus;
      RadioGroup rgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStoreStatus == null) {
        break missingId;
      }

      id = R.id.txtStoreChangeNote;
      TextView txtStoreChangeNote = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreChangeNote == null) {
        break missingId;
      }

      id = R.id.txtStoreChangeStatus;
      TextView txtStoreChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreChangeStatus == null) {
        break missingId;
      }

      id = R.id.txtStoreChangeTitle;
      TextView txtStoreChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreChangeTitle == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; the root is cast to ConstraintLayout
      // both here and for clStoreOnOff.
      return new StoreOnOffFragmentBinding((ConstraintLayout) rootView, btnStoreChangeCancel,
          btnStoreChangeSave, clStoreOnOff, rbStoreStatusClose, rbStoreStatusOpen, rgStoreStatus,
          txtStoreChangeNote, txtStoreChangeStatus, txtStoreChangeTitle);
    }
    // The resource name of the missing ID goes into the NullPointerException message, so a layout
    // that drops any one of these children fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
