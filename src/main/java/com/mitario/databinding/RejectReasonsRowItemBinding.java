/*
 * Binds the ten required children of reject_reasons_row_item under a CardView root; they include a
 * RadioGroup and four AppCompatRadioButton fields. The inflate overloads build the tree and pass
 * it to bind. bind finds each child by ID and throws, naming the first absent one, or returns an
 * instance holding all of them. The radio buttons are kept as separate fields besides the group.
 * This class only holds references and sets no checked or visible state on any of them.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class RejectReasonsRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llAvailableIn;

  @NonNull
  public final LinearLayout llReason;

  /**
   * radioGrpAvailableIn and the rb fields are looked up independently; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGrpAvailableIn;

  @NonNull
  public final AppCompatRadioButton rb24hr;

  @NonNull
  public final AppCompatRadioButton rb2hr;

  @NonNull
  public final AppCompatRadioButton rb4hr;

  @NonNull
  public final AppCompatRadioButton rb8hr;

  @NonNull
  public final AppCompatTextView tvNextAvailableIn;

  @NonNull
  public final AppCompatTextView tvRejectReason;

  private RejectReasonsRowItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout llAvailableIn,
      @NonNull LinearLayout llReason, @NonNull RadioGroup radioGrpAvailableIn,
      @NonNull AppCompatRadioButton rb24hr, @NonNull AppCompatRadioButton rb2hr,
      @NonNull AppCompatRadioButton rb4hr, @NonNull AppCompatRadioButton rb8hr,
      @NonNull AppCompatTextView tvNextAvailableIn, @NonNull AppCompatTextView tvRejectReason) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llAvailableIn = llAvailableIn;
    this.llReason = llReason;
    this.radioGrpAvailableIn = radioGrpAvailableIn;
    this.rb24hr = rb24hr;
    this.rb2hr = rb2hr;
    this.rb4hr = rb4hr;
    this.rb8hr = rb8hr;
    this.tvNextAvailableIn = tvNextAvailableIn;
    this.tvRejectReason = tvRejectReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectReasonsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout parameters are not resolved. Inflating
    // through the other overload with the row's eventual parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectReasonsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reject_reasons_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectReasonsRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_available_in;
      LinearLayout llAvailableIn = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableIn == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.radio_grp_available_in;
      RadioGroup radioGrpAvailableIn = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpAvailableIn == null) {
        break missingId;
      }

      // The radio lookups run in the order rb_24hr, rb_2hr, rb_4hr, rb_8hr. So if rb_24hr is
      // present and both rb_2hr and rb_8hr are missing, the error names rb_2hr.
      id = R.id.rb_24hr;
      AppCompatRadioButton rb24hr = ViewBindings.findChildViewById(rootView, id);
      if (rb24hr == null) {
        break missingId;
      }

      id = R.id.rb_2hr;
      AppCompatRadioButton rb2hr = ViewBindings.findChildViewById(rootView, id);
      if (rb2hr == null) {
        break missingId;
      }

      id = R.id.rb_4hr;
      AppCompatRadioButton rb4hr = ViewBindings.findChildViewById(rootView, id);
      if (rb4hr == null) {
        break missingId;
      }

      id = R.id.rb_8hr;
      AppCompatRadioButton rb8hr = ViewBindings.findChildViewById(rootView, id);
      if (rb8hr == null) {
        break missingId;
      }

      id = R.id.tv_next_available_in;
      AppCompatTextView tvNextAvailableIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAvailableIn == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      AppCompatTextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the cast then requires the root to be
      // a CardView.
      return new RejectReasonsRowItemBinding((CardView) rootView, ivCheck, llAvailableIn, llReason,
          radioGrpAvailableIn, rb24hr, rb2hr, rb4hr, rb8hr, tvNextAvailableIn, tvRejectReason);
    }
    // getResourceName turns the numeric id back into a readable package:type/entry name. So the
    // message ends in id/ followed by the missing entry, such as id/tv_reject_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
