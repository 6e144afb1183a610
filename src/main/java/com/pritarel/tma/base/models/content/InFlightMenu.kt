package com.pritarel.tma.base.models.content

/**
id:[String] - the id of the inFlightMenu
sorting:[Int] - int used to sort InFlightMenu type objects
name:[String] - default name string for InFlightMenu's
type:[String] - InFlightMenu type
urlValue:[Map<[String],[String]] - string values of the menu entry
 */
data class InFlightMenu(
        val id: String = "",
        val sorting: Int = 0,
        var name: String = "",
        val type: String = "",
        var urlValue: Map<String, String> = emptyMap()
)
