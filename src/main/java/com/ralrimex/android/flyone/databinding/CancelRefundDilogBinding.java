/*
 * Gives typed access to the cancel_refund_dilog layout: a ConstraintLayout root that holds a title
 * TextView, a message TextView and an AppCompatButton. Callers inflate the layout or bind an
 * existing view, and getRoot returns the ConstraintLayout itself for placing in a container. bind
 * checks the three ids one after another and throws before any binding exists if one is absent.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class CancelRefundDilogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton popupBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final TextView popupTitle;

  private CancelRefundDilogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton popupBtn, @NonNull TextView popupMsg, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.popupBtn = popupBtn;
    this.popupMsg = popupMsg;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRefundDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is left without a parent or
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelRefundDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToParent true, the root is added by
    // addView afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cancel_refund_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRefundDilogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order is popup_btn, popup_msg, then popup_title. If popup_btn is absent, id stays
      // R.id.popup_btn and the two text views are never looked up.
      id = R.id.popup_btn;
      AppCompatButton popupBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (popupBtn == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupMsg == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new CancelRefundDilogBinding((ConstraintLayout) rootView, popupBtn, popupMsg,
          popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
