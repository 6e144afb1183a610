/*
 * Exposes the network service, the boarding pass DAO, preferences and remote config as public
 * properties that the sync classes use. It also offers two lookups: stored passes by booking
 * reference, and a journey's reference taken from a booking.
 */
package app.repository

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.booking.Booking

class BoardingPassRepository
    constructor(val service: TMAService, val dao: BoardingPassDao, val preferences: PreferencesHelper, val config: RemoteConfig) {

    // Copies the DAO result for the reference into a new ArrayList, so the caller gets its own
    // mutable list.
    fun findByReference(reference: String) = ArrayList<BoardingPass>().apply {
        addAll(dao.findById(reference))
    }

    companion object {
        /**
         * Falls back to an empty string when the index is out of range or the journey has no
         * reference. For example, index 2 of a two-journey booking gives the fallback.
         */
        fun journeyReference(booking: Booking, journeyIndex: Int): String {
            return booking.journeys.getOrNull(journeyIndex)?.reference ?: ""
        }
    }
}
