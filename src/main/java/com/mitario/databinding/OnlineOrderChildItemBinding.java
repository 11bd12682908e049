/*
 * Turns one inflated order-card layout into an object with a typed reference to each named view in
 * it, so callers never look views up by ID themselves. Callers get an instance either from
 * inflate, which builds the layout from R.layout.online_order_child_item and then binds it, or
 * from bind, which works on a view tree built elsewhere. bind resolves each required ID under the
 * root in a fixed order and casts the root itself to ConstraintLayout. Only when every lookup
 * succeeds does it call the private constructor, which stores the references in public final
 * fields. A missing ID stops the search with a NullPointerException naming that ID, and each call
 * builds a new instance that shares nothing with earlier ones.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * inflate also goes through it. Once bind returns, every field holds a view found in that root's
 * tree, and the fields are final, so they keep pointing at those views for the object's whole
 * life. If the layout is inflated again, a fresh binding is needed because the old one still
 * refers to the old views.
 */
public final class OnlineOrderChildItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it with the same object it stores
   * in mainCardview, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier b1;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final Button btnDelivered;

  @NonNull
  public final Button btnDispatch;

  @NonNull
  public final Button btnMarkFoodReady;

  @NonNull
  public final Button btnMarkOutOfStock;

  /**
   * Declared as ImageView, not Button, despite its prefix, so only View and ImageView methods are
   * available on it. Changing the type in the layout would turn the cast in bind into a
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnPersonPhone;

  /**
   * Also an ImageView rather than a Button, so code that treats it as a button can use only
   * View-level calls such as click listeners.
   */
  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartPreparing;

  @NonNull
  public final Button btnSwiggyCancel;

  @NonNull
  public final Button btnZomatoSupport;

  /**
   * A ConstraintLayout nested inside the root. It is found by ID under the root, unlike
   * mainCardview, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintDetail;

  /**
   * Typed as CardView, so card-specific calls such as setting the card background colour or
   * elevation work on it directly.
   */
  @NonNull
  public final CardView cvOTP;

  @NonNull
  public final ImageView imgAdditionalRiderNavigation;

  @NonNull
  public final ImageView imgFoodRescueInstruction;

  @NonNull
  public final AppCompatImageView ivAdditionalRider;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOrderFromLogo;

  @NonNull
  public final AppCompatImageView ivSupport;

  @NonNull
  public final AppCompatImageView ivZomatoWalker;

  @NonNull
  public final TextView lblPassCode;

  /**
   * Its prefix suggests a LinearLayout, but bind declares and casts it as a CardView, so
   * LinearLayout-only calls such as setOrientation are not available here.
   */
  @NonNull
  public final CardView llAdvanceOrder;

  @NonNull
  public final LinearLayout llBoltOrder;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCancelBy;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llCreateOrderWarning;

  @NonNull
  public final LinearLayout llExpressOrder;

  @NonNull
  public final LinearLayout llFoodRescueOrder;

  /**
   * A Button, not a layout, even though its name begins like the LinearLayout fields around it.
   */
  @NonNull
  public final Button llFoodRescueOrderDoNotPrep;

  @NonNull
  public final LinearLayout llOrderInstruction;

  @NonNull
  public final LinearLayout llPassCode;

  @NonNull
  public final LinearLayout llRiderDetails;

  @NonNull
  public final LinearLayout llRiderStatus;

  /**
   * An AppCompatTextView, not a LinearLayout. The LinearLayout is llSupport1, so take care not to
   * swap the two when changing the layout.
   */
  @NonNull
  public final AppCompatTextView llSupport;

  @NonNull
  public final LinearLayout llSupport1;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llTrainOrder;

  @NonNull
  public final LinearLayout llWalkerStatus;

  /**
   * This is not a child lookup. bind assigns the root view itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCardview;

  /**
   * Its prefix suggests a RelativeLayout, but the code declares it a LinearLayout, and bind casts
   * it as one.
   */
  @NonNull
  public final LinearLayout rlRiderInfo;

  @NonNull
  public final LinearLayout rlWalkerInfo;

  /**
   * A RecyclerView with neither adapter nor layout manager set here. It shows no rows until the
   * caller attaches both after binding.
   */
  @NonNull
  public final RecyclerView rvItemList;

  /**
   * The second RecyclerView in the card. Like rvItemList, it needs its own adapter and layout
   * manager from the caller.
   */
  @NonNull
  public final RecyclerView rvOrderInstruction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAdvanceOrder;

  @NonNull
  public final AppCompatTextView tvCancelBy;

  @NonNull
  public final AppCompatTextView tvCancelReason;

  @NonNull
  public final TextView tvCashToBeCollected;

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
  public final TextView tvEnable;

  /**
   * A Button despite the tv prefix that the TextView fields use. Since Button extends TextView,
   * text calls still work, and button styling comes from the layout.
   */
  @NonNull
  public final Button tvFoodReady;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOTP;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderInstructions;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderVirtualName;

  @NonNull
  public final TextView tvPaidMethod;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvPreparationStartTime;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvRiderOtp;

  @NonNull
  public final TextView tvRiderPhone;

  @NonNull
  public final TextView tvRiderStatus;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvWalkerName;

  @NonNull
  public final TextView tvWalkerPhone;

  @NonNull
  public final TextView tvWalkerStatus;

  @NonNull
  public final TextView txtOrderCancelWarning;

  @NonNull
  public final TextView txtPassCode;

  @NonNull
  public final TextView txtPrepTimer;

  @NonNull
  public final AppCompatTextView txtQuickOrderText;

  @NonNull
  public final TextView txtSwiggyOutOfStockNote;

  @NonNull
  public final TextView txtUpdateRiderDetails;

  /**
   * Typed only as View, so just generic View operations such as visibility and background changes
   * apply.
   */
  @NonNull
  public final View viewDetails;

  /**
   * A plain View, spelled as it stands in the layout's ID. Renaming the field would mean renaming
   * the ID too, because bind looks it up through R.id.viewDevider.
   */
  @NonNull
  public final View viewDevider;

  /**
   * Another nested ConstraintLayout found by ID under the root, separate from constraintDetail and
   * from the root.
   */
  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Takes every reference in exactly the order of the call in bind. Many parameters share a type,
   * such as the long run of TextViews, so swapping two arguments would still compile and would
   * quietly wire each field to the other's view. Any new field needs a matching parameter here, an
   * assignment below and an argument in bind.
   */
  private OnlineOrderChildItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier b1,
      @NonNull Button btnAccept, @NonNull Button btnCreateOrder, @NonNull Button btnDelivered,
      @NonNull Button btnDispatch, @NonNull Button btnMarkFoodReady,
      @NonNull Button btnMarkOutOfStock, @NonNull ImageView btnPersonPhone,
      @NonNull ImageView btnPrint, @NonNull Button btnReject, @NonNull Button btnSave,
      @NonNull Button btnStartPreparing, @NonNull Button btnSwiggyCancel,
      @NonNull Button btnZomatoSupport, @NonNull ConstraintLayout constraintDetail,
      @NonNull CardView cvOTP, @NonNull ImageView imgAdditionalRiderNavigation,
      @NonNull ImageView imgFoodRescueInstruction, @NonNull AppCompatImageView ivAdditionalRider,
      @NonNull ImageView ivLocation, @NonNull ImageView ivOrderFromLogo,
      @NonNull AppCompatImageView ivSupport, @NonNull AppCompatImageView ivZomatoWalker,
      @NonNull TextView lblPassCode, @NonNull CardView llAdvanceOrder,
      @NonNull LinearLayout llBoltOrder, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCancelBy, @NonNull LinearLayout llCancelReason,
      @NonNull LinearLayout llCreateOrderWarning, @NonNull LinearLayout llExpressOrder,
      @NonNull LinearLayout llFoodRescueOrder, @NonNull Button llFoodRescueOrderDoNotPrep,
      @NonNull LinearLayout llOrderInstruction, @NonNull LinearLayout llPassCode,
      @NonNull LinearLayout llRiderDetails, @NonNull LinearLayout llRiderStatus,
      @NonNull AppCompatTextView llSupport, @NonNull LinearLayout llSupport1,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llTrainOrder,
      @NonNull LinearLayout llWalkerStatus, @NonNull ConstraintLayout mainCardview,
      @NonNull LinearLayout rlRiderInfo, @NonNull LinearLayout rlWalkerInfo,
      @NonNull RecyclerView rvItemList, @NonNull RecyclerView rvOrderInstruction,
      @NonNull TextView tvAddress, @NonNull TextView tvAdvanceOrder,
      @NonNull AppCompatTextView tvCancelBy, @NonNull AppCompatTextView tvCancelReason,
      @NonNull TextView tvCashToBeCollected, @NonNull TextView tvContainerCharge,
      @NonNull TextView tvContainerlbl, @NonNull TextView tvDeliveryCharge,
      @NonNull TextView tvDeliverylbl, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvDiscountlbl, @NonNull TextView tvEnable, @NonNull Button tvFoodReady,
      @NonNull TextView tvNote, @NonNull TextView tvOTP, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderInstructions,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType,
      @NonNull TextView tvOrderVirtualName, @NonNull TextView tvPaidMethod,
      @NonNull TextView tvPersonName, @NonNull TextView tvPhone, @NonNull TextView tvPin,
      @NonNull TextView tvPreparationStartTime, @NonNull TextView tvRiderName,
      @NonNull TextView tvRiderOtp, @NonNull TextView tvRiderPhone,
      @NonNull TextView tvRiderStatus, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvWalkerName, @NonNull TextView tvWalkerPhone,
      @NonNull TextView tvWalkerStatus, @NonNull TextView txtOrderCancelWarning,
      @NonNull TextView txtPassCode, @NonNull TextView txtPrepTimer,
      @NonNull AppCompatTextView txtQuickOrderText, @NonNull TextView txtSwiggyOutOfStockNote,
      @NonNull TextView txtUpdateRiderDetails, @NonNull View viewDetails, @NonNull View viewDevider,
      @NonNull ConstraintLayout viewHeader) {
    // Plain assignments with no checks of their own. The fields are non-null only because bind
    // returns early by throwing before it ever passes a null here.
    this.rootView = rootView;
    this.b1 = b1;
    this.btnAccept = btnAccept;
    this.btnCreateOrder = btnCreateOrder;
    this.btnDelivered = btnDelivered;
    this.btnDispatch = btnDispatch;
    this.btnMarkFoodReady = btnMarkFoodReady;
    this.btnMarkOutOfStock = btnMarkOutOfStock;
    this.btnPersonPhone = btnPersonPhone;
    this.btnPrint = btnPrint;
    this.btnReject = btnReject;
    this.btnSave = btnSave;
    this.btnStartPreparing = btnStartPreparing;
    this.btnSwiggyCancel = btnSwiggyCancel;
    this.btnZomatoSupport = btnZomatoSupport;
    this.constraintDetail = constraintDetail;
    this.cvOTP = cvOTP;
    this.imgAdditionalRiderNavigation = imgAdditionalRiderNavigation;
    this.imgFoodRescueInstruction = imgFoodRescueInstruction;
    this.ivAdditionalRider = ivAdditionalRider;
    this.ivLocation = ivLocation;
    this.ivOrderFromLogo = ivOrderFromLogo;
    this.ivSupport = ivSupport;
    this.ivZomatoWalker = ivZomatoWalker;
    this.lblPassCode = lblPassCode;
    this.llAdvanceOrder = llAdvanceOrder;
    this.llBoltOrder = llBoltOrder;
    this.llBottom = llBottom;
    this.llCancelBy = llCancelBy;
    this.llCancelReason = llCancelReason;
    this.llCreateOrderWarning = llCreateOrderWarning;
    this.llExpressOrder = llExpressOrder;
    this.llFoodRescueOrder = llFoodRescueOrder;
    this.llFoodRescueOrderDoNotPrep = llFoodRescueOrderDoNotPrep;
    this.llOrderInstruction = llOrderInstruction;
    this.llPassCode = llPassCode;
    this.llRiderDetails = llRiderDetails;
    this.llRiderStatus = llRiderStatus;
    this.llSupport = llSupport;
    this.llSupport1 = llSupport1;
    this.llTimer = llTimer;
    this.llTrainOrder = llTrainOrder;
    this.llWalkerStatus = llWalkerStatus;
    this.mainCardview = mainCardview;
    this.rlRiderInfo = rlRiderInfo;
    this.rlWalkerInfo = rlWalkerInfo;
    this.rvItemList = rvItemList;
    this.rvOrderInstruction = rvOrderInstruction;
    this.tvAddress = tvAddress;
    this.tvAdvanceOrder = tvAdvanceOrder;
    this.tvCancelBy = tvCancelBy;
    this.tvCancelReason = tvCancelReason;
    this.tvCashToBeCollected = tvCashToBeCollected;
    this.tvContainerCharge = tvContainerCharge;
    this.tvContainerlbl = tvContainerlbl;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDeliverylbl = tvDeliverylbl;
    this.tvDiscountValue = tvDiscountValue;
    this.tvDiscountlbl = tvDiscountlbl;
    this.tvEnable = tvEnable;
    this.tvFoodReady = tvFoodReady;
    this.tvNote = tvNote;
    this.tvOTP = tvOTP;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderInstructions = tvOrderInstructions;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvOrderVirtualName = tvOrderVirtualName;
    this.tvPaidMethod = tvPaidMethod;
    this.tvPersonName = tvPersonName;
    this.tvPhone = tvPhone;
    this.tvPin = tvPin;
    this.tvPreparationStartTime = tvPreparationStartTime;
    this.tvRiderName = tvRiderName;
    this.tvRiderOtp = tvRiderOtp;
    this.tvRiderPhone = tvRiderPhone;
    this.tvRiderStatus = tvRiderStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWalkerName = tvWalkerName;
    this.tvWalkerPhone = tvWalkerPhone;
    this.tvWalkerStatus = tvWalkerStatus;
    this.txtOrderCancelWarning = txtOrderCancelWarning;
    this.txtPassCode = txtPassCode;
    this.txtPrepTimer = txtPrepTimer;
    this.txtQuickOrderText = txtQuickOrderText;
    this.txtSwiggyOutOfStockNote = txtSwiggyOutOfStockNote;
    this.txtUpdateRiderDetails = txtUpdateRiderDetails;
    this.viewDetails = viewDetails;
    this.viewDevider = viewDevider;
    this.viewHeader = viewHeader;
  }

  /**
   * Meets the ViewBinding contract. Narrowing the return type to ConstraintLayout lets callers use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as it is each time, never a copy or a fresh inflation.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, for example when building a view to hand to some
   * container later.
   */
  @NonNull
  public static OnlineOrderChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater cannot build layout params from one, so the
    // root's layout_width, layout_height and margins from the layout are not applied until some
    // parent later supplies params on addView.
    return inflate(inflater, null, false);
  }

  /**
   * The form to use when a parent is known, as in a RecyclerView adapter's onCreateViewHolder,
   * where attachToParent should be false because the RecyclerView adds item views itself.
   */
  @NonNull
  public static OnlineOrderChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. With false, inflate
    // returns the layout's own root instead of the parent, so bind gets the ConstraintLayout it
    // casts. Passing parent still lets the root get layout params from that parent.
    View root = inflater.inflate(R.layout.online_order_child_item, parent, false);
    // Attaching is done here by hand, after inflation, so the returned root stays the item's own
    // view while still ending up inside the parent when asked.
    if (attachToParent) {
      // Adds the root as the parent's last child. An adapter must not take this path, because
      // RecyclerView would then find the view already has a parent.
      parent.addView(root);
    }
    // Binding comes after the optional addView, so bind sees the finished tree either way. Any
    // missing ID fails here before a binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, such as one from setContentView or an
   * include. The root must be a ConstraintLayout whose subtree holds every ID below; otherwise a
   * ClassCastException or NullPointerException is thrown. On success, each field points at a view
   * found under that root.
   */
  @NonNull
  public static OnlineOrderChildItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block, not a loop. break missingId jumps straight past the final return to the
    // throw after the block, so any failed lookup ends up in one error path.
    missingId: {
      // id is set before each lookup, not after, so that when a lookup fails, id still holds the
      // ID that was not found, and the error after the block can name it.
      id = R.id.b1;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns the first match in child order. If two views share an ID, the one
      // in the earlier child subtree wins.
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      // Each null check sends control to the error path. With several IDs missing, only the first
      // in this fixed order is reported, so fixing it may simply reveal the next.
      if (b1 == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      // The generic return is cast to the declared type when assigned, so a view of another class
      // under this ID throws ClassCastException here, not the NullPointerException used for
      // missing IDs.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCreateOrder;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btnDelivered;
      Button btnDelivered = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = R.id.btnDispatch;
      Button btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.btnMarkFoodReady;
      Button btnMarkFoodReady = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkFoodReady == null) {
        break missingId;
      }

      id = R.id.btnMarkOutOfStock;
      Button btnMarkOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOutOfStock == null) {
        break missingId;
      }

      id = R.id.btnPersonPhone;
      // Bound as an ImageView, matching its field, so the layout must keep an ImageView or a
      // subclass under this ID.
      ImageView btnPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonPhone == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // Example: if the layout lacks this ID, id equals R.id.btnSave when the break runs. The
      // lookups from btnStartPreparing onward never happen, and the message names the btnSave
      // resource.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartPreparing;
      Button btnStartPreparing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPreparing == null) {
        break missingId;
      }

      id = R.id.btnSwiggyCancel;
      Button btnSwiggyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSwiggyCancel == null) {
        break missingId;
      }

      id = R.id.btnZomatoSupport;
      Button btnZomatoSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnZomatoSupport == null) {
        break missingId;
      }

      id = R.id.constraintDetail;
      ConstraintLayout constraintDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintDetail == null) {
        break missingId;
      }

      id = R.id.cvOTP;
      CardView cvOTP = ViewBindings.findChildViewById(rootView, id);
      if (cvOTP == null) {
        break missingId;
      }

      id = R.id.imgAdditionalRiderNavigation;
      ImageView imgAdditionalRiderNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalRiderNavigation == null) {
        break missingId;
      }

      id = R.id.imgFoodRescueInstruction;
      ImageView imgFoodRescueInstruction = ViewBindings.findChildViewById(rootView, id);
      if (imgFoodRescueInstruction == null) {
        break missingId;
      }

      id = R.id.ivAdditionalRider;
      AppCompatImageView ivAdditionalRider = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalRider == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivOrderFromLogo;
      ImageView ivOrderFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderFromLogo == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ivZomatoWalker;
      AppCompatImageView ivZomatoWalker = ViewBindings.findChildViewById(rootView, id);
      if (ivZomatoWalker == null) {
        break missingId;
      }

      id = R.id.lblPassCode;
      TextView lblPassCode = ViewBindings.findChildViewById(rootView, id);
      if (lblPassCode == null) {
        break missingId;
      }

      id = R.id.llAdvanceOrder;
      // The layout element under this ID must be a CardView or a subclass, whatever its name
      // suggests.
      CardView llAdvanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceOrder == null) {
        break missingId;
      }

      id = R.id.llBoltOrder;
      LinearLayout llBoltOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBoltOrder == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCancelBy;
      LinearLayout llCancelBy = ViewBindings.findChildViewById(rootView, id);
      if (llCancelBy == null) {
        break missingId;
      }

      id = R.id.llCancelReason;
      LinearLayout llCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.llCreateOrderWarning;
      LinearLayout llCreateOrderWarning = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrderWarning == null) {
        break missingId;
      }

      id = R.id.llExpressOrder;
      LinearLayout llExpressOrder = ViewBindings.findChildViewById(rootView, id);
      if (llExpressOrder == null) {
        break missingId;
      }

      id = R.id.llFoodRescueOrder;
      LinearLayout llFoodRescueOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFoodRescueOrder == null) {
        break missingId;
      }

      id = R.id.llFoodRescueOrderDoNotPrep;
      // Same rule: the view under this ID must be a Button or a subclass for the cast to succeed.
      Button llFoodRescueOrderDoNotPrep = ViewBindings.findChildViewById(rootView, id);
      if (llFoodRescueOrderDoNotPrep == null) {
        break missingId;
      }

      id = R.id.llOrderInstruction;
      LinearLayout llOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInstruction == null) {
        break missingId;
      }

      id = R.id.llPassCode;
      LinearLayout llPassCode = ViewBindings.findChildViewById(rootView, id);
      if (llPassCode == null) {
        break missingId;
      }

      id = R.id.llRiderDetails;
      LinearLayout llRiderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRiderDetails == null) {
        break missingId;
      }

      id = R.id.llRiderStatus;
      LinearLayout llRiderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRiderStatus == null) {
        break missingId;
      }

      id = R.id.llSupport;
      // Expects an AppCompatTextView exactly or a subclass. A plain TextView would fail the cast
      // even though AppCompatTextView extends TextView.
      AppCompatTextView llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.llSupport1;
      LinearLayout llSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (llSupport1 == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.llTrainOrder;
      LinearLayout llTrainOrder = ViewBindings.findChildViewById(rootView, id);
      if (llTrainOrder == null) {
        break missingId;
      }

      id = R.id.llWalkerStatus;
      LinearLayout llWalkerStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWalkerStatus == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up, because findChildViewById never matches the
      // root's own ID. No null check is needed. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only if every earlier lookup has already passed.
      ConstraintLayout mainCardview = (ConstraintLayout) rootView;

      id = R.id.rlRiderInfo;
      LinearLayout rlRiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRiderInfo == null) {
        break missingId;
      }

      id = R.id.rlWalkerInfo;
      LinearLayout rlWalkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWalkerInfo == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      // Both RecyclerView lookups return the views as inflated, with no adapter or layout manager
      // yet.
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.rvOrderInstruction;
      RecyclerView rvOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInstruction == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAdvanceOrder;
      TextView tvAdvanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceOrder == null) {
        break missingId;
      }

      id = R.id.tvCancelBy;
      AppCompatTextView tvCancelBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBy == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      AppCompatTextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCashToBeCollected;
      TextView tvCashToBeCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCashToBeCollected == null) {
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

      id = R.id.tvEnable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvFoodReady;
      // The Button cast means a plain TextView here would fail, even though the field's prefix
      // matches the TextView fields.
      Button tvFoodReady = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodReady == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOTP;
      TextView tvOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvOTP == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderInstructions;
      TextView tvOrderInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInstructions == null) {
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

      id = R.id.tvOrderVirtualName;
      TextView tvOrderVirtualName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVirtualName == null) {
        break missingId;
      }

      id = R.id.tvPaidMethod;
      TextView tvPaidMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMethod == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvPreparationStartTime;
      TextView tvPreparationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparationStartTime == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRiderOtp;
      TextView tvRiderOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderOtp == null) {
        break missingId;
      }

      id = R.id.tvRiderPhone;
      TextView tvRiderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderPhone == null) {
        break missingId;
      }

      id = R.id.tvRiderStatus;
      TextView tvRiderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvWalkerName;
      TextView tvWalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkerName == null) {
        break missingId;
      }

      id = R.id.tvWalkerPhone;
      TextView tvWalkerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkerPhone == null) {
        break missingId;
      }

      id = R.id.tvWalkerStatus;
      TextView tvWalkerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkerStatus == null) {
        break missingId;
      }

      id = R.id.txtOrderCancelWarning;
      TextView txtOrderCancelWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCancelWarning == null) {
        break missingId;
      }

      id = R.id.txtPassCode;
      TextView txtPassCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPassCode == null) {
        break missingId;
      }

      id = R.id.txtPrepTimer;
      TextView txtPrepTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPrepTimer == null) {
        break missingId;
      }

      id = R.id.txtQuickOrderText;
      AppCompatTextView txtQuickOrderText = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickOrderText == null) {
        break missingId;
      }

      id = R.id.txtSwiggyOutOfStockNote;
      TextView txtSwiggyOutOfStockNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSwiggyOutOfStockNote == null) {
        break missingId;
      }

      id = R.id.txtUpdateRiderDetails;
      TextView txtUpdateRiderDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateRiderDetails == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      // Plain View lookups accept a view of any class, so for this ID and viewDevider only absence
      // can fail.
      View viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.viewDevider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      // The last lookup. Passing this check means every required view was found, so the
      // constructor below gets no nulls.
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and mainCardview end up holding the same object.
      return new OnlineOrderChildItemBinding((ConstraintLayout) rootView, b1, btnAccept,
          btnCreateOrder, btnDelivered, btnDispatch, btnMarkFoodReady, btnMarkOutOfStock,
          btnPersonPhone, btnPrint, btnReject, btnSave, btnStartPreparing, btnSwiggyCancel,
          btnZomatoSupport, constraintDetail, cvOTP, imgAdditionalRiderNavigation,
          imgFoodRescueInstruction, ivAdditionalRider, ivLocation, ivOrderFromLogo, ivSupport,
          ivZomatoWalker, lblPassCode, llAdvanceOrder, llBoltOrder, llBottom, llCancelBy,
          llCancelReason, llCreateOrderWarning, llExpressOrder, llFoodRescueOrder,
          llFoodRescueOrderDoNotPrep, llOrderInstruction, llPassCode, llRiderDetails, llRiderStatus,
          llSupport, llSupport1, llTimer, llTrainOrder, llWalkerStatus, mainCardview, rlRiderInfo,
          rlWalkerInfo, rvItemList, rvOrderInstruction, tvAddress, tvAdvanceOrder, tvCancelBy,
          tvCancelReason, tvCashToBeCollected, tvContainerCharge, tvContainerlbl, tvDeliveryCharge,
          tvDeliverylbl, tvDiscountValue, tvDiscountlbl, tvEnable, tvFoodReady, tvNote, tvOTP,
          tvOrderDate, tvOrderId, tvOrderInstructions, tvOrderTime, tvOrderType, tvOrderVirtualName,
          tvPaidMethod, tvPersonName, tvPhone, tvPin, tvPreparationStartTime, tvRiderName, tvRiderOtp,
          tvRiderPhone, tvRiderStatus, tvTotalAmount, tvWalkerName, tvWalkerPhone, tvWalkerStatus,
          txtOrderCancelWarning, txtPassCode, txtPrepTimer, txtQuickOrderText, txtSwiggyOutOfStockNote,
          txtUpdateRiderDetails, viewDetails, viewDevider, viewHeader);
    }
    // Turns the failed numeric ID back into its full resource name, so the message shows which
    // layout ID is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a quiet null return, so a layout that lost or renamed a
    // view fails at bind time, not later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
