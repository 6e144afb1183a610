/*
 * A one-argument function whose work is chosen by kind; the argument passed to invoke is not read.
 * Kinds 0 and 1 register the arg handle with the Localizer owner for scope and return a
 * ScopeDisposable carrying the same kind. Any other kind treats owner as a BookingRepository,
 * starts a ServiceCall for the brand string, reports the outcome to the SingleLiveEvent and
 * returns Unit.
 */
package app.compose

import androidx.lifecycle.w_2
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.BookingRepository
import app.repository.ResultCallback
import app.repository.ServiceCall
import backnav.Localizer
import callbacks.ConsumerAdapter
import errors.ErrorChecks
import failures.Failures
import handles.HandleSlots
import observers.CallbackObserver
import operators.DeliverOnObserver
import operators.SubscribeOnTask

class SwitchLambda(
    private val owner: Any,
    private val scope: Any,
    private val arg: Any,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(o: Any): Any = when (kind) {
        0 -> {
            val b = owner as Localizer
            val recipe = scope as w_2
            val onBack = arg as ObserverHandle
            b.register(recipe, onBack)
            ScopeDisposable(onBack, 0)
        }
        1 -> {
            val b = owner as Localizer
            val recipe = scope as w_2
            val onBack = arg as ObserverRemover
            b.register(recipe, onBack)
            ScopeDisposable(onBack, 1)
        }
        else -> {
            val p0 = owner as BookingRepository
            val airline = scope as SingleLiveEvent<*>
            val brand = arg as String
            val disposables = p0.disposables
            val remoteConfig = p0.remoteConfig
            val source = ServiceCall(p0, brand, remoteConfig, 1).build()
            val taskScheduler = RxSchedulers.subscribeScheduler()
            val deliveryScheduler = RxSchedulers.observeScheduler()
            // The ResultCallback built with 1 receives success and the one built with 2 receives
            // errors; both feed the same SingleLiveEvent.
            val onSuccess = ConsumerAdapter(ResultCallback(p0, airline, 1), 10)
            val onError = ConsumerAdapter(ResultCallback(p0, airline, 2), 11)
            val callbacks = CallbackObserver(0, onSuccess, onError)
            // Subscribes on the task scheduler and delivers the result on the delivery scheduler.
            try {
                val observer = DeliverOnObserver(callbacks, deliveryScheduler)
                try {
                    val task = SubscribeOnTask(observer, source)
                    // onSubscribe runs before the task is scheduled, so the observer holds the
                    // task before any result can arrive.
                    observer.onSubscribe(task)
                    val handle = taskScheduler.schedule(task)
                    val slot = task.slot
                    // The handle returned by the scheduler is stored in the task's slot through
                    // HandleSlots.replace.
                    HandleSlots.replace(slot, handle)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    ErrorChecks.rethrowIfFatal(e)
                    val npe = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw Failures.asNullPointer(e, "subscribeActual failed", e)
            }
            // Reached only when subscribing threw nothing, so callbacks joins the repository's
            // disposables only for a call that actually started.
            disposables.add(callbacks)
            Unit
        }
    }
}
