/*
 * Drives ObservableTicket's plus and minus methods and checks the enable flags and counts at the
 * limits.
 */
package com.ralrimex.android.flyone.model

import com.ralrimex.android.flyone.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The passenger counts of the search form's passenger picker and their limits. */
class ObservableTicketTest {

    @Test
    fun childrenNeedAnAdultAndTheBookingMaximumLeavesInfantsOut() {
        val ticket = ObservableTicket(0, 0, 0)
        assertFalse(ticket.enableChildrenPlus())
        // With MAX_PASSENGERS_PER_PNR - 1 adults, one child still fits; once it is added, the
        // maximum is reached and children are disabled.
        repeat(BuildConfig.MAX_PASSENGERS_PER_PNR - 1) { ticket.plusAdult() }
        assertTrue(ticket.enableChildrenPlus())
        ticket.plusChild()
        assertFalse(ticket.enableChildrenPlus())
        // One infant per adult, whatever the total.
        repeat(BuildConfig.MAX_PASSENGERS_PER_PNR - 1) { ticket.plusInfant() }
        assertFalse(ticket.enableInfantPlus())
    }

    @Test
    fun removingAdultsDropsTheirInfantsAndTheLastOneTakesTheChildren() {
        val ticket = ObservableTicket(2, 1, 2)
        // Trace from 2 adults, 1 child and 2 infants: removing an adult also drops one infant,
        // giving 1, 1, 1. Removing the last adult clears the child and the infant, and a further
        // removal leaves 0, 0, 0.
        ticket.minusAdult()
        assertEquals(listOf(1, 1, 1), listOf(ticket.nbAdults, ticket.nbChildren, ticket.nbInfants))
        ticket.minusAdult()
        ticket.minusAdult()
        assertEquals(listOf(0, 0, 0), listOf(ticket.nbAdults, ticket.nbChildren, ticket.nbInfants))
    }
}
