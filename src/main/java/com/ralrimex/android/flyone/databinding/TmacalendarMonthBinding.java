/*
 * Inflates or binds one month of the calendar, exposing the day grid and the day-name header row
 * under a MonthView root. bind looks up the grid first and then the header row. If either is
 * missing, it throws a NullPointerException naming that view's resource. The root must itself be a
 * MonthView, or the cast fails.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.tma.android.calendar.CalendarGridView;
import com.pritarel.tma.android.calendar.CalendarRowView;
import com.pritarel.tma.android.calendar.MonthView;
import com.ralrimex.android.flyone.R;

public final class TmacalendarMonthBinding implements ViewBinding {
    public final CalendarGridView calendarGrid;
    public final CalendarRowView dayNamesHeaderRow;
    private final MonthView rootView;

    private TmacalendarMonthBinding(MonthView rootView2, CalendarGridView calendarGrid2, CalendarRowView dayNamesHeaderRow2) {
        this.rootView = rootView2;
        this.calendarGrid = calendarGrid2;
        this.dayNamesHeaderRow = dayNamesHeaderRow2;
    }

    @Override
    public MonthView getRoot() {
        return this.rootView;
    }

    public static TmacalendarMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves only for layout params during inflation; attaching happens through addView
     * when attachToParent is true, so a null parent then fails.
     */
    public static TmacalendarMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tmacalendar_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TmacalendarMonthBinding bind(View rootView2) {
        // id starts as the grid id, so a missing grid is reported as calendar_grid; it is replaced
        // only after the grid has been found.
        int id = R.id.calendar_grid;
        CalendarGridView calendarGrid2 = (CalendarGridView) ViewBindings.findChildViewById(rootView2, id);
        if (calendarGrid2 != null) {
            int id2 = R.id.day_names_header_row;
            CalendarRowView dayNamesHeaderRow2 = (CalendarRowView) ViewBindings.findChildViewById(rootView2, id2);
            if (dayNamesHeaderRow2 != null) {
                return new TmacalendarMonthBinding((MonthView) rootView2, calendarGrid2, dayNamesHeaderRow2);
            }
            // Reached when the grid exists but the header row does not, so the message names
            // day_names_header_row instead of calendar_grid.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
