/*
 * Binds the addon_picker_row_segment_header layout, whose LinearLayout root doubles as the segment
 * header and holds the title and price text views. Inflation routes the new root through bind.
 * bind takes the header from the root itself, looks up the two text views by id, and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddonPickerRowSegmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout pickerSegmentHeader;

  @NonNull
  public final AppCompatTextView pickerSegmentTitle;

  @NonNull
  public final AppCompatTextView priceText;

  private AddonPickerRowSegmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerSegmentHeader,
      @NonNull AppCompatTextView pickerSegmentTitle, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.pickerSegmentHeader = pickerSegmentHeader;
    this.pickerSegmentTitle = pickerSegmentTitle;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerRowSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerRowSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_picker_row_segment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerRowSegmentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The header is the root itself, so it needs no lookup or missing check; a root that is not
      // a LinearLayout fails here with a ClassCastException.
      LinearLayout pickerSegmentHeader = (LinearLayout) rootView;

      id = R.id.picker_segment_title;
      AppCompatTextView pickerSegmentTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickerSegmentTitle == null) {
        break missingId;
      }

      // Reached only once the title was found, so a layout lacking both text views is reported as
      // missing picker_segment_title.
      id = R.id.price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new AddonPickerRowSegmentHeaderBinding((LinearLayout) rootView, pickerSegmentHeader,
          pickerSegmentTitle, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
