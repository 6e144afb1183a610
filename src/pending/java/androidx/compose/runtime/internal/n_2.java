/*
 * A Composer-and-Integer callback over four captured objects. Kind 0 passes them with b and the
 * incoming mask to ComposableLambdaImpl.j. Any other kind recalls ModifierContent with a modifier,
 * content lambda, label and click handler, always returning Unit.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.BinaryFunction;
import functions.Function1;

import lang.Unit;

import modifiers.ContentLambda;
import modifiers.ModifierContentKt;

// Merged lambda; field a selects which body runs.
public final class n_2 implements BinaryFunction {

    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int b;

    /**
     * Arguments arrive in field order c, d, e, f, then changed, with kind last.
     */
    public n_2(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.b = changed;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.c, this.d, this.e, this.f, this.b, (Composer) composer, ((Integer) value).intValue());
            default:
                Modifier modifier = (Modifier) this.c;
                ContentLambda content = (ContentLambda) this.d;
                String label = (String) this.e;
                Function1 onClick = (Function1) this.f;
                ((Integer) value).getClass();
                // Passes b with bit 0 set, so b = 0 sends 1 and b = 6 sends 7 into
                // updateChangedFlags.
                ModifierContentKt.ModifierContent(modifier, content, label, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
