/*
 * A stateless saver callback over a SaverScope and a value. Kind 0 expects a
 * SaveableStateHolderImpl, and any other kind passes the raw value to SaverKt.a.
 */
package androidx.compose.runtime.saveable;

import functions.BinaryFunction;

// Merged lambda; field a selects which body runs.
public final class g_2 implements BinaryFunction {

    public final int a;

    public g_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke(Object saverScope, Object value) {
        // The scope is cast once before the switch, so a wrong type fails for both kinds.
        SaverScope scope = (SaverScope) saverScope;
        switch (this.a) {
            case 0:
                return SaveableStateHolderImpl.b(scope, (SaveableStateHolderImpl) value);
            default:
                return SaverKt.a(scope, value);
        }
    }
}
