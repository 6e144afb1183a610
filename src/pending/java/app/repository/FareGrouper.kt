/*
 * Returns a function that takes a carrier code and fare ids, looks up each id in
 * repository.fareInfos, and stores the matches under that code, replacing any earlier entry. Ids
 * with no match are dropped, and the order of fareIds is kept.
 */
package app.repository

import com.pritarel.tma.base.models.content.FareInfo

fun FareGrouper(
    repository: BookingRepository,
    faresByCarrier: LinkedHashMap<String, ArrayList<FareInfo>>
): Function2<String, Array<String>, Unit> = { carrierCode, fareIds ->
    val fares = fareIds.mapNotNull { fareId ->
        repository.fareInfos.firstOrNull { it.id == fareId }
    } as ArrayList<FareInfo>

    faresByCarrier[carrierCode] = fares
}
