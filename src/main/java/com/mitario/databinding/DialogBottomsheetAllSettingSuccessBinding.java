/*
 * Binds the dialog_bottomsheet_all_setting_success layout, a ConstraintLayout root with a single
 * looked-up child, rlOkay. inflate creates the tree and hands it to bind. bind returns an instance
 * only when rlOkay is found, and otherwise throws with rlOkay's resource name.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogBottomsheetAllSettingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. It is typed as RelativeLayout, so the view with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final RelativeLayout rlOkay;

  private DialogBottomsheetAllSettingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlOkay) {
    this.rootView = rootView;
    this.rlOkay = rlOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetAllSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetAllSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the flag check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_all_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetAllSettingSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.rlOkay;
      RelativeLayout rlOkay = ViewBindings.findChildViewById(rootView, id);
      if (rlOkay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // when rlOkay was found.
      return new DialogBottomsheetAllSettingSuccessBinding((ConstraintLayout) rootView, rlOkay);
    }
    // With a single lookup, the only ID this can name is rlOkay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
