/*
 * Gives typed, non-null access to a screen with a RelativeLayout root and ten named children: a
 * close image, three LinearLayouts, a NestedScrollView, two RecyclerViews, a CardView, a Button
 * and a progress bar. The two inflate overloads hand the root to bind, which resolves all ten ids
 * in a fixed order. It either builds the binding or throws naming the first id it could not find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentInstructionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llItemInstruction;

  @NonNull
  public final LinearLayout llOrderInstruction;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvItemLevel and rvOrderLevel are separate RecyclerView instances, each needing its own adapter
   * and layout manager before it shows rows.
   */
  @NonNull
  public final RecyclerView rvItemLevel;

  @NonNull
  public final RecyclerView rvOrderLevel;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Only bind calls this, after all ten lookups succeeded, so no field is ever null.
   */
  private FragmentInstructionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView cvConfirm, @NonNull ImageView imgClose,
      @NonNull LinearLayout llItemInstruction, @NonNull LinearLayout llOrderInstruction,
      @NonNull LinearLayout llTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvItemLevel, @NonNull RecyclerView rvOrderLevel,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvConfirm = cvConfirm;
    this.imgClose = imgClose;
    this.llItemInstruction = llItemInstruction;
    this.llOrderInstruction = llOrderInstruction;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rvItemLevel = rvItemLevel;
    this.rvOrderLevel = rvOrderLevel;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the RelativeLayout root bind expects; with true,
    // inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_instructions_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // After any break, id holds the id that was being looked up, which the code below turns into
    // the error message.
    missingId: {
      // btnConfirm is checked first and scroll last; if cvConfirm and scroll are both missing,
      // only cvConfirm is reported.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llItemInstruction;
      LinearLayout llItemInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llItemInstruction == null) {
        break missingId;
      }

      id = R.id.llOrderInstruction;
      LinearLayout llOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInstruction == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItemLevel;
      RecyclerView rvItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvItemLevel == null) {
        break missingId;
      }

      id = R.id.rvOrderLevel;
      RecyclerView rvOrderLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderLevel == null) {
        break missingId;
      }

      id = R.id.scroll;
      // A view with id scroll that is not a NestedScrollView raises ClassCastException at this
      // assignment, before any null check.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentInstructionsListBinding((RelativeLayout) rootView, btnConfirm, cvConfirm,
          imgClose, llItemInstruction, llOrderInstruction, llTop, progressBar, rvItemLevel,
          rvOrderLevel, scroll);
    }
    // Converts the id to its resource name, e.g. com.mitario:id/rvItemLevel, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException also escapes through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
