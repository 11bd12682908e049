/*
 * Binds the VPN warning layout, a LinearLayout root with a single button. inflate builds the tree
 * and calls bind, which requires only that button. When it is absent, bind throws a
 * NullPointerException naming its id; otherwise it returns a binding whose one field is never
 * null.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class DialogVpnWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckAgain;

  private DialogVpnWarningBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckAgain) {
    this.rootView = rootView;
    this.btnCheckAgain = btnCheckAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root it casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_vpn_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports this id.
      id = R.id.btnCheckAgain;
      Button btnCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAgain == null) {
        break missingId;
      }

      // The cast runs after the lookup; a root of another type fails with a ClassCastException.
      return new DialogVpnWarningBinding((LinearLayout) rootView, btnCheckAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
