/*
 * Carries a success flag defaulting to false and optional messages.
 */
package com.pritarel.tma.base.models.flight

class AvailableDatesResult(
    var msgs: ArrayList<AvailableDatesMessage>? = null,
    var isSuccess: Boolean = false,
) {

    data class AvailableDatesMessage(
        val code: Int?,
        val msgText: String?,
        val paxKey: String?
    )
}
