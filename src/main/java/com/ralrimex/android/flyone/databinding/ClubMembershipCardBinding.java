/*
 * Binds the club_membership_card layout: a ConstraintLayout root with two text views, an
 * AppCompatButton and a LinearLayout named tabs. Either inflate overload inflates the layout and
 * delegates to bind. bind searches the root's children by ID in a fixed order and returns a fully
 * populated binding, or throws a NullPointerException carrying the resource name of the first ID
 * not found.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ClubMembershipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clubPanelExpiry;

  @NonNull
  public final TextView clubPanelTitle;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final LinearLayout tabs;

  private ClubMembershipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clubPanelExpiry, @NonNull TextView clubPanelTitle,
      @NonNull AppCompatButton joinButton, @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.clubPanelExpiry = clubPanelExpiry;
    this.clubPanelTitle = clubPanelTitle;
    this.joinButton = joinButton;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root receive parent-based layout parameters
    // without being added. The addView call afterwards performs the attach only on request, so it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.club_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMembershipCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four failed lookups one exit, and id records which lookup
    // failed.
    missingId: {
      id = R.id.club_panel_expiry;
      TextView clubPanelExpiry = ViewBindings.findChildViewById(rootView, id);
      if (clubPanelExpiry == null) {
        break missingId;
      }

      id = R.id.club_panel_title;
      TextView clubPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubPanelTitle == null) {
        break missingId;
      }

      id = R.id.join_button;
      AppCompatButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // The declared type decides the view's type: a view under tabs that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Constructed only when all four children were found, so none of the public fields is ever
      // null.
      return new ClubMembershipCardBinding((ConstraintLayout) rootView, clubPanelExpiry,
          clubPanelTitle, joinButton, tabs);
    }
    // Resolves the failed int ID to its resource name, so the exception message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
