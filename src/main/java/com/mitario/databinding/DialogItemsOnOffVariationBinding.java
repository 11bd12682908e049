/*
 * Holds typed references to the views of a dialog layout with a FrameLayout root: a close image, a
 * second frame, a progress bar, a RecyclerView list and a title text. The inflate overloads build
 * the tree from the layout resource and hand it to bind. bind finds all five children by id and
 * constructs the binding only when every one is present. Callers then reach the views through the
 * public final fields and the top frame through getRoot.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogItemsOnOffVariationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout notClickableFrame;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvVariationItems;

  @NonNull
  public final TextView txtItemName;

  /**
   * Only bind calls this, so every stored reference has already been found in the same view tree
   * as rootView.
   */
  private DialogItemsOnOffVariationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose, @NonNull FrameLayout notClickableFrame,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvVariationItems,
      @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.notClickableFrame = notClickableFrame;
    this.progressCircular = progressCircular;
    this.rvVariationItems = rvVariationItems;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemsOnOffVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemsOnOffVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given; the parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_items_on_off_variation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemsOnOffVariationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.not_clickable_frame;
      FrameLayout notClickableFrame = ViewBindings.findChildViewById(rootView, id);
      if (notClickableFrame == null) {
        break missingId;
      }

      // This id constant comes from the Lottie library's generated R class rather than the app's
      // own. The progress bar in the layout must carry that same id value for this lookup to
      // succeed.
      id = com.airbnb.lottie.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_variation_items;
      RecyclerView rvVariationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVariationItems == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      // Requires the layout's top view to be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogItemsOnOffVariationBinding((FrameLayout) rootView, imgClose,
          notClickableFrame, progressCircular, rvVariationItems, txtItemName);
    }
    // The message holds the resource name of the first absent id in lookup order, not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
