/*
 * Binds the spinner_cutter_command layout, which contains one required Spinner and whose
 * LinearLayout root also serves as the spinnerLayout field. Both inflate overloads route through
 * bind, which checks for the spinner before building the object.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class SpinnerCutterCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerCutterCommand;

  @NonNull
  public final LinearLayout spinnerLayout;

  private SpinnerCutterCommandBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerCutterCommand, @NonNull LinearLayout spinnerLayout) {
    this.rootView = rootView;
    this.spinnerCutterCommand = spinnerCutterCommand;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCutterCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCutterCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same detached-then-add pattern is used: the returned root is the layout itself, and a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.spinner_cutter_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCutterCommandBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.spinnerCutterCommand;
      Spinner spinnerCutterCommand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCutterCommand == null) {
        break missingId;
      }

      // No lookup happens here: spinnerLayout is the root view itself, so this field and getRoot
      // return the same object.
      LinearLayout spinnerLayout = (LinearLayout) rootView;

      return new SpinnerCutterCommandBinding((LinearLayout) rootView, spinnerCutterCommand,
          spinnerLayout);
    }
    // Only the spinner lookup can break out of the block, so the reported name is always the
    // spinner's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
