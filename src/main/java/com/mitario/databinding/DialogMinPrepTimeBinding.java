/*
 * Binds the seven required children of the dialog_min_prep_time layout to typed fields, with the
 * root exposed as a CardView. The inflate overloads create the tree and call bind. bind looks each
 * child up beneath the root in declaration order and throws a NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogMinPrepTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnAdd;

  @NonNull
  public final Button btnMinPrepClose;

  @NonNull
  public final Button btnMinPrepSave;

  @NonNull
  public final AppCompatImageButton btnRemove;

  /**
   * Typed as TextView, so only the TextView API is reachable through this field without a cast,
   * whatever subclass the layout declares.
   */
  @NonNull
  public final TextView etMinPrepTime;

  @NonNull
  public final TextView txtMinPrepTimeError;

  @NonNull
  public final TextView txtMinPrepTimeOrderNo;

  /**
   * Private, so the only way to an instance is bind; it stores the views without checking them.
   */
  private DialogMinPrepTimeBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton btnAdd,
      @NonNull Button btnMinPrepClose, @NonNull Button btnMinPrepSave,
      @NonNull AppCompatImageButton btnRemove, @NonNull TextView etMinPrepTime,
      @NonNull TextView txtMinPrepTimeError, @NonNull TextView txtMinPrepTimeOrderNo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMinPrepClose = btnMinPrepClose;
    this.btnMinPrepSave = btnMinPrepSave;
    this.btnRemove = btnRemove;
    this.etMinPrepTime = etMinPrepTime;
    this.txtMinPrepTimeError = txtMinPrepTimeError;
    this.txtMinPrepTimeOrderNo = txtMinPrepTimeOrderNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinPrepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinPrepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching is done below so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_min_prep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinPrepTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnMinPrepClose;
      Button btnMinPrepClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMinPrepClose == null) {
        break missingId;
      }

      id = R.id.btnMinPrepSave;
      Button btnMinPrepSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMinPrepSave == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etMinPrepTime;
      TextView etMinPrepTime = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrepTime == null) {
        break missingId;
      }

      id = R.id.txtMinPrepTimeError;
      TextView txtMinPrepTimeError = ViewBindings.findChildViewById(rootView, id);
      if (txtMinPrepTimeError == null) {
        break missingId;
      }

      id = R.id.txtMinPrepTimeOrderNo;
      TextView txtMinPrepTimeOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMinPrepTimeOrderNo == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root is cast to CardView here, so a
      // different root class throws ClassCastException at this point.
      return new DialogMinPrepTimeBinding((CardView) rootView, btnAdd, btnMinPrepClose,
          btnMinPrepSave, btnRemove, etMinPrepTime, txtMinPrepTimeError, txtMinPrepTimeOrderNo);
    }
    // Reached only through a break. For example, with btnRemove absent, btnAdd, btnMinPrepClose
    // and btnMinPrepSave are found and the fourth lookup returns null, so id still holds
    // R.id.btnRemove when its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
