/*
 * Wraps a BoardingPassDialog callback as a one-argument Kotlin function, picking the callback by
 * the classId set at construction.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

/** Forwards to one of several BoardingPassDialog callbacks, chosen by classId. */
public final class BoardingPassDialogHandler implements Function1 {
    public final int classId;
    public final BoardingPassDialog dialog;

    public BoardingPassDialogHandler(BoardingPassDialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches expect a Resource: 0 goes to onBookingResult and any other id to
        // onBoardingPassResult, and the callback's return value is passed back.
        switch (this.classId) {
            case 0:
                return BoardingPassDialog.onBookingResult(this.dialog, (Resource) obj);
            default:
                return BoardingPassDialog.onBoardingPassResult(this.dialog, (Resource) obj);
        }
    }
}
