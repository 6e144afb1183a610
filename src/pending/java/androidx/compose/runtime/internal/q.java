/*
 * A Composer-and-Integer callback with six captured objects. Kind 0 hands them to
 * ComposableLambdaImpl.g. Any other kind is a composable body that remembers an OptionListContent
 * built from the captured list, callbacks, tracker and selection state. That remembered value
 * becomes the item builder of a LazyColumn. The remembered slot is rebuilt only when the composer
 * reports a change in the list or any of the four callback or tracker objects.
 */
package androidx.compose.runtime.internal;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import functions.BinaryFunction;
import functions.ChangeTracker;
import functions.Function1;

import java.util.List;

import lang.Unit;

import app.ui.options.OptionListContent;

// Merged lambda; field a selects which body runs.
public final class q implements BinaryFunction {

    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object n;
    public final Object o;
    public final int b;

    public q(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.n = fifth;
        this.o = sixth;
        this.b = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.g((ComposableLambdaImpl) this.c, this.d, this.e, this.f, this.n, this.o, this.b, (Composer) obj, ((Integer) obj2).intValue());
            default:
                List options = (List) this.c;
                Function1 function = (Function1) this.d;
                BinaryFunction binaryFunction = (BinaryFunction) this.e;
                Function1 secondFunction = (Function1) this.f;
                ChangeTracker changeTracker = (ChangeTracker) this.n;
                MutableState selectedOptionState = (MutableState) this.o;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The body runs unless the two low bits of $changed equal 2 with the lowest bit
                // clear. For example, $changed = 2 lets the composer skip, while 3 or 0 forces
                // execution.
                if ($composer.shouldExecute(($changed & 0x3) != 0x2, $changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1859289593, $changed, -1, "com.superstreams.tma.composables.dialogs.option_selection_dialog.OptionSelectionDialog.<anonymous> (OptionSelectionDialog.kt:73)");
                    }

                    // Non-short-circuit | makes every changed call run in the same order on each
                    // composition, so each compared value is checked and stored every time.
                    boolean inputsChanged = $composer.changedInstance(options) | $composer.changed(function) | $composer.changed(binaryFunction) | $composer.changed(secondFunction) | $composer.changed(changeTracker);
                    Object value = $composer.rememberedValue();
                    // An empty slot means first composition, so the builder is created even when
                    // nothing is reported changed.
                    if (inputsChanged || value == Composer.Companion.getEmpty()) {
                        value = new OptionListContent(options, function, binaryFunction, secondFunction, selectedOptionState, changeTracker, b);
                        $composer.updateRememberedValue(value);
                    }

                    // The remembered OptionListContent is cast to Function1 and used as the
                    // column's content builder.
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, (Function1) value, $composer, 0, 511);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip, the composer jumps past this group so the previously emitted
                    // column stays in place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
