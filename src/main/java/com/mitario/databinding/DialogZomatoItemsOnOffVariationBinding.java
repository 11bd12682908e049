/*
 * Gives typed, non-null access to the views of a dialog layout with a FrameLayout root and
 * fourteen named children: a close image, a date row LinearLayout, an inner FrameLayout, a
 * progress bar, four radio buttons, a ToggleButtonGroupTableLayout, a RecyclerView and four text
 * views. Both inflate overloads funnel into bind, which resolves every id in a fixed order and
 * either returns a fully filled binding or throws for the first absent view. Many ids match those
 * in DialogZomatoItemOnOffBinding, but each lookup searches only under the root passed in, so the
 * two layouts do not interfere.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;
import com.mitario.myutils.ToggleButtonGroupTableLayout;

public final class DialogZomatoItemsOnOffVariationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCalendarDate;

  @NonNull
  public final FrameLayout notClickableFrame;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RadioButton rb2Hours;

  @NonNull
  public final RadioButton rb4Hours;

  @NonNull
  public final RadioButton rbCustomHours;

  @NonNull
  public final RadioButton rbNextBusinessHours;

  @NonNull
  public final ToggleButtonGroupTableLayout rgHours;

  @NonNull
  public final RecyclerView rvVariationItems;

  @NonNull
  public final TextView txtCustomDateTime;

  @NonNull
  public final TextView txtItemName;

  /**
   * Cancel and save are TextViews in this layout, not Buttons, so only TextView and View methods
   * are available on them.
   */
  @NonNull
  public final TextView txtZomatoCancel;

  @NonNull
  public final TextView txtZomatoSave;

  /**
   * Reached only through bind once all fourteen lookups returned views, so every field is non-null
   * for the binding's whole life.
   */
  private DialogZomatoItemsOnOffVariationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llCalendarDate,
      @NonNull FrameLayout notClickableFrame, @NonNull ProgressBar progressCircular,
      @NonNull RadioButton rb2Hours, @NonNull RadioButton rb4Hours,
      @NonNull RadioButton rbCustomHours, @NonNull RadioButton rbNextBusinessHours,
      @NonNull ToggleButtonGroupTableLayout rgHours, @NonNull RecyclerView rvVariationItems,
      @NonNull TextView txtCustomDateTime, @NonNull TextView txtItemName,
      @NonNull TextView txtZomatoCancel, @NonNull TextView txtZomatoSave) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llCalendarDate = llCalendarDate;
    this.notClickableFrame = notClickableFrame;
    this.progressCircular = progressCircular;
    this.rb2Hours = rb2Hours;
    this.rb4Hours = rb4Hours;
    this.rbCustomHours = rbCustomHours;
    this.rbNextBusinessHours = rbNextBusinessHours;
    this.rgHours = rgHours;
    this.rvVariationItems = rvVariationItems;
    this.txtCustomDateTime = txtCustomDateTime;
    this.txtItemName = txtItemName;
    this.txtZomatoCancel = txtZomatoCancel;
    this.txtZomatoSave = txtZomatoSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZomatoItemsOnOffVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZomatoItemsOnOffVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root itself, which bind needs;
    // the optional attach is done below with addView.
    View root = inflater.inflate(R.layout.dialog_zomato_items_on_off_variation, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZomatoItemsOnOffVariationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it tried, so the
    // code after the block knows which view is absent.
    missingId: {
      // The order of these checks decides which id is reported when several are missing: imgClose
      // is checked first and txtZomatoSave last.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llCalendarDate;
      LinearLayout llCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarDate == null) {
        break missingId;
      }

      id = R.id.notClickableFrame;
      FrameLayout notClickableFrame = ViewBindings.findChildViewById(rootView, id);
      if (notClickableFrame == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rb_2_hours;
      RadioButton rb2Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb2Hours == null) {
        break missingId;
      }

      id = R.id.rb_4_hours;
      RadioButton rb4Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb4Hours == null) {
        break missingId;
      }

      id = R.id.rbCustomHours;
      RadioButton rbCustomHours = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomHours == null) {
        break missingId;
      }

      id = R.id.rbNextBusinessHours;
      RadioButton rbNextBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (rbNextBusinessHours == null) {
        break missingId;
      }

      id = R.id.rgHours;
      ToggleButtonGroupTableLayout rgHours = ViewBindings.findChildViewById(rootView, id);
      if (rgHours == null) {
        break missingId;
      }

      id = R.id.rvVariationItems;
      // A view with this id that is not a RecyclerView causes ClassCastException at this
      // assignment, before the null check.
      RecyclerView rvVariationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVariationItems == null) {
        break missingId;
      }

      id = R.id.txtCustomDateTime;
      TextView txtCustomDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomDateTime == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtZomatoCancel;
      TextView txtZomatoCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtZomatoCancel == null) {
        break missingId;
      }

      id = R.id.txtZomatoSave;
      TextView txtZomatoSave = ViewBindings.findChildViewById(rootView, id);
      if (txtZomatoSave == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is some other type.
      return new DialogZomatoItemsOnOffVariationBinding((FrameLayout) rootView, imgClose,
          llCalendarDate, notClickableFrame, progressCircular, rb2Hours, rb4Hours, rbCustomHours,
          rbNextBusinessHours, rgHours, rvVariationItems, txtCustomDateTime, txtItemName,
          txtZomatoCancel, txtZomatoSave);
    }
    // Maps the int id to its full resource name, e.g. com.mitario:id/rgHours, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out through both inflate overloads to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
