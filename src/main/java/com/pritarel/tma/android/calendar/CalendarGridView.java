package com.pritarel.tma.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The weeks of one month, one {@link CalendarRowView} each. */
public class CalendarGridView extends LinearLayout {
  public CalendarGridView(Context context) {
    this(context, null);
  }

  public CalendarGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
