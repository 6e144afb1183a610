/*
 * Binds the club_dialog_sign_up layout, a ConstraintLayout root with six AppCompatTextView
 * children. The inflate overloads inflate the layout and hand it to bind. bind finds each child by
 * ID in turn, assigns id before every lookup and leaves the labeled block on the first null, so
 * the shared tail can throw with that ID's name. On success it returns a binding whose public
 * final fields give direct access to the six views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ClubDialogSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonOne;

  @NonNull
  public final AppCompatTextView buttonTwo;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line8;

  @NonNull
  public final AppCompatTextView line9;

  @NonNull
  public final AppCompatTextView title;

  private ClubDialogSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonOne, @NonNull AppCompatTextView buttonTwo,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line8,
      @NonNull AppCompatTextView line9, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.line1 = line1;
    this.line8 = line8;
    this.line9 = line9;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubDialogSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubDialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both cases; the
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.club_dialog_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubDialogSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break always leaves id pointing at the view
    // that was absent.
    missingId: {
      id = R.id.button_one;
      AppCompatTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      AppCompatTextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.line_1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_8;
      AppCompatTextView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line_9;
      AppCompatTextView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // title is the last lookup; if it alone is absent, the five earlier views are found and then
      // discarded when the method throws.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ClubDialogSignUpBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, line1,
          line8, line9, title);
    }
    // This tail runs only after a break, because the successful path returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
