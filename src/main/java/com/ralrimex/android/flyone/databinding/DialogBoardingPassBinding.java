/*
 * Binds a dialog layout holding a RecyclerView and a ViewPager under a ConstraintLayout root. bind
 * looks up the list first, then the pager. It either returns a holder with both or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrimex.android.flyone.R;

public final class DialogBoardingPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewPassengers;

  @NonNull
  public final ViewPager viewPagerBoardingPass;

  private DialogBoardingPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewPassengers, @NonNull ViewPager viewPagerBoardingPass) {
    this.rootView = rootView;
    this.recycleViewPassengers = recycleViewPassengers;
    this.viewPagerBoardingPass = viewPagerBoardingPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the method returns this layout's root and not the parent. parent
    // only supplies layout params, and the later addView requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_boarding_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoardingPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view_passengers;
      RecyclerView recycleViewPassengers = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPassengers == null) {
        break missingId;
      }

      id = R.id.view_pager_boarding_pass;
      ViewPager viewPagerBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBoardingPass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups have passed.
      return new DialogBoardingPassBinding((ConstraintLayout) rootView, recycleViewPassengers,
          viewPagerBoardingPass);
    }
    // id is whichever lookup failed. If only the pager is missing, the message ends with
    // id/view_pager_boarding_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
