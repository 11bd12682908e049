/*
 * Binds the out-of-stock dialog layout to typed fields: the cancel and proceed buttons, a
 * checkbox, a progress bar, an items list, text views, and a nested binding for an included
 * header. The inflate overloads inflate the layout and pass its root to bind, which is the only
 * route to the private constructor. bind checks ten child ids in a fixed order and throws a
 * NullPointerException naming the first one absent. The header is bound as soon as its view is
 * found, before the remaining lookups run.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class GenericOrderItemOutOfStockDialogBinding implements ViewBinding {
    /**
     * Top-level view of the dialog, returned by getRoot. bind casts the root to RelativeLayout, so
     * a different root type fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckBox cbMarkOutStockAllPlatform;

    /**
     * Declared as ConstraintLayout despite its name; the lookup returns whatever view has the
     * linearLayout id as this type.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    /**
     * A nested binding rather than a view. Its views are reached through this object, and its root
     * is the view found under the llHeader id.
     */
    @NonNull
    public final ChildWidgetHeaderGenericOrderCancelBinding llHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView txtMarkOutStockNote;

    @NonNull
    public final View view2;

    private GenericOrderItemOutOfStockDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnProceed, @NonNull CheckBox cbMarkOutStockAllPlatform,
            @NonNull ConstraintLayout linearLayout, @NonNull ChildWidgetHeaderGenericOrderCancelBinding llHeader,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems, @NonNull TextView tvDescription,
            @NonNull TextView txtMarkOutStockNote, @NonNull View view2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnProceed = btnProceed;
        this.cbMarkOutStockAllPlatform = cbMarkOutStockAllPlatform;
        this.linearLayout = linearLayout;
        this.llHeader = llHeader;
        this.progressBar = progressBar;
        this.rvItems = rvItems;
        this.tvDescription = tvDescription;
        this.txtMarkOutStockNote = txtMarkOutStockNote;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericOrderItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericOrderItemOutOfStockDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params only, so the returned view is the dialog's root
        // and not parent. parent must be non-null when attachToParent is true, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.generic_order_item_out_of_stock_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericOrderItemOutOfStockDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id before testing its result, so a break out of this block carries
        // the missing id to the message below. Order matters: if both btn_cancel and rv_items are
        // absent, only btn_cancel is reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.cb_markOutStockAllPlatform;
            CheckBox cbMarkOutStockAllPlatform = ViewBindings.findChildViewById(rootView, id);
            if (cbMarkOutStockAllPlatform == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.llHeader;
            // Found as a plain View because it is handed to the header binding's own bind instead
            // of being stored directly.
            View llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }
            // Runs before progressBar and the later views are checked, so the header is bound even
            // when a later lookup then fails.
            ChildWidgetHeaderGenericOrderCancelBinding binding_llHeader = ChildWidgetHeaderGenericOrderCancelBinding.bind(llHeader);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.txtMarkOutStockNote;
            TextView txtMarkOutStockNote = ViewBindings.findChildViewById(rootView, id);
            if (txtMarkOutStockNote == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the layout root has another
            // type.
            return new GenericOrderItemOutOfStockDialogBinding((RelativeLayout) rootView, btnCancel, btnProceed,
                    cbMarkOutStockAllPlatform, linearLayout, binding_llHeader, progressBar, rvItems, tvDescription,
                    txtMarkOutStockNote, view2);
        }
        // getResourceName turns the numeric id into package:type/entry form for the exception
        // text, for example a name ending in :id/rv_items.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
