/*
 * Holds typed references to the onboarding layout's root and its title and description texts.
 * inflate builds the view tree and hands the root to bind. bind looks up each required child by id
 * and builds the holder, or throws if a child is absent. The root doubles as the background field,
 * so no separate lookup is made for it.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than finding a
   * child.
   */
  @NonNull
  public final RelativeLayout onboardingBackground;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final TextView onboardingTitle;

  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout onboardingBackground, @NonNull TextView onboardingDescription,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingBackground = onboardingBackground;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. addView below
    // attaches the view, and passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout onboardingBackground = (RelativeLayout) rootView;

      id = R.id.onboarding_description;
      TextView onboardingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescription == null) {
        // Leaves the labeled block with id still set to the view that could not be found.
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((RelativeLayout) rootView, onboardingBackground,
          onboardingDescription, onboardingTitle);
    }
    // id holds the last id looked up, which is the first missing one. For example, if the
    // description is found but the title is not, id is onboarding_title and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
