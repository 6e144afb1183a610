/*
 * Enum whose one constant, DISPOSED, is stored in an AtomicReference to mark it as disposed. The
 * static helpers update such references without locks through compare-and-set loops. setOnce fills
 * an empty slot only once, disposeAtomic swaps in the marker and disposes what it replaced, and
 * replace swaps values until the slot holds the marker.
 */
package app.disposable;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

import common.DepsModuleRootA;
import disposables.Disposable;
import checks.ObjectHelper;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean setOnce(AtomicReference<Disposable> upstream, Disposable next) {
        ObjectHelper.requireNonNull(next, "d is null");
        for (;;) {
            Disposable current = upstream.get();
            // The slot is already filled, so next is disposed and false is returned; finding
            // DISPOSED there is the normal race with cancellation, and anything else is reported
            // as a protocol violation.
            if (current != null) {
                next.dispose();
                if (upstream.get() != DISPOSED) {
                    DepsModuleRootA.reportError(new ProtocolViolationException("Disposable already set!"));
                }
                return false;
            }
            if (upstream.compareAndSet(null, next)) {
                return true;
            }
        }
    }

    public static void disposeAtomic(AtomicReference<Disposable> s) {
        Disposable d = s.get();
        DisposableHelper disposed = DISPOSED;
        if (d != disposed) {
            // getAndSet lets only one of several concurrent callers receive the old value, so it
            // is disposed at most once.
            d = s.getAndSet(disposed);
            if (d != disposed && d != null) {
                d.dispose();
            }
        }
    }

    @Override
    public final void dispose() {
    }
    /**
     * Unlike disposeAtomic, the previous value is not disposed; once the slot holds DISPOSED, d is
     * disposed instead and false is returned.
     */
    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        while (true) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            do {
                if (field.compareAndSet(current, d)) {
                    return true;
                }
            } while (field.get() == current);
        }
    }
}
