/*
 * Loads flight status pages for Paging 3, searching by flight number when one is given and by
 * route otherwise. Each response becomes one list: a direct-flight header, the direct flights,
 * then a connecting-flight header and the connecting flights. The two header flags persist across
 * load calls on the same instance, so each header appears at most once per source. On the first
 * page of a flight-number search, the matching operator is reported through setFlightOperator.
 */
package com.pritarel.tma.base.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.BookingErrorParser
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.flight.FlightDetailStatus
import com.pritarel.tma.base.models.flight.SegmentFlightStatus
import com.pritarel.tma.base.models.flight.mapToFlightDetailsStatus
import com.pritarel.tma.base.utils.CustomException

class FlightStatusPagingSource(
    private val tmaService: TMAService,
    private val remoteConfig: RemoteConfig,
    private val departure: String?,
    private val arrival: String?,
    private val flightNumber: String?,
    private val departureDate: String,
    private val setFlightOperator: (String) -> Unit,
) : PagingSource<Int, FlightDetailStatus>() {

    // Each section header is added only once across all loaded pages
    private var isDirectFlightHeaderAdded = false
    private var isConnectionFlightHeaderAdded = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FlightDetailStatus> {
        // A null key marks the initial load, which starts at page 0. The page number and
        // params.loadSize go straight to the service.
        val page = params.key ?: 0
        // Page 0 has no previous page, and any other page points back to page - 1.
        val prevKey = if (page == 0) null else page - 1
        return try {
            val response = if (flightNumber != null) {
                tmaService.getFlightStatusByFlightNumber(flightNumber, departureDate, page, params.loadSize)
            } else {
                tmaService.getFlightStatusByRoute(departure, arrival, departureDate, page, params.loadSize)
            }

            if (response.isSuccessful) {
                val body = response.body()
                // Page 0 is followed by page 3, and every other page by the next one. A missing or
                // false hasNext gives null, which stops further appends.
                val nextKey = if (body?.hasNext == true) (if (page == 0) page + 3 else page + 1) else null

                val flightDetail: MutableList<FlightDetailStatus> = mutableListOf()
                val details = mapToFlightDetailsStatus(body?.result)
                val directFlights = details.filter { it.isDirectFlight }
                val connectionFlights = details.filter { !it.isDirectFlight }

                // Segments from every returned flight are searched for one whose trimmed number
                // equals the query. An empty string is reported when none matches.
                if (flightNumber != null && page == 0) {
                    val segments: MutableList<SegmentFlightStatus> = mutableListOf()
                    details.forEach {
                        segments.addAll(it.segmentDetails)
                    }
                    val flightOperator = segments.find { "${it.flightNumber.trim()}" == "${flightNumber.trim()}" }?.flightOperator ?: ""
                    setFlightOperator(flightOperator)
                }

                // The title carries the response's total count, so directFlightElements 5 gives
                // "5". The ids "-1" and "-2" tell the two headers apart.
                if (!isDirectFlightHeaderAdded && (body?.directFlightElements ?: 0) > 0){
                    flightDetail.add(
                        FlightDetailStatus(
                            id = "-1",
                            isHeader = true,
                            headerTitle = (body?.directFlightElements ?: 0).toString(),
                            isDirectFlight = true,
                            segmentDetails = emptyList()
                        ).also { isDirectFlightHeaderAdded = true }
                    )
                }
                flightDetail.addAll(directFlights)
                // Direct flights are added before this header, so a page holding both kinds lists
                // every direct flight first.
                if (!isConnectionFlightHeaderAdded && (body?.connectingFlightElements ?: 0) > 0){
                    flightDetail.add(
                        FlightDetailStatus(
                            id = "-2",
                            isHeader = true,
                            headerTitle = (body?.connectingFlightElements ?: 0).toString(),
                            isDirectFlight = false,
                            segmentDetails = emptyList()
                        ).also { isConnectionFlightHeaderAdded = true }
                    )
                }
                flightDetail.addAll(connectionFlights)

                LoadResult.Page(
                    data = flightDetail,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // An unsuccessful HTTP response reaches the pager as a CustomException error,
                // after its body is handed to BookingErrorParser.
                BookingErrorParser.parseErrorBody(response)
                LoadResult.Error(CustomException())
            }
        } catch (e: Exception) {
            // Network and mapping exceptions become LoadResult.Error rather than propagating out
            // of load.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * With a null refresh key, a refresh loads without a key, which starts again at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FlightDetailStatus>): Int? = null

    companion object {
        /**
         * If the pager uses these values, an initial load of 30 covers three pages of 10, which
         * fits the jump from page 0 to page 3.
         */
        const val PAGE_SIZE = 10
        const val INITIAL_LOAD_SIZE = 30
        const val PREFETCH_DISTANCE = 2
    }
}
