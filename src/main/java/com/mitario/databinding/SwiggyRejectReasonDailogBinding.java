/*
 * Binds a reject-reason dialog layout: a ConstraintLayout root with two buttons, a header, a
 * RecyclerView, a text view and a plain view. The header is an included layout with its own
 * binding class. bind resolves each child in order and hands the found header view to that nested
 * binding's bind, then stores the nested binding instead of a raw view. Any missing child ends
 * construction with an exception naming its ID.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class SwiggyRejectReasonDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds a nested binding rather than a View, so the header's children are reached through
   * llHeader's own fields.
   */
  @NonNull
  public final ChildWidgetHeaderSwiggyCancelBinding llHeader;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final View view2;

  private SwiggyRejectReasonDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ChildWidgetHeaderSwiggyCancelBinding llHeader,
      @NonNull RecyclerView rvReasons, @NonNull TextView tvRejectReason, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llHeader = llHeader;
    this.rvReasons = rvReasons;
    this.tvRejectReason = tvRejectReason;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwiggyRejectReasonDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwiggyRejectReasonDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swiggy_reject_reason_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwiggyRejectReasonDailogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The field btnSubmit maps to the ID btn_submit, so the layout and this lookup must use the
      // same ID.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The found header view is passed to the nested binding's bind, so the header's children are
      // resolved there before the remaining lookups in this layout run.
      ChildWidgetHeaderSwiggyCancelBinding binding_llHeader = ChildWidgetHeaderSwiggyCancelBinding.bind(llHeader);

      id = R.id.rv_reasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.view2;
      // Typed as a plain View, so any view type at this ID is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SwiggyRejectReasonDailogBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          binding_llHeader, rvReasons, tvRejectReason, view2);
    }
    // getResourceName gives the readable name of whichever ID the failed lookup left in id, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
