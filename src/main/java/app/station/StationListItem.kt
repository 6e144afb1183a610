/*
 * One list row, either a country header or a station depending on isHeader; toString reads only
 * the matching lateinit field, which must be set.
 */
package app.station

import com.pritarel.tma.base.models.station.Station

class StationListItem {
    var isHeader = false

    lateinit var header: CountryHeader
    lateinit var station: Station

    override fun toString(): String {
        return if (isHeader) {
            header.country
        } else {
            station.name
        }
    }
}
