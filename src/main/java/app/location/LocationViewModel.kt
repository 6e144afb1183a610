/*
 * Holds the latest location outcome as a LiveData of Resource and drives a chain of Play Services
 * tasks to produce it. verifyLocationSettings checks the device settings, and on success
 * PermissionCheckHandler calls requestLastLocation. A null result or a failure there falls back to
 * requestCurrentLocation. Each stage ends by assigning a success or error resource to value, with
 * failures mapped through FailureHandler by kind. Assigning value goes through setValue, so this
 * relies on task listeners added without an executor running on the main thread.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Process
import android.os.WorkSource
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.pritarel.tma.base.models.Resource

class LocationViewModel(val context: Context) : MutableLiveData<Resource<Location?>>() {

    init {
        // Kept for its side effect of initializing LocationServices before the clients below are
        // built.
        LocationServices.API
    }

    val fusedClient = LocationServices.getFusedLocationProviderClient(context)

    // Priority 100 (high accuracy) with a 10 s interval, a 10 s fastest interval and a 10 s
    // maximum age of a cached fix.
    val settingsRequest = LocationSettingsRequest.Builder()
        .addAllLocationRequests(
            arrayListOf(
                LocationRequest.Builder(100, 10_000L)
                    .setMinUpdateIntervalMillis(10_000L)
                    .setMaxUpdateAgeMillis(10_000L)
                    .build()
            )
        )
        .setAlwaysShow(false)
        .setNeedBle(false)
        .build()

    val settingsClient = LocationServices.getSettingsClient(context)

    fun requestCurrentLocation() {
        val granted = setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .filter { context.checkPermission(it, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED }
        val includesFine = granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)
        val priority = if (includesFine) 100 else 102
        val onSuccess = LocationSuccessHandler(this)
        // The token source is not kept anywhere, so this request cannot be cancelled from here.
        fusedClient?.getCurrentLocation(priority, CancellationTokenSource().token)
            ?.addOnSuccessListener { onSuccess(it) }
            ?.addOnFailureListener(FailureHandler(this, 1))
    }

    fun requestLastLocation() {
        val onSuccess = LastLocationHandler(this)
        // On failure, kind 0 falls back to requestCurrentLocation, just as a null last location
        // does.
        fusedClient?.lastLocation
            ?.addOnSuccessListener { onSuccess(it) }
            ?.addOnFailureListener(FailureHandler(this, 0))
    }

    fun verifyLocationSettings() {
        val onSuccess = PermissionCheckHandler(this)
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener(FailureHandler(this, 2))
    }
}
