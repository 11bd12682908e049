/*
 * Gives typed, non-null access to the views of one zomato_item_out_stock_row_item layout: a
 * checkbox, a constraint Group, a RadioGroup with four radio button fields, a RelativeLayout, four
 * text views and a plain View. Either inflate overload produces the root and calls bind. bind
 * resolves each ID in the same order as the fields are declared and throws on the first missing
 * one; otherwise it builds the binding through the private constructor. All fields are final and
 * set once, so a binding stays tied to the view tree it was built from, and a different tree needs
 * its own bind call.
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

public final class ZomatoItemOutStockRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMarkOutOfStock;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so bind finds it by ID like any other
   * child and fails if it is absent.
   */
  @NonNull
  public final Group itemGroup;

  @NonNull
  public final RadioGroup radioGrpAvailableIn;

  /**
   * Each of the four radio buttons is looked up on its own by ID in bind, as a required view
   * separate from the radioGrpAvailableIn lookup.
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
  public final AppCompatTextView tvAddon;

  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public final AppCompatTextView tvNextAvailableIn;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final View view;

  /**
   * Reached only from bind once all thirteen child lookups have succeeded, so no argument here is
   * null.
   */
  private ZomatoItemOutStockRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbMarkOutOfStock, @NonNull Group itemGroup,
      @NonNull RadioGroup radioGrpAvailableIn, @NonNull AppCompatRadioButton rb24hr,
      @NonNull AppCompatRadioButton rb2hr, @NonNull AppCompatRadioButton rb4hr,
      @NonNull AppCompatRadioButton rb8hr, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatTextView tvAddon, @NonNull AppCompatTextView tvItem,
      @NonNull AppCompatTextView tvNextAvailableIn, @NonNull AppCompatTextView tvPrice,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbMarkOutOfStock = cbMarkOutOfStock;
    this.itemGroup = itemGroup;
    this.radioGrpAvailableIn = radioGrpAvailableIn;
    this.rb24hr = rb24hr;
    this.rb2hr = rb2hr;
    this.rb4hr = rb4hr;
    this.rb8hr = rb8hr;
    this.rlTop = rlTop;
    this.tvAddon = tvAddon;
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
  public static ZomatoItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZomatoItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach set to true it would return the parent
    // rather than this row's root. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.zomato_item_out_stock_row_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZomatoItemOutStockRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so after any break it holds the ID of the view that was
    // not found. A completed pass returns inside the block and skips the throw.
    missingId: {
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

      // The lookups run in a fixed order, so when several views are absent only the first is
      // reported; if both rb_24hr and rb_2hr are missing, the message names rb_24hr.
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

      id = R.id.tv_addon;
      AppCompatTextView tvAddon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddon == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ZomatoItemOutStockRowItemBinding((ConstraintLayout) rootView, cbMarkOutOfStock,
          itemGroup, radioGrpAvailableIn, rb24hr, rb2hr, rb4hr, rb8hr, rlTop, tvAddon, tvItem,
          tvNextAvailableIn, tvPrice, view);
    }
    // The message uses the full resource name, so a missing price view gives "Missing required
    // view with ID: com.mitario:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
