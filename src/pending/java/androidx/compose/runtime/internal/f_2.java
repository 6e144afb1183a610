/*
 * A Composer-and-Integer callback whose body is fixed at construction. Kind 0 passes five captured
 * objects and the mask to ComposableLambdaImpl.n. Any other kind casts the same objects to
 * bottom-sheet arguments and calls ContentBottomSheet. The captured fields are read only inside
 * invoke.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.bottomsheet.Content;
import app.bottomsheet.ContentBottomSheetKt;

import functions.BinaryFunction;
import functions.Function1;
import functions.Thunk;

import lang.Unit;

// Merged lambda; field a selects which body runs.
public final class f_2 implements BinaryFunction {

    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object n;
    public final int b;

    /**
     * The last two arguments are changed and then kind, so swapping them selects the wrong body.
     */
    public f_2(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.n = fifth;
        this.b = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.c, this.d, this.e, this.f, this.n, this.b, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Content content = (Content) this.c;
                ImageVector imageVector = (ImageVector) this.d;
                Function1 firstCallback = (Function1) this.e;
                Function1 secondCallback = (Function1) this.f;
                Thunk thunk = (Thunk) this.n;
                ((Integer) obj2).getClass();
                // Flags come from b with its lowest bit set, not from the caller; b = 4 gives
                // updateChangedFlags(5).
                ContentBottomSheetKt.ContentBottomSheet(content, imageVector, firstCallback, secondCallback, thunk, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return Unit.INSTANCE;
        }
    }
}
