/*
 * Binds the item on/off screen layout: a list of items, a search field, two text views, and a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind;
 * bind can also be called on a root that is already inflated. bind looks up the list, the search
 * view and both text views in that order, and throws a NullPointerException naming the first id
 * not found.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ItemOnOffFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOnlineItems;

    /**
     * This is the appcompat SearchView from androidx, not android.widget.SearchView, so the view
     * under this id must be of the androidx type.
     */
    @NonNull
    public final SearchView searchViewItemOnOff;

    @NonNull
    public final TextView txtItemOnOff;

    /**
     * Found and stored like the other views; the binding itself never changes its visibility or
     * text.
     */
    @NonNull
    public final TextView txtNoItems;

    private ItemOnOffFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOnlineItems,
            @NonNull SearchView searchViewItemOnOff, @NonNull TextView txtItemOnOff, @NonNull TextView txtNoItems) {
        this.rootView = rootView;
        this.rvOnlineItems = rvOnlineItems;
        this.searchViewItemOnOff = searchViewItemOnOff;
        this.txtItemOnOff = txtItemOnOff;
        this.txtNoItems = txtNoItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnOffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnOffFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses parent for layout params without attaching, so bind gets the layout's own root;
        // with attachToRoot true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_on_off_fragment, parent, false);
        // A true attachToParent assumes parent is non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnOffFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code, with id still
        // holding the id that was missing. Example: if rvOnlineItems is present but
        // searchViewItemOnOff is not, the message names searchViewItemOnOff.
        missingId: {
            id = R.id.rvOnlineItems;
            RecyclerView rvOnlineItems = ViewBindings.findChildViewById(rootView, id);
            if (rvOnlineItems == null) {
                break missingId;
            }

            id = R.id.searchViewItemOnOff;
            SearchView searchViewItemOnOff = ViewBindings.findChildViewById(rootView, id);
            if (searchViewItemOnOff == null) {
                break missingId;
            }

            id = R.id.txtItemOnOff;
            TextView txtItemOnOff = ViewBindings.findChildViewById(rootView, id);
            if (txtItemOnOff == null) {
                break missingId;
            }

            id = R.id.txtNoItems;
            TextView txtNoItems = ViewBindings.findChildViewById(rootView, id);
            if (txtNoItems == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException for a root of any other type.
            return new ItemOnOffFragmentBinding((ConstraintLayout) rootView, rvOnlineItems, searchViewItemOnOff,
                    txtItemOnOff, txtNoItems);
        }
        // Converts the numeric id to its package:type/entry resource name so the exception names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
