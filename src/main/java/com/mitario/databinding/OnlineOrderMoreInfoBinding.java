/*
 * Binds the online_order_more_info layout, a CardView whose content is three buttons, an image, a
 * linear layout, a RecyclerView, fifteen text views and four plain views. inflate creates the tree
 * under an optional parent and passes its root to bind, which runs 25 lookups in field order and
 * either hands every result to the private constructor or throws for the first ID it cannot find.
 * The binding only stores references: it sets no text, listeners or adapter, so callers fill the
 * views through the public fields after binding.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class OnlineOrderMoreInfoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a CardView because bind casts the layout
     * root to that type.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The three Button fields must be Button views in the layout; another view type under these
     * IDs makes bind throw ClassCastException.
     */
    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final ImageView ivOrderFromLogo;

    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * Handed over as found, with no adapter or layout manager set here; a caller must attach both
     * before it can show any rows.
     */
    @NonNull
    public final RecyclerView rvItemList;

    /**
     * The fifteen TextView fields are all required, so a layout variant that drops any one of them
     * fails in bind instead of yielding a null field.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvContainerCharge;

    @NonNull
    public final TextView tvContainerlbl;

    @NonNull
    public final TextView tvDeliveryCharge;

    @NonNull
    public final TextView tvDeliverylbl;

    @NonNull
    public final TextView tvDiscountValue;

    @NonNull
    public final TextView tvDiscountlbl;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPaidVia;

    @NonNull
    public final TextView tvPersonName;

    @NonNull
    public final TextView tvTaxlbl;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotallbl;

    /**
     * These four fields are typed as plain View, so any view type under their IDs is accepted;
     * only the ID has to exist.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view6;

    @NonNull
    public final View viewDevider;

    /**
     * Filled from the ID view_header, not viewHeader, so renaming the ID in the layout must keep
     * the underscore form that bind looks up.
     */
    @NonNull
    public final View viewHeader;

    /**
     * Takes the root plus 25 children in the same order as the lookups in bind; being private, it
     * is reached only after all of them were found non-null.
     */
    private OnlineOrderMoreInfoBinding(@NonNull CardView rootView, @NonNull Button btnClose,
            @NonNull Button button3, @NonNull Button button4, @NonNull ImageView ivOrderFromLogo,
            @NonNull LinearLayout linearLayout5, @NonNull RecyclerView rvItemList, @NonNull TextView tvAddress,
            @NonNull TextView tvContainerCharge, @NonNull TextView tvContainerlbl,
            @NonNull TextView tvDeliveryCharge, @NonNull TextView tvDeliverylbl,
            @NonNull TextView tvDiscountValue, @NonNull TextView tvDiscountlbl, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPaidVia,
            @NonNull TextView tvPersonName, @NonNull TextView tvTaxlbl, @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTotallbl, @NonNull View view3, @NonNull View view6,
            @NonNull View viewDevider, @NonNull View viewHeader) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.button3 = button3;
        this.button4 = button4;
        this.ivOrderFromLogo = ivOrderFromLogo;
        this.linearLayout5 = linearLayout5;
        this.rvItemList = rvItemList;
        this.tvAddress = tvAddress;
        this.tvContainerCharge = tvContainerCharge;
        this.tvContainerlbl = tvContainerlbl;
        this.tvDeliveryCharge = tvDeliveryCharge;
        this.tvDeliverylbl = tvDeliverylbl;
        this.tvDiscountValue = tvDiscountValue;
        this.tvDiscountlbl = tvDiscountlbl;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPaidVia = tvPaidVia;
        this.tvPersonName = tvPersonName;
        this.tvTaxlbl = tvTaxlbl;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotallbl = tvTotallbl;
        this.view3 = view3;
        this.view6 = view6;
        this.viewDevider = viewDevider;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineOrderMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the CardView comes back detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineOrderMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the CardView root that bind casts; with
        // true it would return the parent, and the cast could fail.
        View root = inflater.inflate(R.layout.online_order_more_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineOrderMoreInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so a layout missing both
            // btnClose and tvOrderId reports only btnClose.
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.ivOrderFromLogo;
            ImageView ivOrderFromLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderFromLogo == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.rvItemList;
            // A plain findChildViewById call; the returned RecyclerView is stored without any
            // setup.
            RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvItemList == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvContainerCharge;
            TextView tvContainerCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerCharge == null) {
                break missingId;
            }

            id = R.id.tvContainerlbl;
            TextView tvContainerlbl = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerlbl == null) {
                break missingId;
            }

            id = R.id.tvDeliveryCharge;
            TextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryCharge == null) {
                break missingId;
            }

            id = R.id.tvDeliverylbl;
            TextView tvDeliverylbl = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverylbl == null) {
                break missingId;
            }

            // tvDiscountValue is looked up before tvDiscountlbl, matching the field order, so the
            // order of error messages follows that sequence too.
            id = R.id.tvDiscountValue;
            TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvDiscountlbl;
            TextView tvDiscountlbl = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountlbl == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvOrderTime;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tvOrderType;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tvPaidVia;
            TextView tvPaidVia = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidVia == null) {
                break missingId;
            }

            id = R.id.tvPersonName;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tvTaxlbl;
            TextView tvTaxlbl = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxlbl == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotallbl;
            TextView tvTotallbl = ViewBindings.findChildViewById(rootView, id);
            if (tvTotallbl == null) {
                break missingId;
            }

            // From here the lookups target plain View fields, so they fail only when the ID is
            // absent, never on a type mismatch.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.viewDevider;
            View viewDevider = ViewBindings.findChildViewById(rootView, id);
            if (viewDevider == null) {
                break missingId;
            }

            // The ID view_header is looked up last; a failure here means the other 24 children
            // were all found.
            id = R.id.view_header;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Each local is non-null at this point, since every lookup above breaks out on null;
            // the cast fails with ClassCastException if the root is not a CardView.
            return new OnlineOrderMoreInfoBinding((CardView) rootView, btnClose, button3, button4,
                    ivOrderFromLogo, linearLayout5, rvItemList, tvAddress, tvContainerCharge, tvContainerlbl,
                    tvDeliveryCharge, tvDeliverylbl, tvDiscountValue, tvDiscountlbl, tvOrderId, tvOrderTime,
                    tvOrderType, tvPaidVia, tvPersonName, tvTaxlbl, tvTotalAmount, tvTotallbl, view3, view6,
                    viewDevider, viewHeader);
        }
        // id is reassigned before every lookup, so it holds the failing one: if the first 20
        // succeed and tvTotallbl is missing, the message names tvTotallbl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
