/*
 * Keyboard action listener shared by three fields: the password field of the login fragment, the
 * password field of the login dialog, and the search field of the booking retrieval dialog. The
 * fragment is stored as m0_2 and cast down according to the kind, so the kind code must match the
 * fragment's real class. The handler's boolean is returned as is, and Android treats true as the
 * action being consumed.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.m0_2;

import com.ralrimex.android.flyone.ui.trips.RetrieveBookingFragmentDialog;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final m0_2 fragment;

    public LoginEditorActionListener(m0_2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return LoginFragment.onPasswordEditorAction((LoginFragment) fragment, textView, actionId, keyEvent);
            case 1:
                return LoginFragmentDialog.onPasswordEditorAction((LoginFragmentDialog) fragment, textView, actionId, keyEvent);
            // Any kind other than 0 and 1 casts to RetrieveBookingFragmentDialog, and a mismatched
            // fragment throws ClassCastException.
            default:
                return RetrieveBookingFragmentDialog.onSearchEditorAction((RetrieveBookingFragmentDialog) fragment, textView, actionId, keyEvent);
        }
    }
}
