/*
 * Binds a dialog layout with a download button, a close icon and an image view for the QR code.
 * Both inflate overloads inflate without attaching and then call bind; only the three-argument one
 * can add the root to a parent. bind resolves btnDownloadQr, ivClose and ivQrCode in that order
 * and throws a NullPointerException naming the first absent id, so any layout edit must keep all
 * three.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

/**
 * Binds R.layout.dialog_qr_code_mapping_code, whose root must be a LinearLayout.
 */
public final class DialogQrCodeMappingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadQr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  private DialogQrCodeMappingCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadQr,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.btnDownloadQr = btnDownloadQr;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeMappingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeMappingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but leaves adding to the step below.
    View root = inflater.inflate(R.layout.dialog_qr_code_mapping_code, parent, false);
    // When true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeMappingCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed one leaves its own id here for the message.
    int id;
    // Each null check breaks out of this block to the throw, skipping the constructor call.
    missingId: {
      id = R.id.btnDownloadQr;
      Button btnDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadQr == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // A root of another class makes this cast throw ClassCastException.
      return new DialogQrCodeMappingCodeBinding((LinearLayout) rootView, btnDownloadQr, ivClose, ivQrCode);
    }
    // Renders the id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
