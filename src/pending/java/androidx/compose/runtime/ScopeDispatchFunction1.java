/*
 * A one-argument function object whose two constructors each fix kind. The constructor taking a
 * RecomposeScopeImpl sets kind 0 and forwards the scope, count and second value together with a
 * Composition argument. The constructor taking two strings sets kind 1 and checks for an add-on
 * reference match against an SSRReference argument.
 */
package androidx.compose.runtime;

import com.pritarel.tma.base.models.ssr.SSRReference;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel;

import mj.c_2;
import t.n0_2;

public final class ScopeDispatchFunction1 implements c_2 {
    public final int kind;
    /**
     * Integer passed unchanged to whichever body kind selects, as the second argument of the scope
     * body or the first argument of the match body.
     */
    public final int count;
    public final Object first;
    public final Object second;

    public ScopeDispatchFunction1(RecomposeScopeImpl scope, int count, n0_2 second) {
        kind = 0;
        this.first = scope;
        this.count = count;
        this.second = second;
    }

    public ScopeDispatchFunction1(int count, String first, String second) {
        kind = 1;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return RecomposeScopeImpl.a((RecomposeScopeImpl) first, count, (n0_2) second, (Composition) arg);
            }
            default: {
                return PickerViewModel.isAddonReferenceMatch(count, (String) first, (String) second, (SSRReference) arg);
            }
        }
    }
}
