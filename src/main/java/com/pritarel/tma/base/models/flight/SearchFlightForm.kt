/*
 * Holds a flight search's route, dates, passenger counts, promo code, currency and miles flag, and
 * turns them into the string parameter map that buildHashMap returns. A form can be filled from
 * another form with import, from a cart with populateFromCart or populateFromCartWithoutDates, or
 * duplicated with copy. The body property isReturn decides whether a second date and second route
 * legs are sent. import and both cart methods set it, so it should be set before buildHashMap
 * runs. equals and hashCode are written by hand and compare by value, but leave out id and
 * isReturn.
 */
package com.pritarel.tma.base.models.flight

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.utils.TMADateUtils

import java.util.Date

data class SearchFlightForm(
        var id: Int = 0,
        var origin: String = "",
        var destination: String = "",
        var selectedDates: MutableList<Date> = mutableListOf(),
        var promoCode: String = "",
        var ticket: Ticket = Ticket(),
        var currency: String = "",
        var miles: Boolean = false,
        var secondOrigin: String = "",
        var secondDestination: String = "") {

    /**
     * Declared in the body, so the data class's generated functions ignore it. When true,
     * buildHashMap reads selectedDates[1] and sends the second route legs.
     */
    var isReturn = false

    /**
     * selectedDates must hold at least one date, and two when isReturn is true, or the index
     * access throws. A null clubFares leaves that key out.
     */
    fun buildHashMap(clubFares : Boolean?): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap()

        params["origin"] = origin
        params["destination"] = destination
        // For one-way searches the second legs are sent as empty strings, so origin2 and
        // destination2 are always present.
        params["origin2"] = if (!isReturn) "" else secondOrigin
        params["destination2"] = if (!isReturn) "" else secondDestination

        params["departureDate"] = TMADateUtils.formatServerDepartureDate().format(selectedDates[0])
        if (isReturn) params["returnDate"] = TMADateUtils.formatServerDepartureDate().format(selectedDates[1])

        if (!promoCode.isEmpty())
            params["promoCode"] = promoCode

        // paxTypes and paxCount are parallel comma-separated lists in the fixed order ADT, CHD,
        // INF, STU, YCD, YTH, and zero counts are skipped. For example, 2 adults, 0 children and 1
        // infant give "ADT,INF" and "2,1". If every count is zero, both lists are empty strings.
        var codes = ""
        var pax = ""
        if (ticket.nbAdults > 0) {
            codes = "ADT"
            pax = "${ticket.nbAdults}"
        }
        if (ticket.nbChildren > 0) {
            // A comma is added only after an earlier type, so neither list starts with a
            // separator.
            if (codes.isNotEmpty()) {
                codes += ","
                pax += ","
            }
            codes += "CHD"
            pax += "${ticket.nbChildren}"
        }
        if (ticket.nbInfants > 0) {
            if (codes.isNotEmpty()) {
                codes += ","
                pax += ","
            }
            codes += "INF"
            pax += "${ticket.nbInfants}"
        }
        if (ticket.nbStudents > 0) {
            if (codes.isNotEmpty()) {
                codes += ","
                pax += ","
            }
            codes += "STU"
            pax += "${ticket.nbStudents}"
        }
        if (ticket.nbSeniors > 0) {
            if (codes.isNotEmpty()) {
                codes += ","
                pax += ","
            }
            codes += "YCD"
            pax += "${ticket.nbSeniors}"
        }
        if (ticket.nbYouths > 0) {
            if (codes.isNotEmpty()) {
                codes += ","
                pax += ","
            }
            codes += "YTH"
            pax += "${ticket.nbYouths}"
        }
        params["paxTypes"] = codes
        params["paxCount"] = pax
        params["currency"] = currency
        // Only 0 maps to Private; any other value, negatives included, maps to Corporate.
        params["travelType"] = if (ticket.purposeSelection == 0) "Private" else "Corporate"
        params["miles"] = miles.toString()
        clubFares?.let { params["clubFares"] = clubFares.toString() }
        params["prepaid"] = ticket.isPrepaid.toString()
        return params
    }

    /**
     * Dates are compared by their millisecond time rather than by identity. id and isReturn take
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is SearchFlightForm) {
            return false
        }

        val form = other as SearchFlightForm

        if (selectedDates.size != form.selectedDates.size) {
            return false
        }

        // Empty date lists pass on matching size alone; sizes 1 and 2 also compare timestamps.
        when (selectedDates.size) {
            1 -> {
                if (selectedDates[0].time != form.selectedDates[0].time)
                    return false
            }
            2 -> {
                if ((selectedDates[0].time != form.selectedDates[0].time) ||
                        selectedDates[1].time != form.selectedDates[1].time)
                    return false
            }
        }

        return (origin == form.origin && destination == form.destination &&
                secondOrigin == form.secondOrigin && secondDestination == form.secondDestination &&
                promoCode == form.promoCode &&
                ticket == form.ticket &&
                currency == form.currency && miles == form.miles)
    }

    /**
     * Uses a subset of the fields that equals compares, so equal forms still hash alike.
     * secondOrigin, secondDestination and miles do not contribute.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + selectedDates.hashCode()
        result = 31 * result + promoCode.hashCode()
        result = 31 * result + ticket.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    /**
     * selectedDates takes the source's list reference, so both forms share one list afterwards.
     * The ticket is merged into this form's own Ticket instead of being replaced. secondOrigin and
     * secondDestination are left as they were.
     */
    fun import(newSearchFlightForm: SearchFlightForm, withProductReset: Boolean) {
        id = newSearchFlightForm.id
        origin = newSearchFlightForm.origin
        destination = newSearchFlightForm.destination
        selectedDates = newSearchFlightForm.selectedDates

        promoCode = newSearchFlightForm.promoCode
        ticket.importWithProductReset(newSearchFlightForm.ticket, withProductReset)
        // Derived after the new dates are assigned: two dates make it true, one makes it false.
        isReturn = selectedDates.size > 1
        currency = newSearchFlightForm.currency
        miles = newSearchFlightForm.miles
    }

    /**
     * The default state counts one adult, not zero. Students, seniors, youths and miles are not
     * checked.
     */
    fun isEmpty() = origin.isBlank() && destination.isBlank()
     && secondOrigin.isBlank() && secondDestination.isBlank() && selectedDates.size == 0
            && promoCode.isBlank()
            && ticket.nbAdults == 1
            && ticket.nbChildren == 0 && ticket.nbInfants == 0 && currency.isBlank()

    /**
     * Only the adult and infant counts are rebuilt, by counting passengers with paxType ADT or
     * INF; the other counts keep their values. promoCode is replaced only when the cart has one.
     */
    fun populateFromCart(cartRequest: CartRequest) {
        origin = cartRequest.outBoundJourney().origin
        destination = cartRequest.outBoundJourney().destination
        cartRequest.promoCode?.let { promoCode = it }
        ticket.nbAdults = cartRequest.passengers.filter { it.paxType == "ADT" }.size
        ticket.nbInfants = cartRequest.passengers.filter { it.paxType == "INF" }.size
        isReturn = cartRequest.hasReturnFlight()
        // Clearing first makes the list hold exactly one or two dates, matching isReturn. This
        // edits the list in place, so any form sharing it through import sees the change too.
        selectedDates.clear()
        // Prefers actualDeparture and falls back to the scheduled departure when it is empty; both
        // are parsed with the server date format.
        selectedDates.add(
                TMADateUtils.parseTime(
                        if (cartRequest.outBoundJourney().actualDeparture.isEmpty()) cartRequest.outBoundJourney().departure else cartRequest.outBoundJourney().actualDeparture, TMADateUtils.SERVER_DATE_FORMAT))
        if (isReturn) {
            selectedDates.add(
                    TMADateUtils.parseTime(
                            if (cartRequest.inBoundJourney().actualDeparture.isEmpty()) cartRequest.inBoundJourney().departure else cartRequest.inBoundJourney().actualDeparture, TMADateUtils.SERVER_DATE_FORMAT))
        }
        currency = cartRequest.currency
    }

    /**
     * Same as populateFromCart but leaves selectedDates untouched. If isReturn turns true, the
     * list must hold two dates before buildHashMap is called.
     */
    fun populateFromCartWithoutDates(cartRequest: CartRequest) {
        origin = cartRequest.outBoundJourney().origin
        destination = cartRequest.outBoundJourney().destination
        cartRequest.promoCode?.let { promoCode = it }
        ticket.nbAdults = cartRequest.passengers.filter { it.paxType == "ADT" }.size
        ticket.nbInfants = cartRequest.passengers.filter { it.paxType == "INF" }.size
        isReturn = cartRequest.hasReturnFlight()
        currency = cartRequest.currency
    }

    /**
     * The new list keeps at most the first two Date objects, which are the same instances. ticket
     * is shared by reference, so changing the copy's passenger counts also changes the original.
     */
    fun copy(): SearchFlightForm {
        return SearchFlightForm().apply {
            id = this@SearchFlightForm.id
            origin = this@SearchFlightForm.origin
            destination = this@SearchFlightForm.destination
            secondOrigin = this@SearchFlightForm.secondOrigin
            secondDestination = this@SearchFlightForm.secondDestination
            val newSelectedDates = mutableListOf<Date>()
            if (this@SearchFlightForm.selectedDates.size > 0)
                newSelectedDates.add(this@SearchFlightForm.selectedDates[0])
            if (this@SearchFlightForm.selectedDates.size > 1)
                newSelectedDates.add(this@SearchFlightForm.selectedDates[1])
            selectedDates = newSelectedDates
            promoCode = this@SearchFlightForm.promoCode
            ticket = this@SearchFlightForm.ticket
            isReturn = this@SearchFlightForm.isReturn
            currency = this@SearchFlightForm.currency
            miles = this@SearchFlightForm.miles
        }
    }
}
