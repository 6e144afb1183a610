/*
 * A one-argument function object that captures one target and uses kind to forward the target and
 * the call argument to one of eleven static bodies. These bodies belong to movable-content,
 * snapshot-flow, composer, recomposer and snapshot mutable state classes.
 */
package androidx.compose.runtime;

import mj.c_2;
import t.x0_2;

public final class DispatchFunction1 implements c_2 {
    // selects which captured lambda body invoke runs
    public final int kind;
    /**
     * Receiver given to the selected body as its first argument, and its required type depends on
     * kind: for example a Recomposer for kind 5 and a SnapshotMutableIntStateImpl for kind 8.
     */
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return NestedContentMap.a((MovableContentStateReference) target, (NestedMovableContent) arg);
            }
            case 1: {
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.f((x0_2) target, arg);
            }
            case 2: {
                return ComposerImpl.c(target, arg);
            }
            case 3: {
                return MovableContentState.a((MovableContentState) target, (MovableContentStateReference) arg);
            }
            case 4: {
                return Recomposer.a((ControlledComposition) target, arg);
            }
            case 5: {
                // The argument is cast to Throwable, so this kind accepts only an exception or
                // null.
                return Recomposer.g((Recomposer) target, (Throwable) arg);
            }
            // Kinds 6 to 9 pair each primitive-specialised state class with its boxed type, so
            // invoking kind 8 with a Long instead of an Integer throws ClassCastException.
            case 6: {
                return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) target, (Double) arg);
            }
            case 7: {
                return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) target, (Float) arg);
            }
            case 8: {
                return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) target, (Integer) arg);
            }
            case 9: {
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) target, (Long) arg);
            }
            // Any kind outside 0 to 9, including a negative one, falls through to the generic
            // SnapshotMutableStateImpl body with the argument left uncast.
            default: {
                return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) target, arg);
            }
        }
    }
}
