/*
 * Binds the online_item_on_off_section_header layout, a LinearLayout root holding two text views.
 * inflate creates the tree and passes it to bind, which resolves both text views and either builds
 * the binding or throws for the first ID it cannot find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineItemOnOffSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listItemSectionSubText;

    @NonNull
    public final TextView listItemSectionText;

    private OnlineItemOnOffSectionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView listItemSectionSubText, @NonNull TextView listItemSectionText) {
        this.rootView = rootView;
        this.listItemSectionSubText = listItemSectionSubText;
        this.listItemSectionText = listItemSectionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineItemOnOffSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the root's layout
        // params are then left for the caller to set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineItemOnOffSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent
        // while still returning the root itself to bind.
        View root = inflater.inflate(R.layout.online_item_on_off_section_header, parent, false);
        if (attachToParent) {
            // NullPointerException here if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineItemOnOffSectionHeaderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            // The sub-text view is checked first, so if both views are missing, the error names
            // list_item_section_sub_text.
            id = R.id.list_item_section_sub_text;
            TextView listItemSectionSubText = ViewBindings.findChildViewById(rootView, id);
            if (listItemSectionSubText == null) {
                break missingId;
            }

            id = R.id.list_item_section_text;
            TextView listItemSectionText = ViewBindings.findChildViewById(rootView, id);
            if (listItemSectionText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new OnlineItemOnOffSectionHeaderBinding((LinearLayout) rootView, listItemSectionSubText,
                    listItemSectionText);
        }
        // The resource name comes from id as it stood at the break, which is the ID of the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
