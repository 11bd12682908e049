/*
 * Binds the activity_splash layout under a RelativeLayout root. inflate builds the tree, and bind
 * finds eight child views by ID, in field order, before calling the private constructor. Two of
 * them, mProgressBar and progress, are separate fields that are both ProgressBar instances. A
 * missing ID stops bind with a NullPointerException naming that ID, so a returned binding has all
 * eight fields set.
 */
package com.mitario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressUpdate;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtVersionName;

  /**
   * Stores references only; the null checks were already made by bind, which is its sole caller.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llBottom, @NonNull ProgressBar mProgressBar,
      @NonNull ProgressBar progress, @NonNull TextView tvProgressUpdate,
      @NonNull TextView txtAppName, @NonNull TextView txtVersionName) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imgIcon = imgIcon;
    this.llBottom = llBottom;
    this.mProgressBar = mProgressBar;
    this.progress = progress;
    this.tvProgressUpdate = tvProgressUpdate;
    this.txtAppName = txtAppName;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent; attaching then
    // happens through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but the cast comes only at the return, after all eight
   * lookups succeed; a root of the wrong type that holds every ID therefore throws
   * ClassCastException, not the missing-ID error.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the throw with id still set to the resource just searched for.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgressUpdate;
      TextView tvProgressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUpdate == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field uses camel case, so a missing view here is
      // reported under the name txt_app_name.
      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtVersionName;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, btnTryAgain, imgIcon, llBottom,
          mProgressBar, progress, tvProgressUpdate, txtAppName, txtVersionName);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
