/*
 * View click listener that passes the clicked view and the boolean fixed at construction to
 * FOBaseActivity.postNoInternetSnackDelayed.
 */
package com.ralrimex.android.flyone.ui.base;

import android.view.View;

public final /* synthetic */ class ViewClickListener implements View.OnClickListener {
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ ViewClickListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FOBaseActivity.postNoInternetSnackDelayed(view, this.enabled);
    }
}
