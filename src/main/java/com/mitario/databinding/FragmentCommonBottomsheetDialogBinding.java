/*
 * Binds a layout whose LinearLayout root must contain a FrameLayout with id frameTemp, the single
 * view this binding exposes.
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

public final class FragmentCommonBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view looked up; callers reach it as a public final field.
   */
  @NonNull
  public final FrameLayout frameTemp;

  private FragmentCommonBottomsheetDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCommonBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root. Attaching, when
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBottomsheetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With one lookup, a miss always reports frameTemp, and a present frameTemp leads straight to
    // the binding.
    missingId: {
      id = R.id.frameTemp;
      FrameLayout frameTemp = ViewBindings.findChildViewById(rootView, id);
      if (frameTemp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentCommonBottomsheetDialogBinding((LinearLayout) rootView, frameTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
