/*
 * Binds a row layout rooted at a ConstraintLayout with twelve required children: a checkbox, a
 * Group, a RadioGroup, four radio buttons, a RelativeLayout, three text views and a plain View.
 * Both inflate overloads end in bind, and bind performs twelve lookups in a fixed order. The first
 * one that comes back null aborts the binding with an exception naming that id. Each call to
 * inflate or bind produces a new binding tied to one view tree, and the binding keeps no other
 * state.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ItemOutStockRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMarkOutOfStock;

  /**
   * A ConstraintLayout Group is looked up by id like any other child; bind only checks that it
   * exists.
   */
  @NonNull
  public final Group itemGroup;

  /**
   * The RadioGroup and its buttons are separate fields. bind finds each button by id under the
   * root and never checks that it sits inside this group.
   */
  @NonNull
  public final RadioGroup radioGrpAvailableIn;

  /**
   * Field and lookup order sort by name, so rb24hr comes before rb2hr. If both are missing,
   * rb_24hr is the one reported.
   */
  @NonNull
  public final AppCompatRadioButton rb24hr;

  @NonNull
  public final AppCompatRadioButton rb2hr;

  @NonNull
  public final AppCompatRadioButton rb4hr;

  @NonNull
  public final AppCompatRadioButton rb8hr;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public final AppCompatTextView tvNextAvailableIn;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ItemOutStockRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbMarkOutOfStock, @NonNull Group itemGroup,
      @NonNull RadioGroup radioGrpAvailableIn, @NonNull AppCompatRadioButton rb24hr,
      @NonNull AppCompatRadioButton rb2hr, @NonNull AppCompatRadioButton rb4hr,
      @NonNull AppCompatRadioButton rb8hr, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatTextView tvItem, @NonNull AppCompatTextView tvNextAvailableIn,
      @NonNull AppCompatTextView tvPrice, @NonNull View view) {
    this.rootView = rootView;
    this.cbMarkOutOfStock = cbMarkOutOfStock;
    this.itemGroup = itemGroup;
    this.radioGrpAvailableIn = radioGrpAvailableIn;
    this.rb24hr = rb24hr;
    this.rb2hr = rb2hr;
    this.rb4hr = rb4hr;
    this.rb8hr = rb8hr;
    this.rlTop = rlTop;
    this.tvItem = tvItem;
    this.tvNextAvailableIn = tvNextAvailableIn;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_out_stock_row_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutStockRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id at exactly the view that
      // failed. A found view of the wrong type instead throws ClassCastException at the
      // assignment.
      id = R.id.cb_markOutOfStock;
      AppCompatCheckBox cbMarkOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (cbMarkOutOfStock == null) {
        break missingId;
      }

      id = R.id.item_group;
      Group itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.radio_grp_available_in;
      RadioGroup radioGrpAvailableIn = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpAvailableIn == null) {
        break missingId;
      }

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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_item;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_next_available_in;
      AppCompatTextView tvNextAvailableIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAvailableIn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last of the twelve lookups; the binding is built only when this one also succeeds.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemOutStockRowItemBinding((ConstraintLayout) rootView, cbMarkOutOfStock,
          itemGroup, radioGrpAvailableIn, rb24hr, rb2hr, rb4hr, rb8hr, rlTop, tvItem,
          tvNextAvailableIn, tvPrice, view);
    }
    // Example: if tv_price is missing, the ten lookups before it have succeeded and view is never
    // searched. id holds R.id.tv_price, so the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
