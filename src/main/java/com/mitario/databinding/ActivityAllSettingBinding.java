/*
 * Binds the views of the activity_all_setting layout to typed final fields, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and gives them all to the
 * private constructor. If any child is missing, bind stops at the first one and throws a
 * NullPointerException naming that id. A binding object therefore exists only when every field is
 * non-null, and it holds no other state.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and set
 * once, so each keeps referring to the same view for the life of the object.
 */
public final class ActivityAllSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The img, pb and tv fields fall into groups by suffix: Battery, Network, Notification,
   * NotificationSound and Server. Each group has an image, a progress bar, a label and a status
   * text.
   */
  @NonNull
  public final AppCompatImageView imgBattery;

  @NonNull
  public final AppCompatImageView imgNetwork;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final AppCompatImageView imgNotificationSound;

  @NonNull
  public final AppCompatImageView imgServer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The ll containers exist for the battery, network, notification and server groups only, with
   * none for NotificationSound. Code that walks the groups uniformly must treat that group
   * separately.
   */
  @NonNull
  public final LinearLayout llBatteryFix;

  @NonNull
  public final LinearLayout llNetWorkFix;

  @NonNull
  public final LinearLayout llNotificationFix;

  @NonNull
  public final LinearLayout llServerFix;

  @NonNull
  public final ProgressBar pbBattery;

  @NonNull
  public final ProgressBar pbNetwork;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final ProgressBar pbNotificationSound;

  @NonNull
  public final ProgressBar pbServer;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvNetworkStatus;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvNotificationSound;

  @NonNull
  public final AppCompatTextView tvNotificationSoundStatus;

  @NonNull
  public final AppCompatTextView tvNotificationStatus;

  @NonNull
  public final AppCompatTextView tvServer;

  @NonNull
  public final AppCompatTextView tvServerStatus;

  /**
   * Receives every view that bind has already found. Nothing is checked here, because bind has
   * ruled out null for each argument before making the call.
   */
  private ActivityAllSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBattery, @NonNull AppCompatImageView imgNetwork,
      @NonNull AppCompatImageView imgNotification,
      @NonNull AppCompatImageView imgNotificationSound, @NonNull AppCompatImageView imgServer,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llBatteryFix,
      @NonNull LinearLayout llNetWorkFix, @NonNull LinearLayout llNotificationFix,
      @NonNull LinearLayout llServerFix, @NonNull ProgressBar pbBattery,
      @NonNull ProgressBar pbNetwork, @NonNull ProgressBar pbNotification,
      @NonNull ProgressBar pbNotificationSound, @NonNull ProgressBar pbServer,
      @NonNull AppCompatTextView tvBattery, @NonNull AppCompatTextView tvBatteryStatus,
      @NonNull AppCompatTextView tvNetwork, @NonNull AppCompatTextView tvNetworkStatus,
      @NonNull AppCompatTextView tvNotification,
      @NonNull AppCompatTextView tvNotificationSound,
      @NonNull AppCompatTextView tvNotificationSoundStatus,
      @NonNull AppCompatTextView tvNotificationStatus, @NonNull AppCompatTextView tvServer,
      @NonNull AppCompatTextView tvServerStatus) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgNetwork = imgNetwork;
    this.imgNotification = imgNotification;
    this.imgNotificationSound = imgNotificationSound;
    this.imgServer = imgServer;
    this.ivClose = ivClose;
    this.llBatteryFix = llBatteryFix;
    this.llNetWorkFix = llNetWorkFix;
    this.llNotificationFix = llNotificationFix;
    this.llServerFix = llServerFix;
    this.pbBattery = pbBattery;
    this.pbNetwork = pbNetwork;
    this.pbNotification = pbNotification;
    this.pbNotificationSound = pbNotificationSound;
    this.pbServer = pbServer;
    this.tvBattery = tvBattery;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvNetwork = tvNetwork;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNotification = tvNotification;
    this.tvNotificationSound = tvNotificationSound;
    this.tvNotificationSoundStatus = tvNotificationSoundStatus;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvServer = tvServer;
    this.tvServerStatus = tvServerStatus;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no parent LayoutParams and is not attached to any
   * view group.
   */
  @NonNull
  public static ActivityAllSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, inflate would
    // return the parent instead of the layout root, and bind's ConstraintLayout cast would then
    // receive the wrong view. The parent here only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_all_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required ids one by one and stops at the first one that findChildViewById cannot
   * find.
   */
  @NonNull
  public static ActivityAllSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup uses break to leave this block and jump to the error path after it,
    // skipping the return. Only a pass in which every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.imgBattery;
      AppCompatImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.imgNetwork;
      AppCompatImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNetwork == null) {
        // For example, suppose imgBattery is found but imgNetwork is not. Then id holds
        // R.id.imgNetwork when this break runs, and none of the later ids are checked.
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgNotificationSound;
      AppCompatImageView imgNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSound == null) {
        break missingId;
      }

      id = R.id.imgServer;
      AppCompatImageView imgServer = ViewBindings.findChildViewById(rootView, id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBatteryFix;
      LinearLayout llBatteryFix = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryFix == null) {
        break missingId;
      }

      id = R.id.llNetWorkFix;
      LinearLayout llNetWorkFix = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkFix == null) {
        break missingId;
      }

      id = R.id.llNotificationFix;
      LinearLayout llNotificationFix = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationFix == null) {
        break missingId;
      }

      id = R.id.llServerFix;
      LinearLayout llServerFix = ViewBindings.findChildViewById(rootView, id);
      if (llServerFix == null) {
        break missingId;
      }

      id = R.id.pbBattery;
      ProgressBar pbBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbBattery == null) {
        break missingId;
      }

      id = R.id.pbNetwork;
      ProgressBar pbNetwork = ViewBindings.findChildViewById(rootView, id);
      if (pbNetwork == null) {
        break missingId;
      }

      id = R.id.pbNotification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.pbNotificationSound;
      ProgressBar pbNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (pbNotificationSound == null) {
        break missingId;
      }

      id = R.id.pbServer;
      ProgressBar pbServer = ViewBindings.findChildViewById(rootView, id);
      if (pbServer == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      AppCompatTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationSound;
      AppCompatTextView tvNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSound == null) {
        break missingId;
      }

      id = R.id.tvNotificationSoundStatus;
      AppCompatTextView tvNotificationSoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSoundStatus == null) {
        break missingId;
      }

      id = R.id.tvNotificationStatus;
      AppCompatTextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tvServer;
      AppCompatTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tvServerStatus;
      AppCompatTextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type passed
      // to bind throws ClassCastException here instead of the missing-view error.
      return new ActivityAllSettingBinding((ConstraintLayout) rootView, imgBattery, imgNetwork,
          imgNotification, imgNotificationSound, imgServer, ivClose, llBatteryFix, llNetWorkFix,
          llNotificationFix, llServerFix, pbBattery, pbNetwork, pbNotification, pbNotificationSound,
          pbServer, tvBattery, tvBatteryStatus, tvNetwork, tvNetworkStatus, tvNotification,
          tvNotificationSound, tvNotificationSoundStatus, tvNotificationStatus, tvServer,
          tvServerStatus);
    }
    // getResourceName gives the package-qualified entry name, e.g.
    // "com.mitario:id/tvServer", which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, the first in lookup order. Restoring it may
    // expose the next missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
