/*
 * Binds one row of the out-of-stock item list to typed fields: a mark-out-of-stock checkbox, a
 * constraint Group, a radio group with four radio buttons, text views for item, add-on,
 * next-available and price, a top RelativeLayout, and a plain view. The inflate overloads inflate
 * the row layout and pass it to bind, which is the only caller of the private constructor. bind
 * checks thirteen child ids in a fixed order and throws a NullPointerException naming the first
 * one not found. Each row gets its own instance, with no state shared between rows.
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

public final class GenericOrderItemOutStockRowItemBinding implements ViewBinding {
    /**
     * Root of the row; bind casts it to ConstraintLayout, which is also the parent type a
     * constraint Group works within.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbMarkOutOfStock;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
     * of every view it references.
     */
    @NonNull
    public final Group itemGroup;

    /**
     * The four radio buttons below are looked up on their own, so the binding does not itself
     * check that they sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGrpAvailableIn;

    /**
     * Stored separately from radioGrpAvailableIn so a caller can check or label this button
     * directly.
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

    /**
     * Typed only as View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View view;

    private GenericOrderItemOutStockRowItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbMarkOutOfStock, @NonNull Group itemGroup,
            @NonNull RadioGroup radioGrpAvailableIn, @NonNull AppCompatRadioButton rb24hr,
            @NonNull AppCompatRadioButton rb2hr, @NonNull AppCompatRadioButton rb4hr,
            @NonNull AppCompatRadioButton rb8hr, @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvAddon,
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
    public static GenericOrderItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericOrderItemOutStockRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row correct layout params while
        // returning the row itself. This matters when a list adapter creates rows, since the list
        // attaches them later. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.generic_order_item_out_stock_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericOrderItemOutStockRowItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each null test, so a break leaves the failing id in place for the
        // message after the block. Lookups run in declaration order, so a row missing both rb_2hr
        // and tv_price reports rb_2hr.
        missingId: {
            id = R.id.cb_markOutOfStock;
            AppCompatCheckBox cbMarkOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (cbMarkOutOfStock == null) {
                break missingId;
            }

            // findChildViewById returns the Group like any other child, so a layout without it
            // fails here just as it would for a missing widget.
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

            // The ConstraintLayout cast throws ClassCastException if the row's root is another
            // layout type, even when all thirteen children were found.
            return new GenericOrderItemOutStockRowItemBinding((ConstraintLayout) rootView, cbMarkOutOfStock,
                    itemGroup, radioGrpAvailableIn, rb24hr, rb2hr, rb4hr, rb8hr, rlTop, tvAddon, tvItem,
                    tvNextAvailableIn, tvPrice, view);
        }
        // Builds the message from the resource name in package:type/entry form, for example one
        // ending in :id/tv_next_available_in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
