/*
 * Wraps an observer so that it only receives values whose shared pending flag it wins, which
 * consumes each event once.
 */
package app.location

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
    val owner: SingleLiveEvent<T>,
    val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
