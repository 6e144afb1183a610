/*
 * Fetches boarding passes for the chosen segments and passengers of one booking and caches them
 * per journey. The journey is selected by journeyIndex. Its reference, derived from the booking,
 * ties the overrides together: loadLocal reads by it, and saveLocal clears and refills the rows
 * under it. needsFetch never skips the remote request.
 */
package app.repository

import app.sync.RequestSync
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.boardingpass.BoardingPassRequest
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import io.reactivex.Observable
import okhttp3.Headers
import java.util.ArrayList
import java.util.Locale

class BoardingPassSync(
    private val repository: BoardingPassRepository,
    private val journeyIndex: Int,
    private val booking: Booking,
    private val passengers: ArrayList<Passenger>,
    private val segments: ArrayList<Segment>,
    remoteConfig: RemoteConfig
) : RequestSync(remoteConfig) {
    override fun createRequest(): Observable<*> {
        // Both branches request English boarding passes
        val language = if (Locale.getDefault().language == "EN") "EN" else "EN"
        // The second argument is always an empty string. The booking reference, segments,
        // passengers and language fill the rest.
        val request = BoardingPassRequest(booking.reference, "", segments, passengers, language)
        return repository.service.getBoardingPass(request, remoteConfig.defaultHeaderMap())
    }

    override fun loadLocal(): ArrayList<BoardingPass> {
        // Passes stored under this journey's reference come first. Only when there are none does
        // the method fall back to every pass stored under the booking reference.
        val journeyReference = BoardingPassRepository.journeyReference(booking, journeyIndex)
        val passes = ArrayList<BoardingPass>()
        val storedPasses = repository.dao.findByJourneyRef(journeyReference)
        passes.addAll(if (storedPasses.isEmpty()) repository.findByReference(booking.reference) else storedPasses)
        return passes
    }

    /**
     * Always true, so a remote request is made even when cached passes exist.
     */
    override fun needsFetch(): Boolean {
        return true
    }

    override fun saveLocal(result: Any, headers: Headers) {
        // Only the ArrayList type is checked at runtime. Element types are not checked until the
        // loop reads them.
        result as ArrayList<BoardingPass>
        val journeyReference = BoardingPassRepository.journeyReference(booking, journeyIndex)
        // Deletes the journey's previous passes before inserting. The cache then holds only this
        // response, and an empty response leaves the journey with no rows.
        repository.dao.deleteByRefs(journeyReference)

        for (pass in result) {
            // Passes that arrive without a journey reference get this journey's reference, so
            // loadLocal can find them by journey.
            if (pass.journeyReference == null) {
                pass.journeyReference = BoardingPassRepository.journeyReference(booking, journeyIndex)
            }
            repository.dao.insert(pass)
        }
    }
}
