/*
 * Touch listener for the password fields of the login fragment and the login dialog, and, for any
 * other kind, for a tap-tracking helper of type l_2. The target is stored as Object and cast
 * according to the kind, so the kind must match the object passed in.
 */
package com.ralrimex.android.flyone.ui.member;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import p9.l_2;

public final class LoginTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public LoginTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return LoginFragment.onPasswordTouched((LoginFragment) target, view, motionEvent);
            case 1:
                return LoginFragmentDialog.onPasswordTouched((LoginFragmentDialog) target, view, motionEvent);
            default:
                l_2 doubleTapHandler = (l_2) target;
                // Action 1 is MotionEvent.ACTION_UP, so only finger lifts are counted.
                if (motionEvent.getAction() == 1) {
                    // Taps more than 300 ms apart (or with a clock jump) reset the flag.
                    long uptimeMillis = SystemClock.uptimeMillis() - doubleTapHandler.o;
                    if (uptimeMillis < 0L || uptimeMillis > 300L) {
                        doubleTapHandler.m = false;
                    }
                    // t runs before m is set, so it sees m false after a gap over 300 ms or a
                    // negative gap. For lifts 200 ms apart, for example, m stays true when t runs
                    // on the second lift.
                    doubleTapHandler.t();
                    doubleTapHandler.m = true;
                    // This lift's time becomes the reference point for measuring the next gap.
                    doubleTapHandler.o = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event to the view's own touch handling.
                return false;
        }
    }
}
