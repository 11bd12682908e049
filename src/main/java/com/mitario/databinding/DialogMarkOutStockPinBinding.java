/*
 * Binds the children of the dialog_mark_out_stock_pin layout to typed fields so callers reach them
 * without searching by id. Both inflate overloads build the view tree and hand its root to bind,
 * which looks up 25 required children beneath that root in a fixed order. The first lookup that
 * comes back null stops the search and ends in a NullPointerException naming that id. If all
 * succeed, the root is cast to CardView and stored with the children in a new instance. Every
 * field is final, so a binding describes one view tree for its whole life and a re-inflated layout
 * needs a new binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * each call returns a new object over the given tree.
 */
public final class DialogMarkOutStockPinBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. Its static type is CardView because bind casts the
   * root to it, so a layout whose outermost view is of another class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnMarkOutStockPinClose;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
   * caller can show or hide a whole section with one call. The three Group fields after it work
   * the same way.
   */
  @NonNull
  public final Group groupCall;

  @NonNull
  public final Group groupCancelNotification;

  @NonNull
  public final Group groupWhatToDoNext;

  @NonNull
  public final Group groupWhenSpeakingWithCustomer;

  @NonNull
  public final ImageView imgWhatToDoNextOne;

  @NonNull
  public final ImageView imgWhatToDoNextTwo;

  @NonNull
  public final ImageView imgWhenSpeakingWithCustomerOne;

  @NonNull
  public final ImageView imgWhenSpeakingWithCustomerTwo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView txtCancelNotification;

  @NonNull
  public final TextView txtMarkOutStockPinCustomerPhoneMax;

  /**
   * Despite its txt prefix this field is a RelativeLayout container, so TextView methods such as
   * setText are not available on it, only View and ViewGroup calls.
   */
  @NonNull
  public final RelativeLayout txtMarkOutStockPinCustomerPhoneTitle;

  @NonNull
  public final TextView txtMarkOutStockPinNote;

  @NonNull
  public final TextView txtMarkOutStockPinSuccess;

  @NonNull
  public final TextView txtMarkOutStockPinSuccessTwo;

  @NonNull
  public final TextView txtMarkOutStockPinTitle;

  @NonNull
  public final TextView txtWhatToDoNextOne;

  @NonNull
  public final TextView txtWhatToDoNextTitle;

  @NonNull
  public final TextView txtWhatToDoNextTwo;

  @NonNull
  public final TextView txtWhenSpeakingWithCustomerOne;

  @NonNull
  public final TextView txtWhenSpeakingWithCustomerTitle;

  @NonNull
  public final TextView txtWhenSpeakingWithCustomerTwo;

  @NonNull
  public final LinearLayout vMarkOutStockPinBG;

  /**
   * Typed only as View, so callers get nothing beyond the base View API, which is enough for
   * visibility and background changes.
   */
  @NonNull
  public final View vMarkOutStockSeparator1;

  private DialogMarkOutStockPinBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnMarkOutStockPinClose, @NonNull Group groupCall,
      @NonNull Group groupCancelNotification, @NonNull Group groupWhatToDoNext,
      @NonNull Group groupWhenSpeakingWithCustomer, @NonNull ImageView imgWhatToDoNextOne,
      @NonNull ImageView imgWhatToDoNextTwo, @NonNull ImageView imgWhenSpeakingWithCustomerOne,
      @NonNull ImageView imgWhenSpeakingWithCustomerTwo, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView txtCancelNotification,
      @NonNull TextView txtMarkOutStockPinCustomerPhoneMax,
      @NonNull RelativeLayout txtMarkOutStockPinCustomerPhoneTitle,
      @NonNull TextView txtMarkOutStockPinNote, @NonNull TextView txtMarkOutStockPinSuccess,
      @NonNull TextView txtMarkOutStockPinSuccessTwo, @NonNull TextView txtMarkOutStockPinTitle,
      @NonNull TextView txtWhatToDoNextOne, @NonNull TextView txtWhatToDoNextTitle,
      @NonNull TextView txtWhatToDoNextTwo, @NonNull TextView txtWhenSpeakingWithCustomerOne,
      @NonNull TextView txtWhenSpeakingWithCustomerTitle,
      @NonNull TextView txtWhenSpeakingWithCustomerTwo, @NonNull LinearLayout vMarkOutStockPinBG,
      @NonNull View vMarkOutStockSeparator1) {
    this.rootView = rootView;
    this.btnMarkOutStockPinClose = btnMarkOutStockPinClose;
    this.groupCall = groupCall;
    this.groupCancelNotification = groupCancelNotification;
    this.groupWhatToDoNext = groupWhatToDoNext;
    this.groupWhenSpeakingWithCustomer = groupWhenSpeakingWithCustomer;
    this.imgWhatToDoNextOne = imgWhatToDoNextOne;
    this.imgWhatToDoNextTwo = imgWhatToDoNextTwo;
    this.imgWhenSpeakingWithCustomerOne = imgWhenSpeakingWithCustomerOne;
    this.imgWhenSpeakingWithCustomerTwo = imgWhenSpeakingWithCustomerTwo;
    this.llTop = llTop;
    this.txtCancelNotification = txtCancelNotification;
    this.txtMarkOutStockPinCustomerPhoneMax = txtMarkOutStockPinCustomerPhoneMax;
    this.txtMarkOutStockPinCustomerPhoneTitle = txtMarkOutStockPinCustomerPhoneTitle;
    this.txtMarkOutStockPinNote = txtMarkOutStockPinNote;
    this.txtMarkOutStockPinSuccess = txtMarkOutStockPinSuccess;
    this.txtMarkOutStockPinSuccessTwo = txtMarkOutStockPinSuccessTwo;
    this.txtMarkOutStockPinTitle = txtMarkOutStockPinTitle;
    this.txtWhatToDoNextOne = txtWhatToDoNextOne;
    this.txtWhatToDoNextTitle = txtWhatToDoNextTitle;
    this.txtWhatToDoNextTwo = txtWhatToDoNextTwo;
    this.txtWhenSpeakingWithCustomerOne = txtWhenSpeakingWithCustomerOne;
    this.txtWhenSpeakingWithCustomerTitle = txtWhenSpeakingWithCustomerTitle;
    this.txtWhenSpeakingWithCustomerTwo = txtWhenSpeakingWithCustomerTwo;
    this.vMarkOutStockPinBG = vMarkOutStockPinBG;
    this.vMarkOutStockSeparator1 = vMarkOutStockSeparator1;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type, so callers can use
   * CardView methods on the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams here;
   * whoever later adds the root to a container decides its layout parameters.
   */
  @NonNull
  public static DialogMarkOutStockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkOutStockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // attaching through inflate would make it return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_mark_out_stock_pin, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView. ViewBindings.findChildViewById walks the children of a ViewGroup
   * and returns null for any other view, so a root that is not a ViewGroup fails at the first
   * lookup, btnMarkOutStockPinClose.
   */
  @NonNull
  public static DialogMarkOutStockPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw. Because
    // id is assigned just before each lookup, it still holds the id that failed when control
    // leaves.
    missingId: {
      id = R.id.btnMarkOutStockPinClose;
      // findChildViewById is generic, so the assignment casts its result, and a view of a
      // different class under this id ends in a ClassCastException, not the missing-view error.
      // The same applies to every lookup below.
      AppCompatImageView btnMarkOutStockPinClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOutStockPinClose == null) {
        break missingId;
      }

      id = R.id.groupCall;
      Group groupCall = ViewBindings.findChildViewById(rootView, id);
      if (groupCall == null) {
        break missingId;
      }

      id = R.id.groupCancelNotification;
      Group groupCancelNotification = ViewBindings.findChildViewById(rootView, id);
      if (groupCancelNotification == null) {
        break missingId;
      }

      id = R.id.groupWhatToDoNext;
      Group groupWhatToDoNext = ViewBindings.findChildViewById(rootView, id);
      if (groupWhatToDoNext == null) {
        break missingId;
      }

      id = R.id.groupWhenSpeakingWithCustomer;
      Group groupWhenSpeakingWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (groupWhenSpeakingWithCustomer == null) {
        break missingId;
      }

      id = R.id.imgWhatToDoNextOne;
      ImageView imgWhatToDoNextOne = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatToDoNextOne == null) {
        break missingId;
      }

      id = R.id.imgWhatToDoNextTwo;
      ImageView imgWhatToDoNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatToDoNextTwo == null) {
        break missingId;
      }

      id = R.id.imgWhenSpeakingWithCustomerOne;
      ImageView imgWhenSpeakingWithCustomerOne = ViewBindings.findChildViewById(rootView, id);
      if (imgWhenSpeakingWithCustomerOne == null) {
        break missingId;
      }

      id = R.id.imgWhenSpeakingWithCustomerTwo;
      ImageView imgWhenSpeakingWithCustomerTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgWhenSpeakingWithCustomerTwo == null) {
        break missingId;
      }

      // For example, if llTop and vMarkOutStockPinBG are both absent, the nine lookups before this
      // succeed and this one fails. Only llTop is named, and vMarkOutStockPinBG is never looked
      // up.
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txtCancelNotification;
      AppCompatTextView txtCancelNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelNotification == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinCustomerPhoneMax;
      TextView txtMarkOutStockPinCustomerPhoneMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinCustomerPhoneMax == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinCustomerPhoneTitle;
      RelativeLayout txtMarkOutStockPinCustomerPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinCustomerPhoneTitle == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinNote;
      TextView txtMarkOutStockPinNote = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinNote == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinSuccess;
      TextView txtMarkOutStockPinSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinSuccess == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinSuccessTwo;
      TextView txtMarkOutStockPinSuccessTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinSuccessTwo == null) {
        break missingId;
      }

      id = R.id.txtMarkOutStockPinTitle;
      TextView txtMarkOutStockPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkOutStockPinTitle == null) {
        break missingId;
      }

      id = R.id.txtWhatToDoNextOne;
      TextView txtWhatToDoNextOne = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatToDoNextOne == null) {
        break missingId;
      }

      id = R.id.txtWhatToDoNextTitle;
      TextView txtWhatToDoNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatToDoNextTitle == null) {
        break missingId;
      }

      id = R.id.txtWhatToDoNextTwo;
      TextView txtWhatToDoNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatToDoNextTwo == null) {
        break missingId;
      }

      id = R.id.txtWhenSpeakingWithCustomerOne;
      TextView txtWhenSpeakingWithCustomerOne = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenSpeakingWithCustomerOne == null) {
        break missingId;
      }

      id = R.id.txtWhenSpeakingWithCustomerTitle;
      TextView txtWhenSpeakingWithCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenSpeakingWithCustomerTitle == null) {
        break missingId;
      }

      id = R.id.txtWhenSpeakingWithCustomerTwo;
      TextView txtWhenSpeakingWithCustomerTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenSpeakingWithCustomerTwo == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockPinBG;
      LinearLayout vMarkOutStockPinBG = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockPinBG == null) {
        break missingId;
      }

      id = R.id.vMarkOutStockSeparator1;
      View vMarkOutStockSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vMarkOutStockSeparator1 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The CardView cast comes last, so a missing
      // child is reported before a wrong root class would be.
      return new DialogMarkOutStockPinBinding((CardView) rootView, btnMarkOutStockPinClose, groupCall,
          groupCancelNotification, groupWhatToDoNext, groupWhenSpeakingWithCustomer,
          imgWhatToDoNextOne, imgWhatToDoNextTwo, imgWhenSpeakingWithCustomerOne,
          imgWhenSpeakingWithCustomerTwo, llTop, txtCancelNotification,
          txtMarkOutStockPinCustomerPhoneMax, txtMarkOutStockPinCustomerPhoneTitle,
          txtMarkOutStockPinNote, txtMarkOutStockPinSuccess, txtMarkOutStockPinSuccessTwo,
          txtMarkOutStockPinTitle, txtWhatToDoNextOne, txtWhatToDoNextTitle, txtWhatToDoNextTwo,
          txtWhenSpeakingWithCustomerOne, txtWhenSpeakingWithCustomerTitle,
          txtWhenSpeakingWithCustomerTwo, vMarkOutStockPinBG, vMarkOutStockSeparator1);
    }
    // getResourceName yields package:type/entry form. For example, a missing groupCall is reported
    // as com.mitario:id/groupCall.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either return a
    // binding whose fields are all set or return nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
