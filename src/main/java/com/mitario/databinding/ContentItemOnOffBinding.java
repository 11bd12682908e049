/*
 * Binds the content_item_on_off layout, a ConstraintLayout holding two frame layouts and an
 * animation view, to typed fields. inflate builds the tree and delegates to bind. bind looks up
 * the three children in order and returns an instance only when all of them are present. Otherwise
 * it throws, naming the first absent ID.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mitario.R;

public final class ContentItemOnOffBinding implements ViewBinding {
  /**
   * This is not one of the looked-up children. bind supplies the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutBackgroundDim;

  @NonNull
  public final LottieAnimationView lottieTransition;

  private ContentItemOnOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutBackgroundDim,
      @NonNull LottieAnimationView lottieTransition) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutBackgroundDim = frameLayoutBackgroundDim;
    this.lottieTransition = lottieTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the flag check below, and the parent only shapes layout
    // params. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_item_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemOnOffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // frameLayout is checked first, then frameLayoutBackgroundDim, then lottie_transition. If
      // both frame layouts were absent, the message would name only frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutBackgroundDim;
      FrameLayout frameLayoutBackgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBackgroundDim == null) {
        break missingId;
      }

      id = R.id.lottie_transition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      // Even after all three children are found, the cast fails with ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ContentItemOnOffBinding((ConstraintLayout) rootView, frameLayout,
          frameLayoutBackgroundDim, lottieTransition);
    }
    // Converts the ID of the first missing view into its resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
