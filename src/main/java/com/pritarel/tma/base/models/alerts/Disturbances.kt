/*
 * Wraps a mutable list of disturbance entries.
 */
package com.pritarel.tma.base.models.alerts

data class Disturbances(
    var disturbances: ArrayList<ApiDisturbances>
) {
    /**
     * Only type, active and publicationDate lack defaults, so callers must supply them.
     */
    data class ApiDisturbances (
        var id: String = "",
        var type: String,
        val blocking: Boolean = false,
        val text: String? = null,
        val title: String? = null,
        var active:Boolean,
        var publicationDate:String
    )
}
