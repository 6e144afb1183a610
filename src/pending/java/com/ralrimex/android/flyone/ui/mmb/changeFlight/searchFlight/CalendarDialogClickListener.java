/*
 * Forwards clicks on the calendar dialog's controls to the static close, confirm and clear
 * handlers on CalendarFragmentDialogChangeFlight. It passes both the view binding and the owning
 * fragment, so a handler can read the dialog's views and also act on the fragment. Which handler
 * runs is fixed by the id given at construction.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight;

import android.view.View;

import com.ralrimex.android.flyone.databinding.FragmentCalendarDialogChangeFlightBinding;

public final class CalendarDialogClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final FragmentCalendarDialogChangeFlightBinding binding;
    /**
     * The fragment paired with the binding; both come from the constructor and are passed together
     * to every handler.
     */
    public final CalendarFragmentDialogChangeFlight fragment;

    public CalendarDialogClickListener(FragmentCalendarDialogChangeFlightBinding fragmentCalendarDialogChangeFlightBinding, CalendarFragmentDialogChangeFlight calendarFragmentDialogChangeFlight, int i) {
        this.id = i;
        this.binding = fragmentCalendarDialogChangeFlightBinding;
        this.fragment = calendarFragmentDialogChangeFlight;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 closes and id 1 confirms; any other id, for example 2 or 5, clears.
        switch (this.id) {
            case 0:
                CalendarFragmentDialogChangeFlight.onCloseClick(this.binding, this.fragment, view);
                return;
            case 1:
                CalendarFragmentDialogChangeFlight.onConfirmClick(this.binding, this.fragment, view);
                return;
            default:
                CalendarFragmentDialogChangeFlight.onClearClick(this.binding, this.fragment, view);
                return;
        }
    }
}
