/*
 * Forwards clicks to one of two static date-click handlers on CalendarFragmentDialogChangeFlight,
 * handing them the dialog's view binding rather than the fragment, so the handlers work only
 * through that binding.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight;

import android.view.View;

import com.ralrimex.android.flyone.databinding.FragmentCalendarDialogChangeFlightBinding;

public final class CalendarBindingClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final FragmentCalendarDialogChangeFlightBinding binding;

    public CalendarBindingClickListener(FragmentCalendarDialogChangeFlightBinding fragmentCalendarDialogChangeFlightBinding, int i) {
        this.id = i;
        this.binding = fragmentCalendarDialogChangeFlightBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 selects the departure handler, and any nonzero id, positive or negative, selects
        // the return-date handler.
        if (this.id != 0) {
            CalendarFragmentDialogChangeFlight.onReturnDateClick(this.binding, view);
        } else {
            CalendarFragmentDialogChangeFlight.onDepartureDateClick(this.binding, view);
        }
    }
}
