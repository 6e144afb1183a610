/*
 * Static helpers for merging snapshot state records under a SnapshotMutationPolicy;
 * callMergeRecord passes its four arguments in the same order to mergeRecord and returns whatever
 * mergeRecord returns.
 */
package androidx.compose.runtime;

public abstract class SnapshotPolicyOps {
    public static Object mergeRecord(
            SnapshotMutationPolicy snapshotMutationPolicy,
            Object previous,
            Object current,
            Object applied) {
        return null;
    }

    public static Object callMergeRecord(
            SnapshotMutationPolicy snapshotMutationPolicy,
            Object previous,
            Object current,
            Object applied) {
        return mergeRecord(snapshotMutationPolicy, previous, current, applied);
    }
}
