/*
 * A two-argument function object that captures one target and a kind code. On invoke it routes the
 * target and both arguments to one of three static bodies.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import mj.e_2;

public final class Dispatch2 implements e_2 {
    public final int kind;
    public final Object target;

    public Dispatch2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Kinds 0 and 1 cast the arguments to a Set and a Snapshot, with target cast to a
        // Recomposer or a zj.e_2. Any other kind needs a RememberManager target and an Integer
        // first argument, and passes the second argument uncast.
        switch (kind) {
            case 0: {
                return Recomposer$recompositionRunner$2.e((Recomposer) target, (Set) firstArg, (Snapshot) secondArg);
            }
            case 1: {
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.e((zj.e_2) target, (Set) firstArg, (Snapshot) secondArg);
            }
            default: {
                return ComposerKt.a((RememberManager) target, (Integer) firstArg, secondArg);
            }
        }
    }
}
