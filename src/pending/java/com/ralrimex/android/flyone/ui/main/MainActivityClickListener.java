/*
 * Sends a view click to one of four static MainActivity step handlers, chosen by the kind given at
 * construction, and passes along the held activity and the clicked view.
 */
package com.ralrimex.android.flyone.ui.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 map to the search, add-ons and confirm handlers. Any other value, such
        // as 3 or 7, runs the restart handler.
        switch (this.kind) {
            case 0:
                MainActivity.onSearchNextClick(this.activity, view);
                return;
            case 1:
                MainActivity.onAddonsNextClick(this.activity, view);
                return;
            case 2:
                MainActivity.onConfirmButtonClick(this.activity, view);
                return;
            default:
                MainActivity.onRestartClick(this.activity, view);
                return;
        }
    }
}
