/*
 * Wraps a fragment and a fixed selector as a Kotlin no-argument function, so each invoke forwards
 * to one fragment handler and returns that handler's result unchanged.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

/**
 * No-argument callbacks for clearing stations. Selector 0 calls onClearOriginRequested, and any
 * other value calls onClearDestinationRequested.
 */
public final class SearchFlightSupplierHandler implements kotlin.jvm.functions.Function0 {
    public final SearchFlightFragment fragment;
    /**
     * Set once in the constructor and read on every invoke, so one instance always runs the same
     * branch.
     */
    public final int selector;

    public SearchFlightSupplierHandler(SearchFlightFragment searchFlightFragment, int i) {
        this.selector = i;
        this.fragment = searchFlightFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SearchFlightFragment.onClearOriginRequested$lambda$33(this.fragment);
            // Negative selectors also land here.
            default:
                return SearchFlightFragment.onClearDestinationRequested$lambda$34(this.fragment);
        }
    }
}
