package app.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.WorkSource
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.pritarel.tma.base.models.Resource
import locationservices.LocationDefaults
import locationservices.LocationSettingsRequest
import locationservices.PriorityCheck
import permission.PermissionSets

/**
 * Every request path ends by posting a success or error Resource here.
 */
class LocationViewModel(val context: Context) : MutableLiveData<Resource<Location?>>() {

    init {
        // Kept for its side effect of initializing LocationDefaults before the clients below are
        // built.
        LocationDefaults.apiId
    }

    val fusedClient = zzbi(context)

    // Priority 100 with a 10 s interval; fields c and p are adjusted when they followed the old interval b.
    val settingsRequest = LocationSettingsRequest(
        arrayListOf(
            LocationRequest(
                102, 3_600_000L, 600_000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                Int.MAX_VALUE, 0.0f, true, 3_600_000L, 0, 0, false, WorkSource(), null
            ).let { req ->
                PriorityCheck.validate(100)
                req.a = 100
                val interval = req.b
                // b starts at 3,600,000, so b/6 is 600,000, matching c. c becomes 1666 before
                // being set to 10,000 below.
                if (req.c == interval / 6L) {
                    req.c = 1666L
                }
                // p starts at 3,600,000, equal to b, so it becomes 10,000.
                if (req.p == interval) {
                    req.p = 10_000L
                }
                req.b = 10_000L
                req.c = 10_000L
                req
            }
        ),
        false,
        false
    )

    val settingsClient = zzda(context)

    fun requestCurrentLocation() {
        val granted = PermissionSets.of(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        val includesFine = granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine permission asks for priority 100, coarse only for 102.
        val priority = if (includesFine) 100 else 102
        val onSuccess = LocationSuccessHandler(this)
        // A new token source is not kept, so this request cannot be cancelled from here.
        fusedClient?.getCurrentLocation(priority, CancellationTokenSource().token)
            ?.addOnSuccessListener { onSuccess(it) }
            ?.addOnFailureListener(FailureHandler(this, 1))
    }

    fun requestLastLocation() {
        val onSuccess = LastLocationHandler(this)
        fusedClient?.lastLocation
            ?.addOnSuccessListener { onSuccess(it) }
            ?.addOnFailureListener(FailureHandler(this, 0))
    }

    /**
     * The chain runs settings check, then permission check, then last location, then current
     * location. Failures use kinds 2, 0 and 1 respectively.
     */
    fun verifyLocationSettings() {
        val onSuccess = PermissionCheckHandler(this)
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener(FailureHandler(this, 2))
    }
}
