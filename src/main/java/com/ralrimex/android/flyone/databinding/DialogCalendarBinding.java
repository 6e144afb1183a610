/*
 * Binds a calendar dialog: a ConstraintLayout root with a calendar picker view, an included title
 * bar and a button to select dates. bind finds each by id in that order. The include is found as a
 * plain View and handed to IncludeDialogTitlebarBinding.bind, so its children are reached through
 * the nested include field. A missing view stops binding with an exception naming it.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritarel.tma.android.calendar.CalendarPickerView;
import com.ralrimex.android.flyone.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView dialogCalendarview;

  /**
   * Nested binding for the included title bar rather than a raw View. Its root is the view found
   * under the include id.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final Button selectDatesButton;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView dialogCalendarview, @NonNull IncludeDialogTitlebarBinding include,
      @NonNull Button selectDatesButton) {
    this.rootView = rootView;
    this.dialogCalendarview = dialogCalendarview;
    this.include = include;
    this.selectDatesButton = selectDatesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root while still applying parent's layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_calendarview;
      CalendarPickerView dialogCalendarview = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarview == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the button lookup, so the nested bind happens even when select_dates_button
      // later turns out to be missing.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.select_dates_button;
      Button selectDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDatesButton == null) {
        break missingId;
      }

      return new DialogCalendarBinding((ConstraintLayout) rootView, dialogCalendarview,
          binding_include, selectDatesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
