/*
 * Runnable that, when run, has SelectFlightViewPagerAdapter load the displayed page, using one of
 * two static loaders chosen by selector.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

public final class SelectFlightPagerRunnable implements Runnable {

    public final int selector;
    public final SelectFlightViewPagerAdapter adapter;

    public SelectFlightPagerRunnable(SelectFlightViewPagerAdapter adapter, int selector) {
        this.selector = selector;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Selector 0 uses loadDisplayedOnSoftSelect; any other value, not only 1, uses
        // loadDisplayedOnSelect.
        switch (selector) {
            case 0:
                SelectFlightViewPagerAdapter.loadDisplayedOnSoftSelect(adapter);
                break;
            default:
                SelectFlightViewPagerAdapter.loadDisplayedOnSelect(adapter);
                break;
        }
    }
}
