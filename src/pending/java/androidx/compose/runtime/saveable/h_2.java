/*
 * A stateless one-argument function. Kind 0 casts its input to Map for SaveableStateHolderKt's
 * holder, and any other kind passes it untouched to SaverKt.b.
 */
package androidx.compose.runtime.saveable;

import functions.Function1;

import java.util.Map;

// Merged lambda; field a selects which body runs.
public final class h_2 implements Function1 {

    public final int a;

    public h_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SaveableStateHolderImpl.a((Map) obj);
            default:
                return SaverKt.b(obj);
        }
    }
}
