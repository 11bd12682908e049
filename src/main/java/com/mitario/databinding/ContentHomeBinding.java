/*
 * Binds the content_home layout to typed references, so callers reach its search field, close
 * icon, card, animation view, progress bar, list, refresh container and two text views without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree and passes
 * its root to bind, or calls bind directly on a tree it already holds. The private constructor is
 * reached only through bind. bind resolves each required child by ID and either returns a fully
 * populated instance or throws, naming the first ID it could not find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mitario.R;

public final class ContentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out through getRoot. bind passes the same root object here
   * and to clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMain is not looked up by ID. bind casts the root view itself, so this field and getRoot
   * refer to the same layout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CardView llSearch;

  @NonNull
  public final LottieAnimationView lottieTransition;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvNoItemFound;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull EditText edtSearch, @NonNull ImageView ivClose, @NonNull CardView llSearch,
      @NonNull LottieAnimationView lottieTransition, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvOrder, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvExpiry, @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.edtSearch = edtSearch;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.lottieTransition = lottieTransition;
    this.progressbar = progressbar;
    this.rvOrder = rvOrder;
    this.swipeContainer = swipeContainer;
    this.tvExpiry = tvExpiry;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Passing false stops the
    // inflater from attaching, and the flag check below does the attaching instead. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // No lookup is needed for the root. The cast throws ClassCastException if the root of the
      // given tree is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: edtSearch, ivClose, llSearch and on to tvNoItemFound. If
      // both edtSearch and rvOrder were absent, only edtSearch would be reported.
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSearch;
      CardView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lottie_transition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      return new ContentHomeBinding((ConstraintLayout) rootView, clMain, edtSearch, ivClose,
          llSearch, lottieTransition, progressbar, rvOrder, swipeContainer, tvExpiry, tvNoItemFound);
    }
    // Turns the numeric ID left by the last assignment into its resource name. A missing
    // swipeContainer, for example, is reported by its package-qualified name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, which is what the
    // @NonNull fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
