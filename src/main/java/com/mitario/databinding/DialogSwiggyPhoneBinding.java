/*
 * Binds the phone dialog layout, a CardView root with one button, three text views and a plain
 * view, to typed fields. inflate builds the tree without attaching and hands it to bind. bind
 * finds the five children by id in field order and constructs the binding. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogSwiggyPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSwiggyPhoneCancel;

  @NonNull
  public final TextView dialogSwiggyContactTitle;

  @NonNull
  public final TextView tvSwiggyPIN;

  @NonNull
  public final TextView tvSwiggyPhoneMessage;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private DialogSwiggyPhoneBinding(@NonNull CardView rootView, @NonNull Button btnSwiggyPhoneCancel,
      @NonNull TextView dialogSwiggyContactTitle, @NonNull TextView tvSwiggyPIN,
      @NonNull TextView tvSwiggyPhoneMessage, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSwiggyPhoneCancel = btnSwiggyPhoneCancel;
    this.dialogSwiggyContactTitle = dialogSwiggyContactTitle;
    this.tvSwiggyPIN = tvSwiggyPIN;
    this.tvSwiggyPhoneMessage = tvSwiggyPhoneMessage;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwiggyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwiggyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the layout root, not parent, is returned; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_swiggy_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwiggyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when the button and any later view are both absent, the button's id is
      // the one reported.
      id = R.id.btnSwiggyPhoneCancel;
      Button btnSwiggyPhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSwiggyPhoneCancel == null) {
        break missingId;
      }

      id = R.id.dialogSwiggyContactTitle;
      TextView dialogSwiggyContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwiggyContactTitle == null) {
        break missingId;
      }

      id = R.id.tvSwiggyPIN;
      TextView tvSwiggyPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiggyPIN == null) {
        break missingId;
      }

      id = R.id.tvSwiggyPhoneMessage;
      TextView tvSwiggyPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiggyPhoneMessage == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The CardView cast happens only after all five children were found; another root type fails
      // with a ClassCastException.
      return new DialogSwiggyPhoneBinding((CardView) rootView, btnSwiggyPhoneCancel,
          dialogSwiggyContactTitle, tvSwiggyPIN, tvSwiggyPhoneMessage, view2);
    }
    // Only reached by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
