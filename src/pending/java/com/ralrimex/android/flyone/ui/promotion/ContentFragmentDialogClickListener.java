/*
 * Click listener that sends clicks to ContentFragmentDialog's close handler when type is 0 and to
 * its promo-link handler otherwise, passing the stored dialog and the clicked view.
 */
package com.ralrimex.android.flyone.ui.promotion;

import android.view.View;

public final class ContentFragmentDialogClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int type;
    public final ContentFragmentDialog dialog;

    public ContentFragmentDialogClickListener(ContentFragmentDialog contentFragmentDialog, int type) {
        this.type = type;
        this.dialog = contentFragmentDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ContentFragmentDialog.onCloseButtonClicked(this.dialog, view);
                break;
            // Any nonzero type, including negative values, lands here.
            default:
                ContentFragmentDialog.onPromoLinkClicked$lambda$0(this.dialog, view);
                break;
        }
    }
}
