/*
 * Multicasts each value set on this LiveData to all registered observers once, through one
 * internal wrapper observer per lifecycle owner. observe adds the caller's observer to an ordered
 * set and registers a wrapper only on an owner's first call. setValue raises the shared pending
 * flag, and the first wrapper to run lowers it and calls every observer in the set, so later
 * wrappers stay silent. The removal paths keep the set, the owner map and the wrapper map in step.
 */
package app.location

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

class ComposeSingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)
    val observers = LinkedHashSet<Observer<in T>>()
    /**
     * A fresh wrapper is made for each owner because LiveData rejects one observer object
     * registered under two lifecycles.
     */
    private val dispatchers = HashMap<LifecycleOwner, Observer<T>>()
    private val ownerOf = HashMap<Observer<in T>, LifecycleOwner>()
    /**
     * The swap from true to false lets each pending event reach the observers once, in
     * registration order.
     */
    val dispatchObserver = Observer<T> { value ->
        if (pending.compareAndSet(true, false)) {
            // Example: owners A and B have one observer each. If A's wrapper runs first on
            // setValue(5), it calls both observers, and B's wrapper then finds the flag false.
            // Observers of inactive owners are called too, since the set is shared.
            observers.forEach { it.onChanged(value) }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Adding an observer twice keeps its first position in the set, while its owner entry is
        // overwritten with the new owner.
        observers.add(observer)
        ownerOf[observer] = owner
        // One dispatching observer is registered with the LiveData for each owner.
        if (dispatchers.containsKey(owner)) {
            return
        }
        val dispatcher = Observer<T> { value -> dispatchObserver.onChanged(value) }
        dispatchers[owner] = dispatcher
        super.observe(owner, dispatcher)
    }

    private fun dropOwner(owner: LifecycleOwner) {
        dispatchers.remove(owner)
        val owned = ownerOf.filterValues { it == owner }.keys
        observers.removeAll(owned)
        ownerOf.keys.removeAll(owned)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        ownerOf.remove(observer)
        // This matches only when the argument is a wrapper, as when LiveData removes it for a
        // destroyed owner, and then every observer of that owner is forgotten. Removing a caller's
        // observer leaves its owner's wrapper registered.
        dispatchers.entries.find { it.value === observer }?.let { dropOwner(it.key) }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        dropOwner(owner)
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
