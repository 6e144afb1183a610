/*
 * Binds fragment_boarding_pass, a ConstraintLayout holding an IndicatedPager and an included app
 * bar, to typed fields. bind finds the pager, then finds the include's root view and wraps it with
 * DialogActionBarBinding.bind. As a result, layoutAppbar exposes the included layout's own views
 * rather than a bare View. Both lookups must succeed before the binding is built.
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

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.widget.IndicatedPager;

public final class FragmentBoardingPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatedPager boardingPassPager;

  /**
   * Nested binding for the included layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final DialogActionBarBinding layoutAppbar;

  private FragmentBoardingPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatedPager boardingPassPager, @NonNull DialogActionBarBinding layoutAppbar) {
    this.rootView = rootView;
    this.boardingPassPager = boardingPassPager;
    this.layoutAppbar = layoutAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the fragment root, which bind expects; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boarding_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingPassBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.boarding_pass_pager;
      IndicatedPager boardingPassPager = (IndicatedPager) ViewBindings.findChildViewById(rootView, id);
      if (boardingPassPager == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // Looked up as a plain View with no cast and handed whole to DialogActionBarBinding.bind.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view; any
      // exception it throws propagates past this method's missing-ID handling.
      DialogActionBarBinding binding_layoutAppbar = DialogActionBarBinding.bind(layoutAppbar);

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after both
      // children were found.
      return new FragmentBoardingPassBinding((ConstraintLayout) rootView, boardingPassPager,
          binding_layoutAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
