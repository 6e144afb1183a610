/*
 * Binds the date picker layout's DatePicker and its LinearLayout root: inflate builds the tree and
 * bind checks for the picker by id before calling the private constructor. Without the picker,
 * bind throws a NullPointerException naming its id.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class BsDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  private BsDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.bs_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDatePickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.datePicker;
      // Cast before the null check; a found view of another class throws ClassCastException
      // instead of reaching the break.
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      return new BsDatePickerBinding((LinearLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
