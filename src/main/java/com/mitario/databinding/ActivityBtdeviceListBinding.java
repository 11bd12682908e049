/*
 * Binds the views of the activity_btdevice_list layout, whose root is a LinearLayout, to final
 * typed fields. inflate creates the layout and passes its root to bind. bind resolves nine
 * children in a fixed order and builds the instance only if all of them are found; otherwise it
 * throws a NullPointerException for the first missing id. Several fields are named from snake_case
 * ids, so buttonScan comes from R.id.button_scan and newDevices from R.id.new_devices.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mitario.R;

/**
 * Built only inside bind; getRoot returns the LinearLayout that was passed there.
 */
public final class ActivityBtdeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutDashboard;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ImageView ivNavigationMenu;

  /**
   * newDevices and pairedDevices are separate ListViews, and each has a title TextView. The
   * binding holds the views only and sets no adapter on either list.
   */
  @NonNull
  public final ListView newDevices;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final TextView titleNewDevices;

  @NonNull
  public final TextView titlePairedDevices;

  /**
   * This is the AndroidX Toolbar type. The view with id toolbar must be that class or a subclass,
   * or the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityBtdeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayoutDashboard, @NonNull Button buttonScan,
      @NonNull ImageView ivNavigationMenu, @NonNull ListView newDevices,
      @NonNull ListView pairedDevices, @NonNull TextView titleNewDevices,
      @NonNull TextView titlePairedDevices, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayoutDashboard = appBarLayoutDashboard;
    this.buttonScan = buttonScan;
    this.ivNavigationMenu = ivNavigationMenu;
    this.newDevices = newDevices;
    this.pairedDevices = pairedDevices;
    this.titleNewDevices = titleNewDevices;
    this.titlePairedDevices = titlePairedDevices;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtdeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtdeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root and not the parent. Adding it
    // separately keeps bind's LinearLayout cast valid.
    View root = inflater.inflate(R.layout.activity_btdevice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtdeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, and id still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.appBarLayoutDashboard;
      AppBarLayout appBarLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        // For example, if button_scan is absent, id equals R.id.button_scan when this break runs,
        // and later lookups such as ivNavigationMenu are never tried.
        break missingId;
      }

      id = R.id.ivNavigationMenu;
      ImageView ivNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationMenu == null) {
        break missingId;
      }

      id = R.id.new_devices;
      ListView newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.title_new_devices;
      TextView titleNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (titleNewDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBtdeviceListBinding((LinearLayout) rootView, appBarLayoutDashboard,
          buttonScan, ivNavigationMenu, newDevices, pairedDevices, titleNewDevices,
          titlePairedDevices, toolbar, tvToolbarTitle);
    }
    // Reports the failing view by resource name, e.g. "com.mitario:id/button_scan", instead
    // of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
