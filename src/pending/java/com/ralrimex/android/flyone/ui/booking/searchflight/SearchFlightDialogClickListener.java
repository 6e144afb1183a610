/*
 * Serves several dialogs as one click-listener type, with behaviour chosen by a selector fixed at
 * construction. Selector 0 forwards the dialog and the pressed button index to the promo-code
 * handler on SearchFlightFragment, and every other selector ends by dismissing the dialog.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import android.content.DialogInterface;

import com.ralrimex.passportScan.mrz.MrzScannerActivity;

public final class SearchFlightDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;

    public SearchFlightDialogClickListener(int i) {
        this.selector = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                SearchFlightFragment.onPromoCodeClicked$lambda$17$lambda$15(dialogInterface, i);
                return;
            // Selectors 1 to 4 behave identically, so which of them a caller passes makes no
            // difference.
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            default:
                // Touches MrzScannerActivity's static state before dismissing.
                int requestCode = MrzScannerActivity.requestCode;
                dialogInterface.dismiss();
                return;
        }
    }
}
