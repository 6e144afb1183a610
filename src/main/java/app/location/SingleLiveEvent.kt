/*
 * LiveData that delivers each set value once. setValue raises a shared pending flag, and every
 * observer is wrapped in SingleEventObserver, so only the first wrapper to lower the flag passes
 * the value on.
 */
package app.location

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "SingleLiveEvent"

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only active observers count here, so a second registration while the first owner is
        // stopped gives no warning, yet it still competes for each event.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
