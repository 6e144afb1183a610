/*
 * Localizes incoming stations, copies country order and name onto them from CountryRepository, and
 * keeps two lists: allStations with every station of the batch and stations with only those that
 * have routes. fillStations rebuilds both and publishes stations through a one-shot event and a
 * LiveData. getStationName reads allStations while the other lookups read stations, so a station
 * without routes has a name but no label, city, time zone or findStation match.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import com.pritarel.tma.base.data.local.database.dao.StationDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.station.Station
import io.reactivex.disposables.CompositeDisposable
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

class StationRepository(
    val service: TMAService,
    val dao: StationDao,
    private val localizer: LocalizationManager,
    private val countryRepository: CountryRepository,
    rxSchedulers: RxSchedulers,
    private val remote: RemoteConfig
) {
    private val lifecycle by lazy { CompositeDisposable() }

    /**
     * Copy-on-write lists let lookups iterate a snapshot while fillStations clears and refills
     * them.
     */
    private val allStations = CopyOnWriteArrayList(arrayListOf<Station>())
    val stations = CopyOnWriteArrayList(arrayListOf<Station>())

    val stationsState = SingleLiveEvent<Any>()

    /** The last station list, handed to each new observer. */
    val stationsObserver = MutableLiveData<List<Station>>()

    fun fillStations(stationsIn: ArrayList<Station>) {
        val stationsWithLocalizedNames = stationsIn.map {
            // Queries the localizer on the raw name once more for the log, before the name is
            // overwritten below.
            Log.e(
                "StationFill",
                "Station = " + it.code + " " + it.name + ", localization for it is " + localizer.getLocalized(
                    it.name
                )
            )
            // An empty localization falls back to fallbackName; e.g. key "st" with no text and
            // fallbackName "Alpha" ends as "Alpha".
            it.name = localizer.getLocalized(it.name)
            if (it.name.isEmpty()) {
                it.name = it.fallbackName
            }
            // The terminal keeps its unlocalized value when the localizer returns empty.
            it.terminal = localizer.getLocalized(it.terminal).let { trc ->
                if (trc.isEmpty()) it.terminal else trc
            }

            // Only routes with non-null rules get their rule name localized; a null rule name is
            // looked up as the empty key.
            it.routes.forEach { r ->
                r.rules?.let {
                    r.rules?.name = localizer.getLocalized(r.rules?.name ?: "")
                }
            }

            Log.e(
                "StationFill FINISHED",
                "Name is " + it.name
            )

            it
        }.distinct()

        // An empty batch leaves both lists and both observers untouched.
        if (stationsWithLocalizedNames.isNotEmpty()) {
            stations.clear()
            allStations.clear()
            stationsWithLocalizedNames.forEach {
                if (it.country.isNotEmpty()) {
                    // Stations with a blank country skip this; if several countries share a code,
                    // the last one in the list wins.
                    countryRepository.countries.forEach { c ->
                        if (c.countryCode == it.country) {
                            it.countryOrder = c.order
                            it.countryName = c.name
                        }
                    }
                }
                if (!it.routes.isNullOrEmpty()) {
                    stations.add(it)
                }
                allAdd(it)
            }
            // Both post the live stations list itself, so a later fillStations changes what
            // observers already hold.
            stationsState.postValue(stations)
            stationsObserver.postValue(stations)
            Resource.success(stations)
        }
    }

    private fun allAdd(it: Station) {
        allStations.add(it)
    }

    /**
     * Gives "Alpha (AAA)", or with suffix "North" gives "Alpha, North (AAA)"; an unknown code is
     * returned as is.
     */
    fun getStationLabel(code: String): String {
        return stations.firstOrNull { it.code == code }?.let { it ->
            if (it.suffix.isNullOrEmpty()) {
                "${it.name} (${it.code})"
            } else {
                "${it.name}, ${it.suffix} (${it.code})"
            }
        } ?: code
    }

    fun getCityName(code: String?): String {
        code?.let {
            for (station in stations) {
                if (station.code == code) {
                    return station.cityName
                }
            }
        }
        return ""
    }

    /**
     * A miss or null code yields a new default Station, never null.
     */
    fun findStation(code: String?): Station {
        for (station in stations) {
            if (code != null && code == station.code) {
                return station
            }
        }
        return Station()
    }

    fun getStationName(code: String?): String {
        code?.let {
            val station = allStations.find { it.code == code }
            if (station != null) {
                return station.name ?: ""
            }
        }
        return ""
    }

    /**
     * Null or unknown codes fall back to the device default zone; an unrecognized timeZoneId gives
     * GMT through TimeZone.getTimeZone.
     */
    fun getStationTimeZone(code: String?): TimeZone {
        code?.let {
            for (station in stations) {
                if (station.code == code) {
                    return TimeZone.getTimeZone(station.timeZoneId)
                }
            }
        }
        return TimeZone.getDefault()
    }
}
