/*
 * A stateless thunk selecting by kind between SaveableStateHolderKt.a for 0 and
 * SaveableStateRegistryKt.a for every other value.
 */
package androidx.compose.runtime.saveable;

import functions.Thunk;

// Merged lambda; field a selects which body runs.
public final class i_2 implements Thunk {

    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke() {
        switch (this.a) {
            case 0:
                return SaveableStateHolderKt.a();
            default:
                return SaveableStateRegistryKt.a();
        }
    }
}
