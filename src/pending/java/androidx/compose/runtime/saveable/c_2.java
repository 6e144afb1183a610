/*
 * A no-argument thunk bound to one captured target. Kind 0 calls SaveableHolder.a on it, and any
 * other kind calls SaveableStateRegistryWrapper.a.
 */
package androidx.compose.runtime.saveable;

import functions.Thunk;

// Merged lambda; field a selects which body runs.
public final class c_2 implements Thunk {

    public final int a;
    public final Object b;

    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public Object invoke() {
        switch (this.a) {
            case 0:
                return SaveableHolder.a((SaveableHolder) this.b);
            default:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.b);
        }
    }
}
