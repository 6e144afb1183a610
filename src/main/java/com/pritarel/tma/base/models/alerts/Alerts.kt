/*
 * Holds a list of alerts, each with text, colors, an optional action and a publication date.
 */
package com.pritarel.tma.base.models.alerts

import java.util.ArrayList

data class Alerts(
    val alerts: ArrayList<ApiAlert> = arrayListOf()
) {
    /**
     * Every field has a default, so an alert can be built with no arguments; active starts true.
     */
    data class ApiAlert(
        val id: String? = "",
        val title: String = "",
        val severity: String = "",
        val active: Boolean = true,
        val actionTitle: String? = null,
        val actionUrl: String? = null,
        val externalId: String? = null,
        val priority: Int? = 0,
        val backgroundColor: String? = "",
        val textColor: String? = "",
        val text: String? = null,
        val publicationDate: String = ""
    )
}
