/*
 * Wraps the loading item layout, whose root is a ConstraintLayout and whose children are not
 * exposed. The inflate overloads inflate the layout and pass the root to bind, which checks only
 * the root and casts it.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitario.R;

public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the view is attached below only when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        // No child lookups exist, so the root itself is the only thing checked. A null root fails
        // here with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a ConstraintLayout.
        return new ItemLoadingBinding((ConstraintLayout) rootView);
    }
}
