/*
 * Helpers for Google Maps markers: two Handler-driven animations, a great-circle midpoint and
 * conversion of a drawable resource into a marker icon. Each animation records its own start time
 * and reposts itself every 16 ms on the Handler of the calling thread's Looper, so it must be
 * started from a Looper thread, normally the main thread. Every frame recomputes its progress from
 * elapsed time, so delayed frames do not slow the animation. Nothing is shared between calls, and
 * two animations running on one marker would both write its state.
 */
package com.ralrimex.android.flyone.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapUtils {
    companion object {
        fun movePlane(myMarker: Marker, finalPosition: LatLng) {
            val startPosition = myMarker.position

            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val interpolator = AccelerateDecelerateInterpolator()
            // Total travel time; t reaches 1 after 3000 ms.
            val durationInMs = 3000.0f

            handler.post(object : Runnable {
                var elapsed: Long = 0
                var t = 0f
                var v = 0f

                override fun run() {
                    // Calculate progress
                    elapsed = SystemClock.uptimeMillis() - start
                    t = elapsed / durationInMs
                    v = interpolator.getInterpolation(t)
                    val startLatitude = startPosition?.latitude
                    val startLongitude = startPosition?.longitude
                    // interpolate linearly between start and final position
                    val latitude: Double = startLatitude!! * (1 - t) + (finalPosition.latitude) * t
                    val longitude = startLongitude!! * (1 - t) + (finalPosition.longitude) * t

                    val temp =
                        LatLng(latitude, longitude)
                    myMarker.position = temp

                    // Repeat till progress is complete.
                    if (t < .99) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16)
                    } else {
                        // The frame at or after about 2970 ms hides the marker and posts no
                        // further frames.
                        myMarker.isVisible = false
                    }
                }
            })
        }

        /**
         * Turns the marker linearly from st to toRotation over 1555 ms.
         */
        fun rotateMarker(marker: Marker, toRotation: Float, st: Float) {
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val duration: Long = 1555
            var start_rotation = toRotation

            val interpolator = LinearInterpolator()

            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)

                    // For example, with st 0 and toRotation 90, at about 777 ms t is 0.5 and rot
                    // is 45.
                    val rot = t * toRotation + (1 - t) * st
                    // A value below -180 is halved, e.g. -200 becomes -100.
                    marker.rotation = if (-rot > 180) rot / 2 else rot
                    start_rotation = if (-rot > 180) rot / 2 else rot
                    // The frame reached at or after 1555 ms is applied and then posting stops.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16)
                    }
                }
            })
        }

        // Midpoint of the great-circle path between A and B
        fun midPoint(A: LatLng, B: LatLng): LatLng {
            val lat1: Double = Math.toRadians(A.latitude)
            val lon1: Double = Math.toRadians(A.longitude)

            val lat2: Double = Math.toRadians(B.latitude)
            val dLon: Double = Math.toRadians(B.longitude - A.longitude)

            // Bx and By give B's position in a frame where A lies on longitude zero, which is why
            // only the longitude difference is used.
            val Bx: Double = cos(lat2) * cos(dLon)
            val By: Double = cos(lat2) * sin(dLon)


            // For A (0,0) and B (0,90): Bx is 0 and By is 1, so lat3 is atan2(0, sqrt 2), which is
            // 0, and lon3 is atan2(1, 1), which is 45 degrees.
            val lat3: Double = atan2(sin(lat1) + sin(lat2), sqrt((cos(lat1) + Bx) * (cos(lat1) + Bx) + By * By))
            val lon3: Double = lon1 + atan2(By, cos(lat1) + Bx)

            // Wraps longitude into [-180, 180): 190 becomes (190 + 540) % 360 - 180, which is
            // -170.
            return LatLng(Math.toDegrees(lat3), ((Math.toDegrees(lon3) + 540) % 360 - 180))
        }

        fun vectorToBitmap(
            @DrawableRes id: Int,

            resources: Resources
        ): BitmapDescriptor {
            val vectorDrawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                id,
                null
            )
            // An unresolvable resource falls back to the default marker icon.
            return if (vectorDrawable == null) {
                BitmapDescriptorFactory.defaultMarker()
            } else {
                // The drawable needs a positive intrinsic width and height, because createBitmap
                // rejects dimensions that are not positive.
                val bitmap = Bitmap.createBitmap(
                    vectorDrawable.intrinsicWidth,
                    vectorDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Bounds span the whole bitmap so the drawable fills it.
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
    }
}
