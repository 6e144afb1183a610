/*
 * Holds typed references to the views of the fragment_calendar_dialog_change_flight layout: a
 * calendar picker, an included dialog title bar and a select-dates button under a ConstraintLayout
 * root. Both inflate overloads lead into bind. bind looks up every required child by id and either
 * returns a complete binding or throws, so a caller never gets a binding with an absent view.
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

public final class FragmentCalendarDialogChangeFlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView dialogCalendarview;

  /**
   * Keeps the included title bar's own binding rather than its root view, so the title bar's
   * children are reached through this field's members.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final Button selectDatesButton;

  private FragmentCalendarDialogChangeFlightBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCalendarDialogChangeFlightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDialogChangeFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it,
    // and the view is added afterwards only when asked; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_calendar_dialog_change_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDialogChangeFlightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break out of this block leaves id on the
    // first missing view; for example, if the calendar is found but the include is not, the
    // message names the include id.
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
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.select_dates_button;
      Button selectDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDatesButton == null) {
        break missingId;
      }

      return new FragmentCalendarDialogChangeFlightBinding((ConstraintLayout) rootView,
          dialogCalendarview, binding_include, selectDatesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
