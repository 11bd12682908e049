/*
 * Binds a layout of the same shape as FragmentCommonBottomsheetDialogBinding, a LinearLayout root
 * with one FrameLayout frameTemp, but inflated from a separate layout resource. The two layouts
 * may differ in everything except those two views.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentCommonBottomsheetFullScreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameTemp;

  private FragmentCommonBottomsheetFullScreenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameTemp) {
    this.rootView = rootView;
    this.frameTemp = frameTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBottomsheetFullScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBottomsheetFullScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a given parent only contributes
    // LayoutParams until addView below.
    View root = inflater.inflate(R.layout.fragment_common_bottomsheet_full_screen_dialog, parent,
        false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBottomsheetFullScreenDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The single lookup either yields frameTemp or breaks out with id still equal to
    // R.id.frameTemp for the message.
    missingId: {
      id = R.id.frameTemp;
      FrameLayout frameTemp = ViewBindings.findChildViewById(rootView, id);
      if (frameTemp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCommonBottomsheetFullScreenDialogBinding((LinearLayout) rootView,
          frameTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
