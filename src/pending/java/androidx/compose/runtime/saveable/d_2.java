/*
 * A one-argument function around a captured object. Kind 0 treats that object as a
 * SaveableStateHolderImpl. Any other kind treats it as a Function1 passed with the incoming List
 * to MapSaverKt.b.
 */
package androidx.compose.runtime.saveable;

import functions.Function1;

import java.util.List;

// Merged lambda; field a selects which body runs.
public final class d_2 implements Function1 {

    public final int a;
    public final Object b;

    public d_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return SaveableStateHolderImpl.d((SaveableStateHolderImpl) this.b, value);
            default:
                Function1 function1 = (Function1) this.b;
                // Casting the argument to List throws if it is not one.
                return MapSaverKt.b((List) value, function1);
        }
    }
}
