/*
 * Static accessors that return the shared MonotonicFrameClock.Key. Both ignore the clock passed
 * in, so every clock yields the same key.
 */
package androidx.compose.runtime;

import coroutines.context.h_2;

public abstract class MonotonicFrameClockKey {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    public static h_2 getKey(MonotonicFrameClock clock) {
        return MonotonicFrameClock.Key;
    }

    public static h_2 getKeyForClock(MonotonicFrameClock clock) {
        return getKey(clock);
    }
}
