/*
 * Binds a single row layout of the rider list dialog: a name text view, a plain view, and a
 * LinearLayout root. The inflate overloads inflate the row and pass it to bind. bind looks up
 * tvName and then view, and throws a NullPointerException naming whichever is missing first.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class FragmentRiderListDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Typed only as View, so the layout may use any widget type under this id.
     */
    @NonNull
    public final View view;

    private FragmentRiderListDialogItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvName, @NonNull View view) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiderListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiderListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, so bind receives the row's root
        // rather than parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rider_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiderListDialogItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up. A break here jumps to the error code
        // with the missing view's id still in it.
        missingId: {
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentRiderListDialogItemBinding((LinearLayout) rootView, tvName, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
