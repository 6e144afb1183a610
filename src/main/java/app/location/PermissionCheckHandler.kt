/*
 * Runs after the location-settings check succeeds. With both fine and coarse location granted it
 * moves on to the last-known location; otherwise it sets error 702. A resolvable settings failure
 * gets the same code, so an observer cannot tell the two apart by code. The settings response
 * itself is not read.
 */
package app.location

import android.Manifest
import android.content.pm.PackageManager
import com.pritarel.tma.base.models.Resource
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationSettingsResponse

class PermissionCheckHandler(
    val viewModel: LocationViewModel
) : Function1<LocationSettingsResponse?, Unit> {
    override fun invoke(response: LocationSettingsResponse?) {
        val ctx = viewModel.context
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.requestLastLocation()
        } else {
            viewModel.value = Resource.error(702)
        }
    }
}
