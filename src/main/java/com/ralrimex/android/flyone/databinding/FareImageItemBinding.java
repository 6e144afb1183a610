/*
 * Binds fare_image_item, a LinearLayout row holding a single AppCompatImageView, to a typed field.
 * inflate builds the row and hands it to bind, which looks up the image by ID and returns the
 * binding, or throws naming the ID when it is absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralrimex.android.flyone.R;

public final class FareImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView benefitImage;

  private FareImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView benefitImage) {
    this.rootView = rootView;
    this.benefitImage = benefitImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating so that bind receives the row itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fare_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareImageItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // With one lookup, id can only be benefit_image when the block is left, so that is the only
      // ID the error can name.
      id = R.id.benefit_image;
      AppCompatImageView benefitImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (benefitImage == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be this layout's LinearLayout root.
      return new FareImageItemBinding((LinearLayout) rootView, benefitImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
