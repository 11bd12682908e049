/*
 * Binds the online_order_subitem layout, a LinearLayout root holding a RelativeLayout, two
 * RecyclerViews and five AppCompatTextView children. inflate builds the tree under an optional
 * parent and passes the root to bind, which resolves all eight children in field order and either
 * builds the binding or throws for the first missing ID. The two RecyclerViews are returned
 * without adapters, so whoever uses this binding must set them up before they show anything.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineOrderSubitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed RelativeLayout, so the view under llTop must be one even though the root is a
     * LinearLayout; a mismatch throws ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout llTop;

    /**
     * Neither RecyclerView gets an adapter or layout manager here; both arrive empty and
     * unconfigured.
     */
    @NonNull
    public final RecyclerView rvCakeInstruction;

    @NonNull
    public final RecyclerView rvInstruction;

    /**
     * The five text fields are typed AppCompatTextView, so a plain TextView under these IDs fails
     * the typed assignment in bind.
     */
    @NonNull
    public final AppCompatTextView tvAddon;

    @NonNull
    public final AppCompatTextView tvItemDescription;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvQty;

    /**
     * Private; bind is the only caller, and it passes the root first, then the eight children in
     * lookup order.
     */
    private OnlineOrderSubitemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llTop,
            @NonNull RecyclerView rvCakeInstruction, @NonNull RecyclerView rvInstruction,
            @NonNull AppCompatTextView tvAddon, @NonNull AppCompatTextView tvItemDescription,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvQty) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.rvCakeInstruction = rvCakeInstruction;
        this.rvInstruction = rvInstruction;
        this.tvAddon = tvAddon;
        this.tvItemDescription = tvItemDescription;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineOrderSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that passes a null parent and false, giving a detached root with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineOrderSubitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the LinearLayout root itself, which bind
        // needs for the cast at the end.
        View root = inflater.inflate(R.layout.online_order_subitem, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineOrderSubitemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            // Eight lookups follow in field order; each reassigns id first so the error below can
            // name the one that failed.
            id = R.id.llTop;
            RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // rvCakeInstruction is checked before rvInstruction, so if both are missing, the
            // message names rvCakeInstruction.
            id = R.id.rvCakeInstruction;
            RecyclerView rvCakeInstruction = ViewBindings.findChildViewById(rootView, id);
            if (rvCakeInstruction == null) {
                break missingId;
            }

            id = R.id.rvInstruction;
            RecyclerView rvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (rvInstruction == null) {
                break missingId;
            }

            // From here on each lookup expects an AppCompatTextView; only a missing ID leads to
            // the break, while a wrong type throws ClassCastException instead.
            id = R.id.tvAddon;
            AppCompatTextView tvAddon = ViewBindings.findChildViewById(rootView, id);
            if (tvAddon == null) {
                break missingId;
            }

            id = R.id.tvItemDescription;
            AppCompatTextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDescription == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvQty;
            AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            // All eight locals are non-null here; the cast still throws ClassCastException if the
            // inflated root is not a LinearLayout.
            return new OnlineOrderSubitemBinding((LinearLayout) rootView, llTop, rvCakeInstruction, rvInstruction,
                    tvAddon, tvItemDescription, tvName, tvPrice, tvQty);
        }
        // For example, if the first six lookups succeed and tvPrice is missing, id holds
        // R.id.tvPrice, so the exception names tvPrice in the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
