package com.pritarel.tma.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One row of the month grid: seven cells of equal width. */
public class CalendarRowView extends LinearLayout {
  public CalendarRowView(Context context) {
    this(context, null);
  }

  public CalendarRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }
}
