/*
 * Gives typed access to a preview layout whose CardView root holds a RelativeLayout named
 * btnDownload and two ImageViews, imgCake and imgClose. Both inflate overloads end in bind, which
 * finds the three ids in order and throws for the first absent one.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as RelativeLayout, not Button, so callers get only View and ViewGroup methods on it,
   * such as setOnClickListener.
   */
  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final ImageView imgCake;

  @NonNull
  public final ImageView imgClose;

  private FragmentPreviewBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnDownload,
      @NonNull ImageView imgCake, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgCake = imgCake;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the CardView root rather than the parent; attaching, when
    // asked, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A failed lookup breaks here with id set to that view's id; if imgCake and imgClose are both
    // missing, imgCake is named.
    missingId: {
      id = R.id.btnDownload;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imgCake;
      ImageView imgCake = ViewBindings.findChildViewById(rootView, id);
      if (imgCake == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FragmentPreviewBinding((CardView) rootView, btnDownload, imgCake, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
