/*
 * Thread-safe container of disposables. add and remove check the volatile disposed flag without
 * locking and then again under the object's lock. Once disposed, add disposes each incoming item
 * at once and returns false. dispose detaches the list under the lock and disposes its items
 * outside it, gathering any failures and rethrowing them after every item has been tried.
 */
package app.disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import common.DepsModuleRootA;
import disposables.Disposable;
import holders.DisposableHolder;
import errors.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Volatile so the unlocked fast-path checks see disposal promptly; each is repeated under the
     * lock before acting.
     */
    public volatile boolean disposed;

    /**
     * Created on first add and set to null on disposal.
     */
    public LinkedList disposables;
    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the caller's item is disposed
        // rather than left active.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        if (disposed) return false;

        synchronized (this) {
            if (disposed) {
                return false;
            }
            LinkedList ds = disposables;
            // add does not reject duplicates, so an item added twice needs two removals; each
            // removes one equal entry.
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        // d is disposed only if it was in the
        // set.
        if (!remove(d)) return false;
        d.dispose();
        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            ds = disposables;
            // Cleared under the lock so that later add and remove calls see the disposed state and
            // never touch the list the loop below walks.
            disposables = null;
        }
        if (ds != null) {
            List<Throwable> errors = null;
            for (Disposable d : ds) {
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    // Each failure is reported and also collected, and the loop continues so that
                    // one failure does not stop the rest from being disposed.
                    DepsModuleRootA.reportUndeliverable(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                // A single failure is rethrown as a runtime exception; two or more are wrapped
                // together in a CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapAsRuntime(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
