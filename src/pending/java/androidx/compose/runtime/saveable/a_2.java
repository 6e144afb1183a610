/*
 * A two-argument saver callback taking a SaverScope and a value. Kinds 0 and 1 wrap a captured
 * BinaryFunction for list and map savers. Any other kind pairs a captured Saver with a
 * MutableState.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import functions.BinaryFunction;

// Merged lambda; field a selects which body runs.
public final class a_2 implements BinaryFunction {

    public final int a;
    public final Object b;

    public a_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public Object invoke(Object saverScope, Object value) {
        // Any kind other than 0 or 1, including negatives, reaches the default branch.
        switch (this.a) {
            case 0:
                return ListSaverKt.a((BinaryFunction) this.b, (SaverScope) saverScope, value);
            case 1:
                return MapSaverKt.a((BinaryFunction) this.b, (SaverScope) saverScope, value);
            default:
                return RememberSaveableKt.a((Saver) this.b, (SaverScope) saverScope, (MutableState) value);
        }
    }
}
