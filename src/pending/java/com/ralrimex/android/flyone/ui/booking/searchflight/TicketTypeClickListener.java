/*
 * Handles ticket-type dialog clicks that need only the dialog and not its binding. The selector
 * fixed at construction picks one of seven static handlers on TicketTypeFragmentDialog, and
 * onClick passes the dialog and the clicked view to it. The setupBasicViews handlers serve
 * selectors 0 to 2 and the default, and the setupClickListeners handlers serve 3 to 5.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import android.view.View;

public final class TicketTypeClickListener implements View.OnClickListener {
    public final TicketTypeFragmentDialog dialog;
    public final int selector;

    public TicketTypeClickListener(TicketTypeFragmentDialog ticketTypeFragmentDialog, int i) {
        this.selector = i;
        this.dialog = ticketTypeFragmentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TicketTypeFragmentDialog.setupBasicViews$lambda$12(this.dialog, view);
                return;
            case 1:
                TicketTypeFragmentDialog.setupBasicViews$lambda$3(this.dialog, view);
                return;
            case 2:
                TicketTypeFragmentDialog.setupBasicViews$lambda$8(this.dialog, view);
                return;
            case 3:
                TicketTypeFragmentDialog.setupClickListeners$lambda$18(this.dialog, view);
                return;
            case 4:
                TicketTypeFragmentDialog.setupClickListeners$lambda$19(this.dialog, view);
                return;
            case 5:
                TicketTypeFragmentDialog.setupClickListeners$lambda$13(this.dialog, view);
                return;
            // Selectors outside 0 to 5, 6 for example, fall here; TicketTypeBindingClickListener
            // covers the handlers that also take the binding.
            default:
                TicketTypeFragmentDialog.setupBasicViews$lambda$6(this.dialog, view);
                return;
        }
    }
}
