/*
 * Turns a failed location task into a next step: either a retry through the current-location
 * request, or an error resource set on the view model, with the code chosen from the kind and the
 * exception type.
 */
package app.location

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.pritarel.tma.base.models.Resource

// kind 0 falls back to the current location; kinds 1 and 2 post an error resource.
class FailureHandler(
    val owner: LocationViewModel,
    val kind: Int
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> owner.requestCurrentLocation()
            1 -> owner.value = Resource.error(701)
            else -> owner.value = if (exception is ResolvableApiException) {
                Resource.error(702)
            } else {
                Resource.error(703)
            }
        }
    }
}
