package app.location

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

class ComposeSingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)
    /**
     * Keeps registration order and ignores a duplicate observer.
     */
    val observers = LinkedHashSet<Observer<in T>>()
    /**
     * The swap from true to false lets each pending event reach the observers once, in
     * registration order.
     */
    val dispatchObserver = Observer<T> { value ->
        if (pending.compareAndSet(true, false)) {
            observers.forEach { it.onChanged(value) }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        // Only one dispatching observer is registered with the LiveData itself.
        if (hasObservers()) {
            return
        }
        super.observe(owner, dispatchObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        // Set before dispatch so the dispatching observer finds a pending value.
        pending.set(true)
        super.setValue(value)
    }
}
