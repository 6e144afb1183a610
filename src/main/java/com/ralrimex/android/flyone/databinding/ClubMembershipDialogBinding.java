/*
 * Binds the club_membership_dialog layout, a ConstraintLayout root containing an included title
 * bar and a RecyclerView. bind first finds the include's root view and wraps it in its own
 * IncludeDialogTitlebarBinding, then finds the list. If either lookup returns null, it throws with
 * the ID that failed. The inflate overloads inflate the layout and then call bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ClubMembershipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included layout rather than a raw View, so the title bar's own views
   * are reached through this field.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final RecyclerView membershipList;

  private ClubMembershipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDialogTitlebarBinding include, @NonNull RecyclerView membershipList) {
    this.rootView = rootView;
    this.include = include;
    this.membershipList = membershipList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMembershipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMembershipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMembershipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the include's root is found here; building its nested binding is delegated to
      // IncludeDialogTitlebarBinding.bind, which runs before membership_list is looked up.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.membership_list;
      RecyclerView membershipList = ViewBindings.findChildViewById(rootView, id);
      if (membershipList == null) {
        break missingId;
      }

      // Reached only when both the include and the list were found; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ClubMembershipDialogBinding((ConstraintLayout) rootView, binding_include,
          membershipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
