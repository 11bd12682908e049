/*
 * Binds the content_settings layout to fifteen typed child references: text views, a nested
 * ConstraintLayout, four cards, an image view, a ringtone spinner and two switches. inflate
 * creates the tree from the layout and passes the root to bind, which can also be called on a tree
 * the caller already has. bind resolves every child by ID in declaration order and builds the
 * instance only when all fifteen are found. The first absent ID ends the search and is named in
 * the thrown exception. All fields are final and set once by the private constructor, so a binding
 * never changes which views it points to.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ContentSettingsBinding implements ViewBinding {
  /**
   * Root of the settings tree, returned by getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so callers get only TextView methods on it without a cast, whatever widget
   * the layout declares under this ID.
   */
  @NonNull
  public final TextView btnTestSound;

  /**
   * A ConstraintLayout found by ID inside the root, which is a separate object from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clTestNotification;

  @NonNull
  public final CardView cvEmergencyOrderSoundType;

  @NonNull
  public final CardView cvNotificationTest;

  @NonNull
  public final CardView cvPrintEnable;

  @NonNull
  public final CardView cvSoundTurnOnOff;

  /**
   * Typed as AppCompatImageView, so the view with this ID must be that class or a subclass, or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final AppCompatImageView ivPriorityOrderInfo;

  @NonNull
  public final TextView lblNotification;

  @NonNull
  public final TextView lblPrint;

  @NonNull
  public final TextView lblSoundTurnOff;

  @NonNull
  public final TextView lblSoundType;

  @NonNull
  public final TextView lblTextNow;

  /**
   * bind only finds this spinner. It sets no adapter or selection, so its entries come from the
   * layout or from caller code.
   */
  @NonNull
  public final AppCompatSpinner spRingtone;

  /**
   * Both switches are found but not read. Their checked state is whatever the layout sets until a
   * caller changes it.
   */
  @NonNull
  public final SwitchCompat swPrintOrders;

  @NonNull
  public final SwitchCompat swSoundOnOff;

  private ContentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTestSound, @NonNull ConstraintLayout clTestNotification,
      @NonNull CardView cvEmergencyOrderSoundType, @NonNull CardView cvNotificationTest,
      @NonNull CardView cvPrintEnable, @NonNull CardView cvSoundTurnOnOff,
      @NonNull AppCompatImageView ivPriorityOrderInfo, @NonNull TextView lblNotification,
      @NonNull TextView lblPrint, @NonNull TextView lblSoundTurnOff, @NonNull TextView lblSoundType,
      @NonNull TextView lblTextNow, @NonNull AppCompatSpinner spRingtone,
      @NonNull SwitchCompat swPrintOrders, @NonNull SwitchCompat swSoundOnOff) {
    this.rootView = rootView;
    this.btnTestSound = btnTestSound;
    this.clTestNotification = clTestNotification;
    this.cvEmergencyOrderSoundType = cvEmergencyOrderSoundType;
    this.cvNotificationTest = cvNotificationTest;
    this.cvPrintEnable = cvPrintEnable;
    this.cvSoundTurnOnOff = cvSoundTurnOnOff;
    this.ivPriorityOrderInfo = ivPriorityOrderInfo;
    this.lblNotification = lblNotification;
    this.lblPrint = lblPrint;
    this.lblSoundTurnOff = lblSoundTurnOff;
    this.lblSoundType = lblSoundType;
    this.lblTextNow = lblTextNow;
    this.spRingtone = spRingtone;
    this.swPrintOrders = swPrintOrders;
    this.swSoundOnOff = swSoundOnOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because of the false argument. The parent only supplies
    // layout params, and the flag check below attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups go from btnTestSound to swSoundOnOff in declaration order. A layout missing both
      // lblPrint and spRingtone would report lblPrint, because it comes first.
      id = R.id.btnTestSound;
      TextView btnTestSound = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSound == null) {
        break missingId;
      }

      id = R.id.clTestNotification;
      ConstraintLayout clTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (clTestNotification == null) {
        break missingId;
      }

      id = R.id.cvEmergencyOrderSoundType;
      CardView cvEmergencyOrderSoundType = ViewBindings.findChildViewById(rootView, id);
      if (cvEmergencyOrderSoundType == null) {
        break missingId;
      }

      id = R.id.cvNotificationTest;
      CardView cvNotificationTest = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationTest == null) {
        break missingId;
      }

      id = R.id.cvPrintEnable;
      CardView cvPrintEnable = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintEnable == null) {
        break missingId;
      }

      id = R.id.cvSoundTurnOnOff;
      CardView cvSoundTurnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cvSoundTurnOnOff == null) {
        break missingId;
      }

      id = R.id.ivPriorityOrderInfo;
      AppCompatImageView ivPriorityOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriorityOrderInfo == null) {
        break missingId;
      }

      id = R.id.lblNotification;
      TextView lblNotification = ViewBindings.findChildViewById(rootView, id);
      if (lblNotification == null) {
        break missingId;
      }

      id = R.id.lblPrint;
      TextView lblPrint = ViewBindings.findChildViewById(rootView, id);
      if (lblPrint == null) {
        break missingId;
      }

      id = R.id.lblSoundTurnOff;
      TextView lblSoundTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (lblSoundTurnOff == null) {
        break missingId;
      }

      id = R.id.lblSoundType;
      TextView lblSoundType = ViewBindings.findChildViewById(rootView, id);
      if (lblSoundType == null) {
        break missingId;
      }

      id = R.id.lblTextNow;
      TextView lblTextNow = ViewBindings.findChildViewById(rootView, id);
      if (lblTextNow == null) {
        break missingId;
      }

      id = R.id.spRingtone;
      AppCompatSpinner spRingtone = ViewBindings.findChildViewById(rootView, id);
      if (spRingtone == null) {
        break missingId;
      }

      id = R.id.swPrintOrders;
      SwitchCompat swPrintOrders = ViewBindings.findChildViewById(rootView, id);
      if (swPrintOrders == null) {
        break missingId;
      }

      id = R.id.swSoundOnOff;
      SwitchCompat swSoundOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swSoundOnOff == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException after all fifteen lookups succeed, if the
      // tree's root is not a ConstraintLayout.
      return new ContentSettingsBinding((ConstraintLayout) rootView, btnTestSound,
          clTestNotification, cvEmergencyOrderSoundType, cvNotificationTest, cvPrintEnable,
          cvSoundTurnOnOff, ivPriorityOrderInfo, lblNotification, lblPrint, lblSoundTurnOff,
          lblSoundType, lblTextNow, spRingtone, swPrintOrders, swSoundOnOff);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here
    // is exactly the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
