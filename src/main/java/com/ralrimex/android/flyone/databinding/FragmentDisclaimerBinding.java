/*
 * Binds fragment_disclaimer: a ConstraintLayout root with a disclaimer TextView and the dialog
 * title bar include, the same include type used in FragmentCalendarDialogChangeFlightBinding. bind
 * checks important_disclaimer, then include. It builds the nested title-bar binding only after the
 * include's view is found.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView importantDisclaimer;

  /**
   * Nested binding for the title bar include; its views are reached through this object.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  private FragmentDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView importantDisclaimer, @NonNull IncludeDialogTitlebarBinding include) {
    this.rootView = rootView;
    this.importantDisclaimer = importantDisclaimer;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.important_disclaimer;
      TextView importantDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (importantDisclaimer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      return new FragmentDisclaimerBinding((ConstraintLayout) rootView, importantDisclaimer,
          binding_include);
    }
    // Reached only by a break; e.g. a missing include means id is R.id.include and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
