/*
 * Dialog click listener that forwards each click, with the dialog and the button index, to one of
 * two static handlers on FOBaseActivity, chosen by kind.
 */
package com.ralrimex.android.flyone.ui.base;

import android.content.DialogInterface;

public final /* synthetic */ class DialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FOBaseActivity activity;

    public /* synthetic */ DialogClickListener(FOBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind selects which dialog handler of the activity runs
        switch (this.kind) {
            case 0:
                FOBaseActivity.finishOnDialogClick(this.activity, dialogInterface, which);
                return;
            // Any kind other than 0 goes to sessionExpiredOnDialogClick, so a third handler would
            // need its own case above default.
            default:
                FOBaseActivity.sessionExpiredOnDialogClick(this.activity, dialogInterface, which);
                return;
        }
    }
}
