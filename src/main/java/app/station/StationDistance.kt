package app.station

import android.location.Location
import com.pritarel.tma.base.models.station.Station

/** Metres from the location to the station; kept in distance, from which the label is made. */
fun Station.distanceTo(location: Location): Float {
    val result = FloatArray(1)
    Location.distanceBetween(
        location.latitude, location.longitude,
        coordinate.latitude, coordinate.longitude, result
    )
    distance = result[0]
    return distance
}
