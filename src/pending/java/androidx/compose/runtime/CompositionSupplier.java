/*
 * A no-argument supplier whose invoke chooses a body from kind: 0 calls a static of
 * ActualAndroid_androidKt__MonotonicFrameClock_androidKt, and any other value calls
 * ComputedProvidableCompositionLocal.
 */
package androidx.compose.runtime;

import mj.a_2;

public final class CompositionSupplier implements a_2 {
    // selects which body invoke runs
    public final int kind;

    public CompositionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
            }
            default: {
                return ComputedProvidableCompositionLocal.a();
            }
        }
    }
}
