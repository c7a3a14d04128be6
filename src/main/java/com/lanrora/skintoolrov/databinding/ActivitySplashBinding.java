/*
 * Gives typed access to the three required child views of the activity_splash layout, whose root
 * is a ConstraintLayout; the inflate overloads feed bind, which checks app_logo, app_powered_by1
 * and app_powered_by2 in that order before building an instance.
 */
package com.lanrora.skintoolrov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrora.skintoolrov.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appPoweredBy1;

  @NonNull
  public final TextView appPoweredBy2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appPoweredBy1, @NonNull TextView appPoweredBy2) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appPoweredBy1 = appPoweredBy1;
    this.appPoweredBy2 = appPoweredBy2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next line, so the returned root is always the layout root; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found, so a missing app_powered_by1 names that id
    // even if app_powered_by2 is missing too.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_powered_by1;
      TextView appPoweredBy1 = ViewBindings.findChildViewById(rootView, id);
      if (appPoweredBy1 == null) {
        break missingId;
      }

      id = R.id.app_powered_by2;
      TextView appPoweredBy2 = ViewBindings.findChildViewById(rootView, id);
      if (appPoweredBy2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appLogo, appPoweredBy1,
          appPoweredBy2);
    }
    // getResourceName gives the package:id/entry name of the id that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
