/*
 * Two constants that act as a do-nothing disposable and an always-empty queue: poll returns null,
 * isEmpty returns true, clear does nothing, and offer throws.
 */
package app.disposable;

import disposables.Disposable;
import queues.SimpleQueue;

public enum EmptyDisposable implements SimpleQueue, Disposable {

    INSTANCE,
    NEVER;

    @Override
    public void dispose() {
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }
}
