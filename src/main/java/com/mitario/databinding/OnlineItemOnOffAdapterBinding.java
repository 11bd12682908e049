/*
 * Holds typed references to the views of the online_item_on_off_adapter layout: a CardView root,
 * one checkbox and three text views. inflate builds the view tree, optionally under a parent, and
 * hands it to bind, which looks up the four children in order and either returns a binding or
 * throws for the first one it cannot find. All fields are final and set only in the private
 * constructor, so a binding always points at the same views.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineItemOnOffAdapterBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as AppCompatCheckBox, so the view carrying this ID must be one; otherwise the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox switchItemOnOff;

    @NonNull
    public final TextView txtItemName;

    @NonNull
    public final TextView txtItemTimeDifference;

    @NonNull
    public final TextView txtItemVariationAddon;

    private OnlineItemOnOffAdapterBinding(@NonNull CardView rootView,
            @NonNull AppCompatCheckBox switchItemOnOff, @NonNull TextView txtItemName,
            @NonNull TextView txtItemTimeDifference, @NonNull TextView txtItemVariationAddon) {
        this.rootView = rootView;
        this.switchItemOnOff = switchItemOnOff;
        this.txtItemName = txtItemName;
        this.txtItemTimeDifference = txtItemTimeDifference;
        this.txtItemVariationAddon = txtItemVariationAddon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineItemOnOffAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root CardView gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineItemOnOffAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the inflater returns the CardView itself rather than
        // the parent, which the cast in bind depends on.
        View root = inflater.inflate(R.layout.online_item_on_off_adapter, parent, false);
        if (attachToParent) {
            // Runs only when asked; parent must then be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineItemOnOffAdapterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            // Lookups follow field order, so when several views are missing, the error names the
            // checkbox before any of the text views.
            id = R.id.switchItemOnOff;
            AppCompatCheckBox switchItemOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchItemOnOff == null) {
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

            // Reached only after all four lookups succeeded; the cast still fails with
            // ClassCastException if the layout root is not a CardView.
            return new OnlineItemOnOffAdapterBinding((CardView) rootView, switchItemOnOff, txtItemName,
                    txtItemTimeDifference, txtItemVariationAddon);
        }
        // For example, if only txtItemVariationAddon is missing, id was last set to its ID before
        // the break, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
