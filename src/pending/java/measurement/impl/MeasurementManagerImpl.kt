/*
 * Gives callers an AndroidMeasurementApi whose calls return a PendingResult.
 * getMeasurementApiStatus, registerSource and registerTrigger all follow the same path. Each gets
 * a scope for StationRepository.DEFAULT from Localizer. It starts the service call in that scope
 * with startAsync and returns the started job wrapped by ResultAdapters.wrap. None of these
 * methods waits for the service call to finish.
 */
package measurement.impl

import adapters.ResultAdapters

import android.net.Uri
import android.view.InputEvent

import app.measurement.AndroidMeasurementApi
import app.measurement.DeletionRequest2
import app.measurement.WebSourceRegistrationRequest
import app.measurement.WebTriggerRegistrationRequest

import concurrency.PendingResult

import coroutines.Localizer
import coroutines.StationRepository

class MeasurementManagerImpl(private val service: AndroidMeasurementApi) {
    // Not supported here: always throws.
    fun deleteRegistrations(deletionRequest: DeletionRequest2): PendingResult {
        throw NullPointerException()
    }

    fun getMeasurementApiStatus(): PendingResult {
        val scope = Localizer.scopeOf(StationRepository.DEFAULT)
        return ResultAdapters.wrap(
            Localizer.startAsync(scope) {
                service.getMeasurementApiStatus()
            }
        )
    }

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): PendingResult {
        val scope = Localizer.scopeOf(StationRepository.DEFAULT)
        return ResultAdapters.wrap(
            Localizer.startAsync(scope) {
                // A null event is forwarded to the service unchanged.
                service.registerSource(attributionSource, event)
            }
        )
    }

    fun registerTrigger(trigger: Uri): PendingResult {
        val scope = Localizer.scopeOf(StationRepository.DEFAULT)
        return ResultAdapters.wrap(
            Localizer.startAsync(scope) {
                service.registerTrigger(trigger)
            }
        )
    }

    // Not supported here: always throws.
    fun registerWebSource(request: WebSourceRegistrationRequest): PendingResult {
        throw NullPointerException()
    }

    // Not supported here: always throws.
    fun registerWebTrigger(request: WebTriggerRegistrationRequest): PendingResult {
        throw NullPointerException()
    }
}
