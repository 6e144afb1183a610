/*
 * Handles clicks in the ticket-type dialog that need the dialog's view binding as well as the
 * dialog itself. Each instance stores both along with a fixed selector, and onClick forwards the
 * dialog, the binding and the clicked view to one of three static handlers on
 * TicketTypeFragmentDialog.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import android.view.View;

import com.ralrimex.android.flyone.databinding.DialogTicketTypeBinding;

public final class TicketTypeBindingClickListener implements View.OnClickListener {
    public final DialogTicketTypeBinding binding;
    public final TicketTypeFragmentDialog dialog;
    public final int selector;

    public TicketTypeBindingClickListener(TicketTypeFragmentDialog ticketTypeFragmentDialog, DialogTicketTypeBinding dialogTicketTypeBinding, int i) {
        this.selector = i;
        this.dialog = ticketTypeFragmentDialog;
        this.binding = dialogTicketTypeBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TicketTypeFragmentDialog.setupClickListeners$lambda$9(this.dialog, this.binding, view);
                return;
            case 1:
                TicketTypeFragmentDialog.setupClickListeners$lambda$17(this.dialog, this.binding, view);
                return;
            // Any selector other than 0 or 1, such as 2, lands here.
            default:
                TicketTypeFragmentDialog.setupClickListeners$lambda$10(this.dialog, this.binding, view);
                return;
        }
    }
}
