/*
 * Binds the alert_banner layout, exposing its action text, cancel image and content text. The
 * inflate overloads create the banner and pass its root to bind. bind finds the three children by
 * id in that order and throws a NullPointerException naming the first one missing, so a returned
 * banner always has all three views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AlertBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertAction;

  @NonNull
  public final ImageView alertCancelBtn;

  @NonNull
  public final AppCompatTextView alertContent;

  private AlertBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertAction, @NonNull ImageView alertCancelBtn,
      @NonNull AppCompatTextView alertContent) {
    this.rootView = rootView;
    this.alertAction = alertAction;
    this.alertCancelBtn = alertCancelBtn;
    this.alertContent = alertContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, leaving the banner detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which fails with
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alert_action;
      AppCompatTextView alertAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertAction == null) {
        break missingId;
      }

      // Reached only after alert_action was found, so a banner lacking both the action and the
      // cancel image is reported as missing alert_action.
      id = R.id.alert_cancel_btn;
      ImageView alertCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertCancelBtn == null) {
        break missingId;
      }

      id = R.id.alert_content;
      AppCompatTextView alertContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new AlertBannerBinding((ConstraintLayout) rootView, alertAction, alertCancelBtn,
          alertContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
