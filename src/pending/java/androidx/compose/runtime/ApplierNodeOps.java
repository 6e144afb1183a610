/*
 * Static helpers that act on an Applier's current node. applyChange runs a two-argument change
 * with that node and a supplied node. notifyReuse tells the current node it is being reused, but
 * only when that node implements ComposeNodeLifecycleCallback. Each call-prefixed method forwards
 * directly to its counterpart.
 */
package androidx.compose.runtime;

import mj.e_2;

public abstract class ApplierNodeOps {
    public static void beginChanges(Applier applier) {
    }

    public static void endChanges(Applier applier) {
    }

    public static void applyChange(Applier applier, e_2 change, Object node) {
        // The applier's current node is always the first argument and the supplied node the
        // second, so swapping them changes which node the change acts on.
        change.invoke(applier.getCurrent(), node);
    }

    public static void notifyReuse(Applier applier) {
        Object current = applier.getCurrent();
        ComposeNodeLifecycleCallback callback = null;
        // A current node that does not implement the callback is skipped without error, so reuse
        // is announced only to nodes that implement it.
        if (current instanceof ComposeNodeLifecycleCallback) {
            callback = (ComposeNodeLifecycleCallback) current;
        }
        if (callback != null) {
            callback.onReuse();
        }
    }

    public static void callApplyChange(Applier applier, e_2 change, Object node) {
        applyChange(applier, change, node);
    }

    public static void callBeginChanges(Applier applier) {
        beginChanges(applier);
    }

    public static void callEndChanges(Applier applier) {
        endChanges(applier);
    }

    public static void callNotifyReuse(Applier applier) {
        notifyReuse(applier);
    }
}
