/*
 * Binds the R.layout.dialog_destination tree to typed fields for a button, a text, an image, a
 * frame, a scroll container and an included title bar. inflate builds the tree and hands its root
 * to bind. bind resolves each child in a fixed order, wraps the title bar view with
 * IncludeDialogTitlebarBinding.bind, and on success passes all six to the private constructor. On
 * the first missing child it throws a NullPointerException naming that child's resource.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogDestinationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button bookFlightButton;

  public final TextView destinationDescription;

  public final ImageView destinationImage;

  /**
   * The included title bar is found under R.id.dialog_title_bar rather than R.id.include as in the
   * other dialogs here, so the layout's include tag must carry that id.
   */
  public final IncludeDialogTitlebarBinding dialogTitleBar;

  public final FrameLayout frameLayout;

  public final ScrollView scrollView2;

  private DialogDestinationBinding(ConstraintLayout rootView, Button bookFlightButton,
      TextView destinationDescription, ImageView destinationImage,
      IncludeDialogTitlebarBinding dialogTitleBar, FrameLayout frameLayout, ScrollView scrollView2) {
    this.rootView = rootView;
    this.bookFlightButton = bookFlightButton;
    this.destinationDescription = destinationDescription;
    this.destinationImage = destinationImage;
    this.dialogTitleBar = dialogTitleBar;
    this.frameLayout = frameLayout;
    this.scrollView2 = scrollView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDestinationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDestinationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, while false defers
    // attaching to the step below. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDestinationBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting. If both book_flight_button and scrollView2 are absent,
      // only book_flight_button is named, because the scan stops at the first null.
      id = R.id.book_flight_button;
      Button bookFlightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bookFlightButton == null) {
        break missingId;
      }

      id = R.id.destination_description;
      TextView destinationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationDescription == null) {
        break missingId;
      }

      id = R.id.destination_image;
      ImageView destinationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (destinationImage == null) {
        break missingId;
      }

      id = R.id.dialog_title_bar;
      View dialogTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleBar == null) {
        break missingId;
      }
      // Runs before frameLayout and scrollView2 are checked, so an exception from the nested bind
      // propagates before those lookups happen.
      IncludeDialogTitlebarBinding binding_dialogTitleBar = IncludeDialogTitlebarBinding.bind(dialogTitleBar);

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all six lookups succeed, so a
      // non-ConstraintLayout root is detected last.
      return new DialogDestinationBinding((ConstraintLayout) rootView, bookFlightButton,
          destinationDescription, destinationImage, binding_dialogTitleBar, frameLayout, scrollView2);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
