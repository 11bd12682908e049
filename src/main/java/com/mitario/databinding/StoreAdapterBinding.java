/*
 * Binds the store_adapter layout: a CardView root holding a guideline, an image, a progress bar, a
 * checkbox and two text views. Callers obtain the binding through inflate, which creates the tree
 * and delegates to bind, or call bind on an existing root. bind finds all six children by ID in a
 * fixed order and constructs the object only when every one exists. The public fields are final
 * and set once, so a binding stays tied to the view tree it was built from.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class StoreAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgOutlet;

  @NonNull
  public final ProgressBar progressStoreStatus;

  /**
   * Typed as AppCompatCheckBox, so its checked state is read and set through the CompoundButton
   * methods.
   */
  @NonNull
  public final AppCompatCheckBox switchStoreOnOff;

  @NonNull
  public final TextView txtOutletName;

  @NonNull
  public final TextView txtStoreFetch;

  private StoreAdapterBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgOutlet, @NonNull ProgressBar progressStoreStatus,
      @NonNull AppCompatCheckBox switchStoreOnOff, @NonNull TextView txtOutletName,
      @NonNull TextView txtStoreFetch) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgOutlet = imgOutlet;
    this.progressStoreStatus = progressStoreStatus;
    this.switchStoreOnOff = switchStoreOnOff;
    this.txtOutletName = txtOutletName;
    this.txtStoreFetch = txtStoreFetch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so bind always gets the inflated
    // root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.store_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out with id still set to that child's ID, and later children are not
    // searched. For example, if imgOutlet is absent, guideline was already found and id is
    // R.id.imgOutlet.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgOutlet;
      ImageView imgOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imgOutlet == null) {
        break missingId;
      }

      id = R.id.progressStoreStatus;
      ProgressBar progressStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStoreStatus == null) {
        break missingId;
      }

      id = R.id.switchStoreOnOff;
      AppCompatCheckBox switchStoreOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchStoreOnOff == null) {
        break missingId;
      }

      id = R.id.txtOutletName;
      TextView txtOutletName = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletName == null) {
        break missingId;
      }

      id = R.id.txtStoreFetch;
      TextView txtStoreFetch = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreFetch == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type throws ClassCastException even
      // though every child was found.
      return new StoreAdapterBinding((CardView) rootView, guideline, imgOutlet,
          progressStoreStatus, switchStoreOnOff, txtOutletName, txtStoreFetch);
    }
    // The ID is converted to its resource name so the exception message says which required view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
