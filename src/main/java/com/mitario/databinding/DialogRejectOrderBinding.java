/*
 * Binds the views of the dialog_reject_order layout to typed, final, public fields so callers
 * reach each child without doing their own lookups. Both inflate overloads build the view tree
 * from that layout and hand its root to bind, which finds all 55 required children by resource ID,
 * in a fixed order, before it builds anything. If every lookup succeeds, the private constructor
 * stores the root and the children. Otherwise bind throws a NullPointerException naming the first
 * missing ID, so no half-filled binding is ever returned. Instances hold no other state; each
 * field points at a view inside the tree returned by getRoot.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mitario.R;

/**
 * Implements ViewBinding, so getRoot is the one member that code written against that interface
 * can use; everything else is reached through the concrete fields.
 */
public final class DialogRejectOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout;
   * bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine Button fields, like all fields here, are non-null once construction succeeds, because
   * bind refuses to construct unless every lookup returned a view.
   */
  @NonNull
  public final Button btnBackStep2;

  @NonNull
  public final Button btnBackStep3;

  @NonNull
  public final Button btnBackStep4;

  @NonNull
  public final Button btnKitchenFull;

  @NonNull
  public final Button btnMarkOutOfStock;

  @NonNull
  public final Button btnRejectOrderStep2;

  @NonNull
  public final Button btnRejectOrderStep3;

  @NonNull
  public final Button btnRejectStep1;

  @NonNull
  public final Button btnStartPreparing;

  /**
   * Typed as the AppCompat edit text, so the view found under etEnterRejectReason must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etEnterRejectReason;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivDatePicker;

  @NonNull
  public final ImageView ivStep5;

  @NonNull
  public final ImageView ivTimePicker;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llButtonStep1;

  @NonNull
  public final LinearLayout llButtonStep2;

  @NonNull
  public final LinearLayout llButtonStep3;

  @NonNull
  public final LinearLayout llButtonStep4;

  @NonNull
  public final RelativeLayout llDatePicker;

  @NonNull
  public final LinearLayout llItemOutOfStockGL;

  /**
   * The only ConstraintLayout among the containers; the declared types differ (LinearLayout,
   * RelativeLayout, CardView, ConstraintLayout), so layout-param casts must match each field's
   * type.
   */
  @NonNull
  public final ConstraintLayout llItemOutOfStockStep4;

  @NonNull
  public final LinearLayout llKitchenClosedGL;

  @NonNull
  public final LinearLayout llKitchenClosedStep4;

  @NonNull
  public final LinearLayout llOutletClosed;

  @NonNull
  public final LinearLayout llPhoneNumber;

  /**
   * Declared as a CardView despite the ll prefix that most LinearLayout fields share; go by the
   * type, not the name, when casting its layout params.
   */
  @NonNull
  public final CardView llShowCustomerNumber;

  @NonNull
  public final LinearLayout llSpecificDate;

  @NonNull
  public final RelativeLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llStep4;

  @NonNull
  public final RelativeLayout llStep5;

  @NonNull
  public final RelativeLayout llTimePicker;

  /**
   * A Lottie animation view; the binding only holds the reference and does not start, stop or load
   * any animation.
   */
  @NonNull
  public final LottieAnimationView lottieTransition;

  /**
   * Typed as a FrameLayout, not as android.widget.ProgressBar, so only FrameLayout and View
   * methods are available through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Six radio buttons follow; the binding sets no checked state and groups none of them, so any
   * exclusivity between them comes from the layout or from callers.
   */
  @NonNull
  public final AppCompatRadioButton rbForOneHour;

  @NonNull
  public final AppCompatRadioButton rbForThirtyMin;

  @NonNull
  public final AppCompatRadioButton rbInOneHour;

  @NonNull
  public final AppCompatRadioButton rbInThirtyMin;

  @NonNull
  public final AppCompatRadioButton rbInTwoHour;

  @NonNull
  public final AppCompatRadioButton rbSpecificDate;

  /**
   * Bound from the resource ID rv_items, while the field is camel-cased; a missing-view error
   * therefore shows rv_items, not rvItems.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvAfterOrderRejectDesc;

  @NonNull
  public final TextView tvAfterOrderRejectReason;

  @NonNull
  public final TextView tvDate;

  /**
   * Bound from the resource ID tv_description and typed as AppCompatTextView, unlike the other
   * text fields, which are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReasonError;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMarkOutStockNote;

  @NonNull
  public final TextView txtReasonItemOutOfStock;

  /**
   * Declared as plain View, so any widget class under the ID view satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the static bind is the only way to obtain an instance, and every instance has
   * passed bind's checks for all 55 children.
   */
  private DialogRejectOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackStep2,
      @NonNull Button btnBackStep3, @NonNull Button btnBackStep4, @NonNull Button btnKitchenFull,
      @NonNull Button btnMarkOutOfStock, @NonNull Button btnRejectOrderStep2,
      @NonNull Button btnRejectOrderStep3, @NonNull Button btnRejectStep1,
      @NonNull Button btnStartPreparing, @NonNull AppCompatEditText etEnterRejectReason,
      @NonNull ImageView imgClose, @NonNull ImageView ivDatePicker, @NonNull ImageView ivStep5,
      @NonNull ImageView ivTimePicker, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llButtonStep1, @NonNull LinearLayout llButtonStep2,
      @NonNull LinearLayout llButtonStep3, @NonNull LinearLayout llButtonStep4,
      @NonNull RelativeLayout llDatePicker, @NonNull LinearLayout llItemOutOfStockGL,
      @NonNull ConstraintLayout llItemOutOfStockStep4, @NonNull LinearLayout llKitchenClosedGL,
      @NonNull LinearLayout llKitchenClosedStep4, @NonNull LinearLayout llOutletClosed,
      @NonNull LinearLayout llPhoneNumber, @NonNull CardView llShowCustomerNumber,
      @NonNull LinearLayout llSpecificDate, @NonNull RelativeLayout llStep1,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3, @NonNull LinearLayout llStep4,
      @NonNull RelativeLayout llStep5, @NonNull RelativeLayout llTimePicker,
      @NonNull LottieAnimationView lottieTransition, @NonNull FrameLayout progressBar,
      @NonNull AppCompatRadioButton rbForOneHour, @NonNull AppCompatRadioButton rbForThirtyMin,
      @NonNull AppCompatRadioButton rbInOneHour, @NonNull AppCompatRadioButton rbInThirtyMin,
      @NonNull AppCompatRadioButton rbInTwoHour, @NonNull AppCompatRadioButton rbSpecificDate,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvReason,
      @NonNull TextView tvAfterOrderRejectDesc, @NonNull TextView tvAfterOrderRejectReason,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvDescription,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvReasonError, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView txtMarkOutStockNote,
      @NonNull TextView txtReasonItemOutOfStock, @NonNull View view) {
    // Each argument is stored as is, with no copying or extra checks; the non-null guarantee comes
    // entirely from bind.
    this.rootView = rootView;
    this.btnBackStep2 = btnBackStep2;
    this.btnBackStep3 = btnBackStep3;
    this.btnBackStep4 = btnBackStep4;
    this.btnKitchenFull = btnKitchenFull;
    this.btnMarkOutOfStock = btnMarkOutOfStock;
    this.btnRejectOrderStep2 = btnRejectOrderStep2;
    this.btnRejectOrderStep3 = btnRejectOrderStep3;
    this.btnRejectStep1 = btnRejectStep1;
    this.btnStartPreparing = btnStartPreparing;
    this.etEnterRejectReason = etEnterRejectReason;
    this.imgClose = imgClose;
    this.ivDatePicker = ivDatePicker;
    this.ivStep5 = ivStep5;
    this.ivTimePicker = ivTimePicker;
    this.llButton = llButton;
    this.llButtonStep1 = llButtonStep1;
    this.llButtonStep2 = llButtonStep2;
    this.llButtonStep3 = llButtonStep3;
    this.llButtonStep4 = llButtonStep4;
    this.llDatePicker = llDatePicker;
    this.llItemOutOfStockGL = llItemOutOfStockGL;
    this.llItemOutOfStockStep4 = llItemOutOfStockStep4;
    this.llKitchenClosedGL = llKitchenClosedGL;
    this.llKitchenClosedStep4 = llKitchenClosedStep4;
    this.llOutletClosed = llOutletClosed;
    this.llPhoneNumber = llPhoneNumber;
    this.llShowCustomerNumber = llShowCustomerNumber;
    this.llSpecificDate = llSpecificDate;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llStep4 = llStep4;
    this.llStep5 = llStep5;
    this.llTimePicker = llTimePicker;
    this.lottieTransition = lottieTransition;
    this.progressBar = progressBar;
    this.rbForOneHour = rbForOneHour;
    this.rbForThirtyMin = rbForThirtyMin;
    this.rbInOneHour = rbInOneHour;
    this.rbInThirtyMin = rbInThirtyMin;
    this.rbInTwoHour = rbInTwoHour;
    this.rbSpecificDate = rbSpecificDate;
    this.rvItems = rvItems;
    this.rvReason = rvReason;
    this.tvAfterOrderRejectDesc = tvAfterOrderRejectDesc;
    this.tvAfterOrderRejectReason = tvAfterOrderRejectReason;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReasonError = tvReasonError;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtMarkOutStockNote = txtMarkOutStockNote;
    this.txtReasonItemOutOfStock = txtReasonItemOutOfStock;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false; with no parent, the LayoutInflater does not build
   * layout params from the root's XML layout attributes.
   */
  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; parent is only used to create layout params for it.
    View root = inflater.inflate(R.layout.dialog_reject_order, parent, false);
    // Attaching here, after inflation, keeps root as the layout's root view, which bind needs, and
    // still honours the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout lacking any required ID fails right here
    // instead of later at first use.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, for example one inflated elsewhere from the same layout;
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogRejectOrderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block
    // while id still holds the ID that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names this exact view; for example,
      // if both imgClose and tvTitle are absent, imgClose is reported because it is checked first.
      id = R.id.btnBackStep2;
      // findChildViewById searches the views under rootView and returns null when nothing matches;
      // its result type is inferred from the variable, so a view of another class fails the
      // assignment with ClassCastException rather than being returned as null.
      Button btnBackStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackStep2 == null) {
        break missingId;
      }

      id = R.id.btnBackStep3;
      Button btnBackStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackStep3 == null) {
        break missingId;
      }

      id = R.id.btnBackStep4;
      Button btnBackStep4 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackStep4 == null) {
        break missingId;
      }

      id = R.id.btnKitchenFull;
      Button btnKitchenFull = ViewBindings.findChildViewById(rootView, id);
      if (btnKitchenFull == null) {
        break missingId;
      }

      id = R.id.btnMarkOutOfStock;
      Button btnMarkOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOutOfStock == null) {
        break missingId;
      }

      id = R.id.btnRejectOrderStep2;
      Button btnRejectOrderStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectOrderStep2 == null) {
        break missingId;
      }

      id = R.id.btnRejectOrderStep3;
      Button btnRejectOrderStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectOrderStep3 == null) {
        break missingId;
      }

      id = R.id.btnRejectStep1;
      Button btnRejectStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectStep1 == null) {
        break missingId;
      }

      id = R.id.btnStartPreparing;
      Button btnStartPreparing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPreparing == null) {
        break missingId;
      }

      id = R.id.etEnterRejectReason;
      AppCompatEditText etEnterRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etEnterRejectReason == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivDatePicker;
      ImageView ivDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ivDatePicker == null) {
        break missingId;
      }

      id = R.id.ivStep5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
        break missingId;
      }

      id = R.id.ivTimePicker;
      ImageView ivTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePicker == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llButtonStep1;
      LinearLayout llButtonStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonStep1 == null) {
        break missingId;
      }

      id = R.id.llButtonStep2;
      LinearLayout llButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonStep2 == null) {
        break missingId;
      }

      id = R.id.llButtonStep3;
      LinearLayout llButtonStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonStep3 == null) {
        break missingId;
      }

      id = R.id.llButtonStep4;
      LinearLayout llButtonStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonStep4 == null) {
        break missingId;
      }

      id = R.id.llDatePicker;
      RelativeLayout llDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (llDatePicker == null) {
        break missingId;
      }

      id = R.id.llItemOutOfStockGL;
      LinearLayout llItemOutOfStockGL = ViewBindings.findChildViewById(rootView, id);
      if (llItemOutOfStockGL == null) {
        break missingId;
      }

      id = R.id.llItemOutOfStockStep4;
      // The expected type here is ConstraintLayout, so the view under this ID must be one in the
      // layout, even though the sibling Step4 and GL containers are LinearLayouts.
      ConstraintLayout llItemOutOfStockStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llItemOutOfStockStep4 == null) {
        break missingId;
      }

      id = R.id.llKitchenClosedGL;
      LinearLayout llKitchenClosedGL = ViewBindings.findChildViewById(rootView, id);
      if (llKitchenClosedGL == null) {
        break missingId;
      }

      id = R.id.llKitchenClosedStep4;
      LinearLayout llKitchenClosedStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llKitchenClosedStep4 == null) {
        break missingId;
      }

      id = R.id.llOutletClosed;
      LinearLayout llOutletClosed = ViewBindings.findChildViewById(rootView, id);
      if (llOutletClosed == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llShowCustomerNumber;
      CardView llShowCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llShowCustomerNumber == null) {
        break missingId;
      }

      id = R.id.llSpecificDate;
      LinearLayout llSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificDate == null) {
        break missingId;
      }

      id = R.id.llStep1;
      RelativeLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.llStep3;
      LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.llStep4;
      LinearLayout llStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llStep4 == null) {
        break missingId;
      }

      id = R.id.llStep5;
      RelativeLayout llStep5 = ViewBindings.findChildViewById(rootView, id);
      if (llStep5 == null) {
        break missingId;
      }

      id = R.id.llTimePicker;
      RelativeLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = R.id.lottieTransition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbForOneHour;
      AppCompatRadioButton rbForOneHour = ViewBindings.findChildViewById(rootView, id);
      if (rbForOneHour == null) {
        break missingId;
      }

      id = R.id.rbForThirtyMin;
      AppCompatRadioButton rbForThirtyMin = ViewBindings.findChildViewById(rootView, id);
      if (rbForThirtyMin == null) {
        break missingId;
      }

      id = R.id.rbInOneHour;
      AppCompatRadioButton rbInOneHour = ViewBindings.findChildViewById(rootView, id);
      if (rbInOneHour == null) {
        break missingId;
      }

      id = R.id.rbInThirtyMin;
      AppCompatRadioButton rbInThirtyMin = ViewBindings.findChildViewById(rootView, id);
      if (rbInThirtyMin == null) {
        break missingId;
      }

      id = R.id.rbInTwoHour;
      AppCompatRadioButton rbInTwoHour = ViewBindings.findChildViewById(rootView, id);
      if (rbInTwoHour == null) {
        break missingId;
      }

      id = R.id.rbSpecificDate;
      AppCompatRadioButton rbSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecificDate == null) {
        break missingId;
      }

      // The resource ID keeps its underscore spelling; renaming the XML ID alters this constant
      // and the error text, not the field name.
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvAfterOrderRejectDesc;
      TextView tvAfterOrderRejectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterOrderRejectDesc == null) {
        break missingId;
      }

      id = R.id.tvAfterOrderRejectReason;
      TextView tvAfterOrderRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterOrderRejectReason == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Like rv_items, this ID uses underscores; bind looks up the XML spelling and stores the
      // result in the camel-cased field.
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvReasonError;
      TextView tvReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonError == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockNote;
      TextView txtMarkOutStockNote = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockNote == null) {
        break missingId;
      }

      id = R.id.txtReasonItemOutOfStock;
      TextView txtReasonItemOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonItemOutOfStock == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup; only after it succeeds has every one of the 55 children been found, and
      // construction can go ahead.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new DialogRejectOrderBinding((LinearLayout) rootView, btnBackStep2, btnBackStep3,
          btnBackStep4, btnKitchenFull, btnMarkOutOfStock, btnRejectOrderStep2, btnRejectOrderStep3,
          btnRejectStep1, btnStartPreparing, etEnterRejectReason, imgClose, ivDatePicker, ivStep5,
          ivTimePicker, llButton, llButtonStep1, llButtonStep2, llButtonStep3, llButtonStep4,
          llDatePicker, llItemOutOfStockGL, llItemOutOfStockStep4, llKitchenClosedGL,
          llKitchenClosedStep4, llOutletClosed, llPhoneNumber, llShowCustomerNumber, llSpecificDate,
          llStep1, llStep2, llStep3, llStep4, llStep5, llTimePicker, lottieTransition, progressBar,
          rbForOneHour, rbForThirtyMin, rbInOneHour, rbInThirtyMin, rbInTwoHour, rbSpecificDate,
          rvItems, rvReason, tvAfterOrderRejectDesc, tvAfterOrderRejectReason, tvDate,
          tvDescription, tvPhoneNumber, tvReasonError, tvTime, tvTitle, txtMarkOutStockNote,
          txtReasonItemOutOfStock, view);
    }
    // Reached only through a break, with id holding the failing resource ID; getResourceName
    // returns the full package:type/entry form, for example the package name followed by
    // :id/tvTitle when tvTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, so the exception message shows which
    // layout ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
