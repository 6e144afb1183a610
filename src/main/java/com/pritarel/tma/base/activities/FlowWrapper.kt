package com.pritarel.tma.base.activities

import app.analytics.param.AnalyticsParam
import com.pritarel.tma.base.models.booking.BookingState

/**
 * An activity that hosts the steps of a booking or manage-booking flow. Its fragments move the
 * flow on through it: next step, confirmation, leaving the flow.
 */
interface FlowWrapper {
    fun displayNextFlowFragment()

    fun displayPreviousFlowFragment()

    fun displayFlowFragment(state: BookingState)

    fun displayConfirmation(pnr: String, lastName: String, memberId: String?)

    fun exitFlow()

    fun exitFlowWithAction(action: String)

    fun restartFlow()

    fun displayMembershipConfirmation(title: String?, subTitle: String?, content: String?, actionTitle: String?) {
    }

    /** The screen name first, then the given extras that are not null. */
    fun getDefaultAnalyticsExtras(viewName: String, vararg extras: AnalyticsParam?): Array<AnalyticsParam> =
        (listOf(AnalyticsParam("screen", viewName)) + extras.filterNotNull()).toTypedArray()
}
