/*
 * Holds typed references to the views of a failure-message dialog layout whose top view is a
 * LinearLayout. Either inflate overload builds the view tree from the layout resource and passes
 * it to bind. bind finds five child views by id and passes them, with the root, to the private
 * constructor. bind can also be called on a tree inflated elsewhere, and a missing child stops it
 * with an exception rather than leaving a field null.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogFailureMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvFailureMsg;

  @NonNull
  public final TextView tvTitleMsg;

  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, after each argument has passed its null
   * check.
   */
  private DialogFailureMessageBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier1,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvFailureMsg,
      @NonNull TextView tvTitleMsg, @NonNull View view) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.ivCheck = ivCheck;
    this.tvFailureMsg = tvFailureMsg;
    this.tvTitleMsg = tvTitleMsg;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailureMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailureMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout parameters for the
    // root; the add happens separately below.
    View root = inflater.inflate(R.layout.dialog_failure_message, parent, false);
    if (attachToParent) {
      // Runs on parent directly, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailureMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvFailureMsg;
      TextView tvFailureMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureMsg == null) {
        break missingId;
      }

      id = R.id.tvTitleMsg;
      TextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogFailureMessageBinding((LinearLayout) rootView, barrier1, ivCheck,
          tvFailureMsg, tvTitleMsg, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if ivCheck and view are both absent, only ivCheck is named, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
