/*
 * Builds the list of analytics trackers: generateProviders takes the list from
 * generateCustomProviders, which here is a new empty list, and appends one AnalyticsTracker with
 * debug output switched on.
 */
package com.ralrimex.android.flyone.analytics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.AnalyticsTracker;

@StabilityInferred(parameters = 0)
public final class TMAFirebaseProviderFactory {
    public static final int $stable = 8;

    public List<AnalyticsTracker> generateCustomProviders() {
        return new ArrayList<>();
    }

    public List<AnalyticsTracker> generateProviders() {
        // The list returned by generateCustomProviders must accept add, because the built-in
        // tracker is appended after any entries it already holds.
        List<AnalyticsTracker> providers = this.generateCustomProviders();
        AnalyticsTracker mAnalyticsTracker = new AnalyticsTracker();
        mAnalyticsTracker.debugEnabled = true;
        mAnalyticsTracker.deviceId = "";
        providers.add(mAnalyticsTracker);
        return providers;
    }

}
