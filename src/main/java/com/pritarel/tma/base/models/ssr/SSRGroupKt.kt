/*
 * Picks flow-specific display texts for SSR groups and subgroups by adding a flow suffix's name to
 * a key in alternateNames, falling back to the plain text.
 */
package com.pritarel.tma.base.models.ssr

import com.pritarel.tma.base.models.booking.TMAFlowType

/**
 * The return inside let leaves the whole function, so the outer fallback runs only when there is
 * no suffix; BOOKING reads the key title_flow_booking.
 */
fun SSRSubGroup.titleForFlow(flowType: TMAFlowType): String =
    flowType.flowTypeSuffix()?.let { suffix ->
        return alternateNames["title${suffix.name}"] ?: title
    } ?: title

fun SSRGroup.nameForFlow(flowType: TMAFlowType): String =
    flowType.flowTypeSuffix()?.let { suffix ->
        return alternateNames["name${suffix.name}"] ?: name
    } ?: name

/**
 * Falls back to domesticTitle, then to title if that is null.
 */
fun SSRSubGroup.domesticTitleForFlow(flowType: TMAFlowType): String =
    flowType.flowTypeSuffix()?.let { suffix ->
        return alternateNames["domesticTitle${suffix.name}"]
            ?: domesticTitle
            ?: title
    } ?: domesticTitle ?: title

fun TMAFlowType.flowTypeSuffix(): FlowLocalizedSuffix? {
    return when (this) {
        TMAFlowType.BOOKING -> FlowLocalizedSuffix._flow_booking
        TMAFlowType.CHECKIN -> FlowLocalizedSuffix._flow_checkin
        TMAFlowType.LAST_MINUTE -> FlowLocalizedSuffix._flow_last_minute
        TMAFlowType.ADD_EXTRAS -> FlowLocalizedSuffix._flow_add_extras
        TMAFlowType.CHANGE_FLIGHT -> FlowLocalizedSuffix._flow_change_flight
        else -> null
    }
}
