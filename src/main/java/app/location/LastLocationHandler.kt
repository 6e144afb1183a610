/*
 * Handles the last-known-location result: a cached fix is published as success, while a null
 * result falls back to asking for a fresh current location.
 */
package app.location

import android.location.Location
import com.pritarel.tma.base.models.Resource

class LastLocationHandler(
    val viewModel: LocationViewModel
) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        if (location == null) {
            viewModel.requestCurrentLocation()
        } else {
            viewModel.value = Resource.success(location)
        }
    }
}
