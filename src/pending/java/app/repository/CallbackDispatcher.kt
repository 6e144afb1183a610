/*
 * Acts as one function object whose kind selects an unrelated callback, with target and counter
 * cast to whatever that kind expects. Kinds 0 to 5 receive a repository load Resource, pass its
 * data list to the matching repository's fill method unless the error code is HTTP 304 Not
 * Modified, and bump the load counter either way. Kinds 6 to 9 react to a finishing throwable or
 * result, and any other kind indexes a list with the argument. A target or counter of the wrong
 * type for its kind throws ClassCastException.
 */
package app.repository

import androidx.work.impl.WorkerStoppedException
import app.location.SingleLiveEvent
import com.pritarel.tma.base.models.Resource
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import p1.h_2
import xj.t1_2

class CallbackDispatcher(
    private val kind: Int,
    private val target: Any,
    private val counter: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
                0 -> {
                val resource = p1 as Resource<*>
                val self = target as CarrierRepository
                val loadCount = counter as SingleLiveEvent<Int>
                // On HTTP 304 the repository keeps its current carriers; null data is skipped the
                // same way.
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.fillCarriers(data.typed())
                }
                // The counter rises once per callback whatever the outcome; a null value counts as
                // 0, so the first call sets 1.
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                1 -> {
                val resource = p1 as Resource<*>
                val self = target as CountryRepository
                val loadCount = counter as SingleLiveEvent<Int>
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.fillCountries(data.typed())
                }
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                2 -> {
                val resource = p1 as Resource<*>
                val self = target as CurrencyRepository
                val loadCount = counter as SingleLiveEvent<Int>
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.fillCurrencies(data.typed())
                }
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                3 -> {
                val resource = p1 as Resource<*>
                val self = target as SsrGroupRepository
                val loadCount = counter as SingleLiveEvent<Int>
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.fillSsrGroups(data.typed())
                }
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                4 -> {
                val resource = p1 as Resource<*>
                val self = target as SsrStoreRepository
                val loadCount = counter as SingleLiveEvent<Int>
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // Stores go through localizeStores, which keeps the old list when the batch is
                    // empty.
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.localizeStores(data.typed())
                }
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                5 -> {
                val resource = p1 as Resource<*>
                val self = target as StationRepository
                val loadCount = counter as SingleLiveEvent<Int>
                if (resource.error.errorCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val data = resource.data as ArrayList<*>?
                    if (data != null) self.fillStations(data.typed())
                }
                loadCount.value = (loadCount.value ?: 0) + 1
            }
                6 -> {
                val throwable = p1 as Throwable?
                (target as (Throwable?) -> Unit).invoke(throwable)
                // Runs after the target callback has seen the throwable; counter's c field is the
                // queue that k and the loop below act on.
                val queue = (counter as c4.n_2).c as zj.e_2
                queue.k(false, throwable)
                // Fail every pending update still queued once the scope has completed.
                while (true) {
                    // Pulls elements until zj.l_2.a returns null; elements that are not h_2 are
                    // dropped, and each h_2 gets a CancellationException when the throwable is
                    // null.
                    val element = zj.l_2.a(queue.c()) ?: break
                    if (element is h_2) {
                        element
                            .b
                            .Z(
                                throwable
                                    ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                            )
                    }
                }
            }
                7 -> {
                val throwable = p1 as Throwable?
                val localFuture = target as k0.i_2
                // Three outcomes: cancellation, any other failure handed to b, or success where
                // counter's z() value goes to a.
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        localFuture.d = true
                        val handle = localFuture.b
                        // Fields a, b and c are cleared only when cancelling b's handle succeeds;
                        // d is set to true regardless.
                        if (handle != null && handle.b.cancel(/* mayInterruptIfRunning = */ true)) {
                            localFuture.a = null
                            localFuture.b = null
                            localFuture.c = null
                        }
                    } else {
                        localFuture.b(throwable)
                    }
                } else {
                    val value = (counter as xj.g0).z()
                    localFuture.a(value)
                }
            }
                8 -> {
                // stop is called only for WorkerStoppedException, with its a field; counter's
                // cancel runs for every throwable and for null, without interruption.
                val t = p1 as Throwable?
                if (t is WorkerStoppedException) {
                    (target as t3.s_2).stop(t.a)
                }
                val inner = counter as da.d_2
                inner.cancel(/* mayInterruptIfRunning = */ false)
            }
                9 -> {
                // The target is cancelled with null before the result is handed to counter.j.
                val itemResult = p1 as y3.c_2
                (target as t1_2).cancel(null)
                (counter as zj.p_2).j(itemResult)
            }
                else -> {
                // The argument is an index into counter's list; an out-of-range value throws
                // IndexOutOfBoundsException, and this is the only kind whose result is returned.
                val at = (p1 as Number).toInt()
                val self = target as androidx.compose.runtime.snapshots.c_2
                val state = (counter as List<*>)[at]
                return self.b.invoke(state)
            }
            }
        // Kinds 0 to 9 return Unit.
        return Unit
    }
}

// Views a raw list as the element type the receiving repository expects.
@Suppress("UNCHECKED_CAST")
private fun <T> ArrayList<*>.typed(): ArrayList<T> = this as ArrayList<T>
