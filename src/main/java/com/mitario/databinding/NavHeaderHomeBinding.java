/*
 * Wraps the nav_header_home layout and keeps typed references to its RelativeLayout root and three
 * child views, so callers skip repeated findViewById calls. Both inflate overloads end in bind,
 * which looks up the children in a fixed order and then either builds the binding or throws,
 * naming the first ID it could not find. bind can also be called directly on a view that was
 * inflated elsewhere.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class NavHeaderHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final TextView txtResName;

    @NonNull
    public final TextView txtVersionName;

    private NavHeaderHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layTop,
            @NonNull TextView txtResName, @NonNull TextView txtVersionName) {
        this.rootView = rootView;
        this.layTop = layTop;
        this.txtResName = txtResName;
        this.txtVersionName = txtVersionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build layout params
        // and returns the inflated root itself, which is what bind needs; attaching is done by
        // hand below instead.
        View root = inflater.inflate(R.layout.nav_header_home, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderHomeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            id = R.id.layTop;
            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.txtResName;
            TextView txtResName = ViewBindings.findChildViewById(rootView, id);
            if (txtResName == null) {
                break missingId;
            }

            id = R.id.txtVersionName;
            TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
            if (txtVersionName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here, even after all three lookups have succeeded.
            return new NavHeaderHomeBinding((RelativeLayout) rootView, layTop, txtResName, txtVersionName);
        }
        // id still holds the ID of the lookup that failed: if layTop and txtResName are found but
        // txtVersionName is not, the message names txtVersionName in the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
