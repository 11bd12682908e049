/*
 * Binds the online_item_on_off_variation_adapter layout, a ConstraintLayout root with one checkbox
 * and four text views. The inflate overloads funnel into bind, which checks the five children in
 * declaration order and either builds the binding or throws for the first absent ID. The same ID
 * names as the item row binding (switchItemOnOff, txtItemName and others) resolve here against a
 * different root, so each binding class searches only within the view passed to it.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineItemOnOffVariationAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be an AppCompatCheckBox in the layout; a view of another type under this ID makes bind
     * throw ClassCastException on assignment.
     */
    @NonNull
    public final AppCompatCheckBox switchItemOnOff;

    /**
     * Has no counterpart in the item row binding; the variation layout alone must carry this ID,
     * or bind fails.
     */
    @NonNull
    public final TextView txtAllowAddon;

    @NonNull
    public final TextView txtItemName;

    @NonNull
    public final TextView txtItemTimeDifference;

    @NonNull
    public final TextView txtItemVariationAddon;

    /**
     * Private, so instances come only from bind, after every child has been found and is non-null.
     */
    private OnlineItemOnOffVariationAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox switchItemOnOff, @NonNull TextView txtAllowAddon,
            @NonNull TextView txtItemName, @NonNull TextView txtItemTimeDifference,
            @NonNull TextView txtItemVariationAddon) {
        this.rootView = rootView;
        this.switchItemOnOff = switchItemOnOff;
        this.txtAllowAddon = txtAllowAddon;
        this.txtItemName = txtItemName;
        this.txtItemTimeDifference = txtItemTimeDifference;
        this.txtItemVariationAddon = txtItemVariationAddon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineItemOnOffVariationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineItemOnOffVariationAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attaching, so the returned view is the
        // ConstraintLayout root that bind casts, not the parent.
        View root = inflater.inflate(R.layout.online_item_on_off_variation_adapter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineItemOnOffVariationAdapterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            // Five lookups run in a fixed order; the first null breaks out, so any later views are
            // never searched.
            id = R.id.switchItemOnOff;
            AppCompatCheckBox switchItemOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchItemOnOff == null) {
                break missingId;
            }

            id = R.id.txtAllowAddon;
            TextView txtAllowAddon = ViewBindings.findChildViewById(rootView, id);
            if (txtAllowAddon == null) {
                break missingId;
            }

            id = R.id.txtItemName;
            TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            id = R.id.txtItemTimeDifference;
            TextView txtItemTimeDifference = ViewBindings.findChildViewById(rootView, id);
            if (txtItemTimeDifference == null) {
                break missingId;
            }

            id = R.id.txtItemVariationAddon;
            TextView txtItemVariationAddon = ViewBindings.findChildViewById(rootView, id);
            if (txtItemVariationAddon == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, so a wrong root type surfaces as
            // ClassCastException only after all children were found.
            return new OnlineItemOnOffVariationAdapterBinding((ConstraintLayout) rootView, switchItemOnOff,
                    txtAllowAddon, txtItemName, txtItemTimeDifference, txtItemVariationAddon);
        }
        // For example, if switchItemOnOff and txtAllowAddon exist but txtItemName does not, id
        // holds R.id.txtItemName here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
