/*
 * Binds the activity_printer_list layout under a ConstraintLayout root. inflate builds the tree,
 * and bind resolves seven child views by ID, in field order, into the final fields of one object.
 * All lookups share one id variable, so when a view is missing bind reports exactly that ID in a
 * NullPointerException instead of returning. Callers then reach the list, toolbar and other
 * controls through the public fields, and the root through getRoot.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mitario.R;

public final class ActivityPrinterListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only at its return, so a
   * root of another type fails there after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddPrinter;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final ImageView ivNavigationMenu;

  @NonNull
  public final AppBarLayout llHeader;

  @NonNull
  public final RecyclerView rvPrinterList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityPrinterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddPrinter, @NonNull AppCompatTextView emptyView,
      @NonNull ImageView ivNavigationMenu, @NonNull AppBarLayout llHeader,
      @NonNull RecyclerView rvPrinterList, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnAddPrinter = btnAddPrinter;
    this.emptyView = emptyView;
    this.ivNavigationMenu = ivNavigationMenu;
    this.llHeader = llHeader;
    this.rvPrinterList = rvPrinterList;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the layout root that bind expects; parent,
    // if given, only supplies layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_printer_list, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers only the descendants of rootView, so all seven IDs must sit below the root;
   * the root's own ID is never matched.
   */
  @NonNull
  public static ActivityPrinterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup jumps past the return to the throw, with id left at the failing
    // resource; for example, a tree without rvPrinterList passes the first four checks and reports
    // R.id.rvPrinterList.
    missingId: {
      id = R.id.btnAddPrinter;
      TextView btnAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrinter == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivNavigationMenu;
      ImageView ivNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationMenu == null) {
        break missingId;
      }

      id = R.id.llHeader;
      AppBarLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvPrinterList;
      RecyclerView rvPrinterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityPrinterListBinding((ConstraintLayout) rootView, btnAddPrinter, emptyView,
          ivNavigationMenu, llHeader, rvPrinterList, toolbar, tvToolbarTitle);
    }
    // Converts the int ID held in id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
