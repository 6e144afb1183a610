/*
 * Exposes the platform MeasurementManager, fetched once from the Context at construction, through
 * suspend functions. Each call suspends in a cancellable coroutine and gives the manager a
 * callback built by c1.c_2 from that coroutine's continuation, so the function returns only once
 * that continuation is resumed.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidMeasurementApi(context: Context) : sa.b_2() {
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * The Int returned is the value that resumes this continuation.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine {
        measurementManager.getMeasurementApiStatus(
            o.a_2(1),
            c1.c_2(it)
        )
    }

    /**
     * The Any type argument is required because nothing in the block fixes the continuation's
     * type; the resumed value is discarded and the function returns Unit.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                o.a_2(1),
                c1.c_2(it)
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerTrigger(
                trigger,
                o.a_2(1),
                c1.c_2(it)
            )
        }
    }

    suspend fun deleteRegistrations(request: r2.a_2): kotlin.Unit {
        return suspendCancellableCoroutine<kotlin.Unit> {
            DeletionRequest.Builder()
            // this call always fails with a NullPointerException
            throw NullPointerException()
        }
    }

    suspend fun registerWebSource(webSourceRequest: r2.c_2): kotlin.Unit {
        return suspendCancellableCoroutine<kotlin.Unit> {
            // this call always fails with a NullPointerException
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(webTriggerRequest: r2.d_2): kotlin.Unit {
        return suspendCancellableCoroutine<kotlin.Unit> {
            // this call always fails with a NullPointerException
            throw NullPointerException()
        }
    }
}
