/*
 * Holds typed references to the activity_darksite layout: a cancel image, a content text and a
 * title text under a ConstraintLayout root. bind checks the three ids in that order and throws
 * NullPointerException with a missing id's name, so a returned binding has every field set.
 */
package com.ralrimex.android.flyone.databinding;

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

import com.ralrimex.android.flyone.R;

public final class ActivityDarksiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView darksiteCancel;

  @NonNull
  public final TextView darksiteContent;

  @NonNull
  public final TextView darksiteTitle;

  /**
   * Private, so bind is the only way to build one, after all lookups succeed.
   */
  private ActivityDarksiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView darksiteCancel, @NonNull TextView darksiteContent,
      @NonNull TextView darksiteTitle) {
    this.rootView = rootView;
    this.darksiteCancel = darksiteCancel;
    this.darksiteContent = darksiteContent;
    this.darksiteTitle = darksiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarksiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarksiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching uses addView below, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_darksite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarksiteBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    missingId: {
      // Checked first, so a layout missing both darksite_cancel and darksite_title reports
      // darksite_cancel.
      id = R.id.darksite_cancel;
      ImageView darksiteCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (darksiteCancel == null) {
        break missingId;
      }

      id = R.id.darksite_content;
      TextView darksiteContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (darksiteContent == null) {
        break missingId;
      }

      id = R.id.darksite_title;
      TextView darksiteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (darksiteTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups have passed.
      return new ActivityDarksiteBinding((ConstraintLayout) rootView, darksiteCancel,
          darksiteContent, darksiteTitle);
    }
    // Converts the int id into its resource name, so the message reads as an id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
