/*
 * Months between init's bounds are listed one per row, and each MonthView asks this view which
 * days are selectable, picked or inside a range while it draws its cells. Taps (onCellClicked) and
 * code (selectDate) both pick through doSelect, which edits selectedCals by the selection mode,
 * and then refresh rebuilds the visible months. init must run first, because until then no day can
 * be picked. Days are set to midnight in init's time zone, so comparisons and validDays lookups
 * work on whole days.
 */
package com.pritarel.tma.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * A scrolling list of months in which the user picks one date, or a first and a last date.
 * Dates run from the minimum day given to {@link #init} up to, not including, the maximum day.
 * When valid dates are set, only those days can be picked; an empty list allows every day.
 */
public class CalendarPickerView extends ListView {

  public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

  public interface OnDateSelectedListener {
    void onDateSelected(Date date);

    void onDateUnselected(Date date);
  }

  /** In RANGE mode the first and the last day of the range, in that order. */
  public final List<Calendar> selectedCals = new ArrayList<>();

  /**
   * First day of each shown month; its index is both the list position and the item id.
   */
  private final List<Calendar> months = new ArrayList<>();
  /**
   * Midnight millis of each allowed day, matched exactly against the millis of a day set to
   * midnight in isSelectable.
   */
  private final Set<Long> validDays = new HashSet<>();
  private final MonthAdapter adapter = new MonthAdapter();
  private SelectionMode selectionMode = SelectionMode.SINGLE;
  private OnDateSelectedListener listener;
  /**
   * Null until init, and isSelectable refuses every day while it is.
   */
  private Calendar minCal;
  private Calendar maxCal;
  private Locale locale = Locale.getDefault();
  private TimeZone timeZone = TimeZone.getDefault();

  public CalendarPickerView(Context context) {
    this(context, null);
  }

  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDivider(null);
    setAdapter(adapter);
  }

  public FluentInitializer init(Calendar minDate, Calendar maxDate, Locale locale) {
    return init(minDate, maxDate, locale, TimeZone.getDefault());
  }

  public FluentInitializer init(Calendar minDate, Calendar maxDate, Locale locale, TimeZone timeZone) {
    if (!minDate.before(maxDate)) {
      throw new IllegalArgumentException("minDate must be before maxDate");
    }
    this.locale = locale;
    this.timeZone = timeZone;
    selectedCals.clear();
    minCal = startOfDay(minDate.getTime());
    maxCal = startOfDay(maxDate.getTime());
    months.clear();
    Calendar month = (Calendar) minCal.clone();
    month.set(Calendar.DAY_OF_MONTH, 1);
    // Both bounds lost their time above. Example: min 15 Jan and max 1 Mar give January and
    // February; max 2 Mar adds March.
    while (month.before(maxCal)) {
      months.add((Calendar) month.clone());
      month.add(Calendar.MONTH, 1);
    }
    refresh();
    return new FluentInitializer();
  }

  public class FluentInitializer {
    /**
     * Call inMode before withSelectedDate, since a pick follows the mode in force.
     */
    public FluentInitializer inMode(SelectionMode mode) {
      selectionMode = mode;
      refresh();
      return this;
    }

    public FluentInitializer withSelectedDate(Date date) {
      selectDate(date);
      return this;
    }

    public CalendarPickerView getCalendarView() {
      return CalendarPickerView.this;
    }
  }

  public SelectionMode getSelectionMode() {
    return selectionMode;
  }

  /** Changes how later picks behave; the dates already picked stay. */
  public void setSelectionMode(SelectionMode mode) {
    // Example: three days picked in MULTIPLE stay after a switch to RANGE; the next pick clears
    // them, as more than one is held.
    selectionMode = mode;
    refresh();
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  /** Days as "d-M-yyyy" strings, e.g. "5-3-2025"; unparsable entries are skipped. */
  public void setValidDates(List<String> dates) {
    validDays.clear();
    SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy", Locale.US);
    // Keys are midnights in the zone set by init, the same zone startOfDay uses when isSelectable
    // looks a day up.
    format.setTimeZone(timeZone);
    for (String date : dates) {
      try {
        validDays.add(startOfDay(format.parse(date)).getTimeInMillis());
      } catch (ParseException ignored) {
        // not a day
      }
    }
    refresh();
  }

  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  public void clearSelectedDates() {
    selectedCals.clear();
    refresh();
  }

  /**
   * Matches year and month only; a date outside the listed months leaves the scroll where it is.
   */
  public void scrollToDate(Calendar date) {
    for (int i = 0; i < months.size(); i++) {
      Calendar month = months.get(i);
      if (month.get(Calendar.YEAR) == date.get(Calendar.YEAR)
          && month.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
        setSelection(i);
        return;
      }
    }
  }

  /**
   * Dates come out at midnight, in pick order.
   */
  public List<Date> getSelectedDates() {
    List<Date> dates = new ArrayList<>();
    for (Calendar cal : selectedCals) {
      dates.add(cal.getTime());
    }
    return dates;
  }

  /** Picks the day of {@code date} as a tap would, without telling the listener. */
  public boolean selectDate(Date date) {
    Calendar day = startOfDay(date);
    if (!isSelectable(day)) {
      return false;
    }
    // True whenever the day is selectable, even when doSelect took an already picked day away.
    doSelect(day);
    refresh();
    return true;
  }

  /** Returns true when the day was picked, false when the tap took it away. */
  private boolean doSelect(Calendar day) {
    switch (selectionMode) {
      case RANGE:
        // Tapping the lone picked day again empties the range.
        if (selectedCals.size() == 1 && sameDay(selectedCals.get(0), day)) {
          selectedCals.clear();
          return false;
        }
        // A new pick restarts the range when both ends are set or it falls before the start. With
        // the 10th held, the 5th gives [5th]; the 12th then gives [5th, 12th], and the next pick
        // of any day restarts the range.
        if (selectedCals.size() > 1 || (selectedCals.size() == 1 && day.before(selectedCals.get(0)))) {
          selectedCals.clear();
        }
        selectedCals.add(day);
        return true;
      case MULTIPLE:
        // A held day is toggled off; returning straight after the remove stops the loop from
        // running on over the changed list.
        for (Calendar cal : selectedCals) {
          if (sameDay(cal, day)) {
            selectedCals.remove(cal);
            return false;
          }
        }
        selectedCals.add(day);
        return true;
      default:
        selectedCals.clear();
        selectedCals.add(day);
        return true;
    }
  }

  /**
   * Called by day cells. The listener hears of the change after the refresh and gets the day's
   * midnight.
   */
  void onCellClicked(Calendar day) {
    boolean selected = doSelect(day);
    refresh();
    if (listener != null) {
      if (selected) {
        listener.onDateSelected(day.getTime());
      } else {
        listener.onDateUnselected(day.getTime());
      }
    }
  }

  /**
   * Example: with min 15 Jan and max 1 Mar, 15 Jan and 28 Feb are selectable and 1 Mar is not.
   */
  boolean isSelectable(Calendar day) {
    if (minCal == null || day.before(minCal) || !day.before(maxCal)) {
      return false;
    }
    return validDays.isEmpty() || validDays.contains(day.getTimeInMillis());
  }

  boolean isSelected(Calendar day) {
    for (Calendar cal : selectedCals) {
      if (sameDay(cal, day)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only days strictly between the two ends count; the ends themselves are drawn as selected.
   */
  boolean isInRange(Calendar day) {
    return selectionMode == SelectionMode.RANGE && selectedCals.size() == 2
        && day.after(selectedCals.get(0)) && day.before(selectedCals.get(1));
  }

  private Calendar startOfDay(Date date) {
    Calendar cal = Calendar.getInstance(timeZone, locale);
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal;
  }

  /**
   * Compares calendar fields, not millis, so the time of day plays no part.
   */
  private static boolean sameDay(Calendar a, Calendar b) {
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
  }

  private class MonthAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return months.size();
    }

    @Override
    public Object getItem(int position) {
      return months.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled MonthView; bind rebuilds it fully, so nothing from its last month
      // remains.
      MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(parent.getContext());
      view.bind(months.get(position), locale, CalendarPickerView.this);
      return view;
    }
  }

  private View.OnClickListener clickListener;

  /** A ListView takes no click listener of its own; the one given here answers performClick. */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // The listener is only stored, so AdapterView's own version of this method, which throws, is
    // never reached.
    clickListener = listener;
  }

  @Override
  public boolean performClick() {
    if (clickListener == null) return super.performClick();
    clickListener.onClick(this);
    return true;
  }
}
