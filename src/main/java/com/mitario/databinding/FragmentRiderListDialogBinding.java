/*
 * Binds the rider list dialog layout to three typed view fields plus its root. The inflate
 * overloads inflate the layout and pass the root to bind; bind can also be called directly on an
 * existing root. bind checks the close icon, the list and the top bar in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentRiderListDialogBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot. It is only set when the inflated root is a
     * LinearLayout, because bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The id for this lookup comes from com.leerybit.escpos.R instead of the app's own R class.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llTop;

    private FragmentRiderListDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView list, @NonNull LinearLayout llTop) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.list = list;
        this.llTop = llTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiderListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiderListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout params come from parent, but the view is not attached here. Attaching is done
        // below only on request, so the returned root is always the layout's own root.
        View root = inflater.inflate(R.layout.fragment_rider_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiderListDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id set to the last id tried, which is the missing one.
        // That id becomes the error message.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.leerybit.escpos.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new FragmentRiderListDialogBinding((LinearLayout) rootView, ivClose, list, llTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
