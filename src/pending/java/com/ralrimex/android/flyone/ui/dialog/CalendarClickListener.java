/*
 * Dispatches clicks from the calendar dialog's views to CalendarFragmentDialog's static handlers,
 * giving each one the binding and dialog captured at construction.
 */
package com.ralrimex.android.flyone.ui.dialog;

import android.view.View;

import com.ralrimex.android.flyone.databinding.DialogCalendarBinding;

public final class CalendarClickListener implements View.OnClickListener {
    public final int selector;
    public final DialogCalendarBinding binding;
    public final CalendarFragmentDialog dialog;

    public CalendarClickListener(DialogCalendarBinding binding, CalendarFragmentDialog dialog, int selector) {
        this.selector = selector;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Selector 0 calls onClearClick; every other value, not just 1, calls onSelectDatesClick
        // with the same binding and dialog.
        switch (selector) {
            case 0:
                CalendarFragmentDialog.onClearClick(binding, dialog, v);
                break;
            default:
                CalendarFragmentDialog.onSelectDatesClick(binding, dialog, v);
                break;
        }
    }
}
