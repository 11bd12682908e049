/*
 * Holds typed references to the views of the rider details dialog layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks for nine required child views in a fixed order and stops with a
 * NullPointerException that names the first one absent. Instances are immutable after construction
 * and share no state.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentRiderDetailsDialogBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout. bind casts the root to LinearLayout, so a binding
     * only exists when the layout's top element is one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRiderPhone;

    /**
     * Found with an id from the com.leerybit.escpos R class rather than com.mitario.R, unlike
     * every other field here.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llRiderPhone;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlAdditionalRiderTitle;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final AppCompatTextView tvRiderName;

    @NonNull
    public final AppCompatTextView tvRiderPhone;

    /**
     * Private, so every instance comes through bind, which has already null-checked each argument.
     */
    private FragmentRiderDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivRiderPhone, @NonNull RecyclerView list, @NonNull LinearLayout llRiderPhone,
            @NonNull LinearLayout llTop, @NonNull RelativeLayout rlAdditionalRiderTitle,
            @NonNull TextView tvOrderId, @NonNull AppCompatTextView tvRiderName,
            @NonNull AppCompatTextView tvRiderPhone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRiderPhone = ivRiderPhone;
        this.list = list;
        this.llRiderPhone = llRiderPhone;
        this.llTop = llTop;
        this.rlAdditionalRiderTitle = rlAdditionalRiderTitle;
        this.tvOrderId = tvOrderId;
        this.tvRiderName = tvRiderName;
        this.tvRiderPhone = tvRiderPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is left detached.
     */
    @NonNull
    public static FragmentRiderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the layout's own root. With true it would return parent instead,
        // which bind could not use.
        View root = inflater.inflate(R.layout.fragment_rider_details_dialog, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiderDetailsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the null test. Breaking out of this labeled block
        // therefore leaves id holding the first missing view, and the code after the block reports
        // it. Example: if both tvOrderId and tvRiderName are absent, tvOrderId is reported because
        // it is checked first.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivRiderPhone;
            ImageView ivRiderPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivRiderPhone == null) {
                break missingId;
            }

            id = com.leerybit.escpos.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llRiderPhone;
            LinearLayout llRiderPhone = ViewBindings.findChildViewById(rootView, id);
            if (llRiderPhone == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rlAdditionalRiderTitle;
            RelativeLayout rlAdditionalRiderTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlAdditionalRiderTitle == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvRiderName;
            AppCompatTextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderName == null) {
                break missingId;
            }

            id = R.id.tvRiderPhone;
            AppCompatTextView tvRiderPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child view was found.
            return new FragmentRiderDetailsDialogBinding((LinearLayout) rootView, ivClose, ivRiderPhone, list,
                    llRiderPhone, llTop, rlAdditionalRiderTitle, tvOrderId, tvRiderName, tvRiderPhone);
        }
        // getResourceName returns the id in package:type/entry form, so a missing order-id view
        // gives a message ending in :id/tvOrderId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
