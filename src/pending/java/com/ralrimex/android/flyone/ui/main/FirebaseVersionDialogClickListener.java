/*
 * Routes a dialog button click to one of two static MainActivity update handlers. The kind fixed
 * at construction picks the handler, and the captured activity and FirebaseAppVersion are passed
 * on with the clicked dialog and its button index.
 */
package com.ralrimex.android.flyone.ui.main;

import android.content.DialogInterface;

import com.pritarel.tma.base.models.content.FirebaseAppVersion;

public final class FirebaseVersionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final FirebaseAppVersion version;

    public FirebaseVersionDialogClickListener(MainActivity mainActivity, FirebaseAppVersion firebaseAppVersion, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.version = firebaseAppVersion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 runs the force-update store handler. Every other value, including 1 or a negative
        // number, runs the optional-update handler.
        switch (this.kind) {
            case 0:
                MainActivity.openStoreFromForceUpdate(this.activity, this.version, dialogInterface, i);
                return;
            default:
                MainActivity.openStoreFromOptionalUpdate(this.activity, this.version, dialogInterface, i);
                return;
        }
    }
}
