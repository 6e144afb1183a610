/*
 * Publishes the current-location result as a success resource, passing a null location through
 * unchanged.
 */
package app.location

import android.location.Location
import com.pritarel.tma.base.models.Resource

class LocationSuccessHandler(
    val viewModel: LocationViewModel
) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        viewModel.value = Resource.success(location)
    }
}
