/*
 * Binds the pop-up layout that offers a camera choice and a gallery choice, exposing both text
 * views as fields. The inflate overloads create the layout and pass its root to bind. bind finds
 * both views by id and, if either is absent, throws an exception naming the missing id instead of
 * building an instance.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogPopUpGalleryCameraBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type makes that cast throw
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView textviewCamera;

  public final TextView textviewGallery;

  private DialogPopUpGalleryCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewCamera, @NonNull TextView textviewGallery) {
    this.rootView = rootView;
    this.textviewCamera = textviewCamera;
    this.textviewGallery = textviewGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attachment is done by the addView below, so
    // bind still gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_pop_up_gallery_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopUpGalleryCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Camera is looked up before gallery, so if both are missing the error names
      // textview_camera.
      id = R.id.textview_camera;
      TextView textviewCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCamera == null) {
        break missingId;
      }

      id = R.id.textview_gallery;
      TextView textviewGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewGallery == null) {
        break missingId;
      }

      return new DialogPopUpGalleryCameraBinding((LinearLayout) rootView, textviewCamera,
          textviewGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
