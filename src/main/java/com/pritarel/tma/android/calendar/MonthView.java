/*
 * Rebuilds one month on each bind: a title, the weekday names in the calendar's week order, and
 * rows of seven cells from the week of the 1st to the week of the last day. In-month cells ask the
 * picker for their state and colours, and selectable ones send their taps back to it.
 */
package com.pritarel.tma.android.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** One month of the picker: its title, the weekday names and a grid of day cells. */
public class MonthView extends LinearLayout {
  /**
   * Background of picked days; COLOR_DISABLED also colours the day names.
   */
  static final int COLOR_SELECTED = Color.parseColor("#FF00A3E0");
  static final int COLOR_RANGE = Color.parseColor("#FFCCEDF9");
  static final int COLOR_TEXT = Color.parseColor("#FF1B2A6B");
  static final int COLOR_DISABLED = Color.parseColor("#FFBDBDBD");

  final TextView title;
  final CalendarRowView dayNamesHeaderRow;
  final CalendarGridView grid;

  public MonthView(Context context) {
    this(context, null);
  }

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    title.setTypeface(Typeface.DEFAULT_BOLD);
    title.setPadding(0, 24, 0, 12);
    addView(title);
    dayNamesHeaderRow = new CalendarRowView(context);
    addView(dayNamesHeaderRow);
    grid = new CalendarGridView(context);
    addView(grid);
  }

  /** Fills this view with the month that {@code month} falls in. */
  void bind(Calendar month, Locale locale, CalendarPickerView picker) {
    title.setText(new SimpleDateFormat("MMMM yyyy", locale).format(month.getTime()));
    // Cleared because a recycled view still holds the cells of its last month.
    dayNamesHeaderRow.removeAllViews();
    String[] names = new DateFormatSymbols(locale).getShortWeekdays();
    int first = month.getFirstDayOfWeek();
    for (int i = 0; i < 7; i++) {
      TextView name = cell();
      // Short weekday names start at index 1 with Sunday. With Monday first (2), i = 6 gives (1 +
      // 6) % 7 + 1 = 1, so Sunday comes last.
      name.setText(names[(first - 1 + i) % 7 + 1]);
      name.setTextColor(COLOR_DISABLED);
      dayNamesHeaderRow.addView(name, cellParams());
    }
    grid.removeAllViews();
    Calendar day = (Calendar) month.clone();
    day.set(Calendar.DAY_OF_MONTH, 1);
    // Counts the days before the 1st in its week. Example: Monday first and the 1st a Wednesday
    // give (4 - 2 + 7) % 7 = 2.
    int offset = (day.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
    day.add(Calendar.DAY_OF_MONTH, -offset);
    int monthIndex = month.get(Calendar.MONTH);
    // Runs at least once and stops after the row that passes the last day; a 31-day month whose
    // 1st falls sixth in the week needs six rows.
    do {
      CalendarRowView row = new CalendarRowView(getContext());
      for (int i = 0; i < 7; i++) {
        TextView cell = cell();
        // Days of neighbouring months stay as blank cells that keep the columns aligned.
        if (day.get(Calendar.MONTH) == monthIndex) {
          final Calendar date = (Calendar) day.clone();
          cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
          boolean selectable = picker.isSelectable(date);
          cell.setEnabled(selectable);
          cell.setTextColor(selectable ? COLOR_TEXT : COLOR_DISABLED);
          if (picker.isSelected(date)) {
            cell.setBackgroundColor(COLOR_SELECTED);
            cell.setTextColor(Color.WHITE);
          } else if (picker.isInRange(date)) {
            cell.setBackgroundColor(COLOR_RANGE);
          }
          if (selectable) {
            cell.setOnClickListener(v -> picker.onCellClicked(date));
          }
        }
        row.addView(cell, cellParams());
        day.add(Calendar.DAY_OF_MONTH, 1);
      }
      grid.addView(row);
    } while (day.get(Calendar.MONTH) == monthIndex);
  }

  private TextView cell() {
    TextView cell = new TextView(getContext());
    cell.setGravity(Gravity.CENTER);
    cell.setPadding(0, 20, 0, 20);
    return cell;
  }

  private static LinearLayout.LayoutParams cellParams() {
    // Zero width with weight 1 gives each of the seven cells an equal share of the row.
    return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
  }
}
