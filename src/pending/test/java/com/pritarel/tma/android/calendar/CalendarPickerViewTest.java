package com.pritarel.tma.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date rules of the search form's calendar dialog: ranges, valid dates and limits. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickerViewTest {
  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
  private CalendarPickerView picker;

  private static Calendar day(int year, int month, int dayOfMonth) {
    Calendar cal = Calendar.getInstance(UTC, Locale.US);
    cal.clear();
    cal.set(year, month - 1, dayOfMonth, 12, 0);
    return cal;
  }

  private static Date date(int year, int month, int dayOfMonth) {
    return day(year, month, dayOfMonth).getTime();
  }

  @Before
  public void setUp() {
    picker = new CalendarPickerView(RuntimeEnvironment.getApplication());
    picker.init(day(2030, 3, 10), day(2030, 6, 10), Locale.US, UTC)
        .inMode(CalendarPickerView.SelectionMode.RANGE);
  }

  @Test
  public void rangeKeepsStartAndEndAndRestartsOnEarlierOrThirdPick() {
    assertTrue(picker.selectDate(date(2030, 4, 1)));
    assertTrue(picker.selectDate(date(2030, 4, 8)));
    assertEquals(Arrays.asList(date(2030, 4, 1), date(2030, 4, 8)), dayStarts());
    assertTrue(picker.isInRange(day(2030, 4, 5)));

    picker.selectDate(date(2030, 4, 20));
    assertEquals(Collections.singletonList(date(2030, 4, 20)), dayStarts());
    picker.selectDate(date(2030, 4, 15));
    assertEquals(Collections.singletonList(date(2030, 4, 15)), dayStarts());

    // the dialog turns a return search into one way after the first pick; that pick stays
    picker.setSelectionMode(CalendarPickerView.SelectionMode.SINGLE);
    assertEquals(1, picker.selectedCals.size());
    picker.selectDate(date(2030, 4, 25));
    assertEquals(Collections.singletonList(date(2030, 4, 25)), dayStarts());
  }

  @Test
  public void onlyValidDaysInsideTheLimitsCanBePicked() {
    assertFalse(picker.selectDate(date(2030, 3, 9)));
    assertFalse(picker.selectDate(date(2030, 6, 10)));
    assertTrue(picker.selectDate(date(2030, 6, 9)));

    picker.clearSelectedDates();
    picker.setValidDates(Arrays.asList("2-4-2030", "9-4-2030", "not a date"));
    assertFalse(picker.selectDate(date(2030, 4, 3)));
    assertTrue(picker.selectDate(date(2030, 4, 2)));
    assertTrue(picker.selectDate(date(2030, 4, 9)));
    assertEquals(2, picker.selectedCals.size());

    picker.setValidDates(Collections.emptyList());
    assertTrue(picker.selectDate(date(2030, 4, 3)));
  }

  private java.util.List<Date> dayStarts() {
    java.util.List<Date> out = new java.util.ArrayList<>();
    for (Date d : picker.getSelectedDates()) {
      Calendar cal = Calendar.getInstance(UTC, Locale.US);
      cal.setTime(d);
      cal.set(Calendar.HOUR_OF_DAY, 12);
      out.add(cal.getTime());
    }
    return out;
  }
}
