/*
 * Binds a layout rooted at a RelativeLayout and exposes five required children as final fields.
 * Callers either inflate a fresh tree through the two inflate overloads, which both end in bind,
 * or pass an existing root straight to bind. bind checks the children in field order and stops at
 * the first one absent, so a returned binding has every field set.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ItemOnOffWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final WebView webView;

  private ItemOnOffWebViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgain, @NonNull LinearLayout layNoInternet,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoInternet, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layNoInternet = layNoInternet;
    this.progressBar = progressBar;
    this.tvNoInternet = tvNoInternet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnOffWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's own layout_ attributes get no parent to resolve
    // against, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnOffWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The explicit
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.item_on_off_web_view_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnOffWebViewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If btn_try_again and webView were both
      // missing, only btn_try_again would be reported.
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.lay_no_internet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemOnOffWebViewFragmentBinding((RelativeLayout) rootView, btnTryAgain,
          layNoInternet, progressBar, tvNoInternet, webView);
    }
    // id always comes from R here, so getResourceName resolves it to a name rather than failing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
