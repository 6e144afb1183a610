/*
 * Adapts a DialogInterface click to a static handler on one of three screens, chosen by
 * switching_field. 0 goes to SelectFlightFragment, 1 to MainActivity, and any other value to
 * MemberActivity. The owner is stored as Object and cast in onClick, so it must be the type the
 * selector names, or the click throws ClassCastException.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import android.content.DialogInterface;

import com.ralrimex.android.flyone.ui.main.MainActivity;
import com.ralrimex.android.flyone.ui.member.MemberActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which screen handles the dialog click.
    public final int switching_field;
    /**
     * Passed as the first argument to the chosen handler, followed by the dialog and the clicked
     * button index.
     */
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                SelectFlightFragment.onAlertDialogClicked((SelectFlightFragment) this.owner, dialogInterface, i);
                return;
            case 1:
                MainActivity.onMainDialogClicked((MainActivity) this.owner, dialogInterface, i);
                return;
            default:
                MemberActivity.onMemberDialogClicked((MemberActivity) this.owner, dialogInterface, i);
                return;
        }
    }

    public DialogClickListener(Object owner, int i) {
        this.switching_field = i;
        this.owner = owner;
    }
}
