/*
 * Holds one fare entry's display data: names, image, code, colour, ordering, optional texts and
 * extra content items. Every property is mutable and has a default, so a no-argument constructor
 * also exists and the fields can be set one by one.
 */
package com.pritarel.tma.base.models.content

import com.pritarel.tma.base.models.shared.AdditionalContent

import java.util.ArrayList

data class FareInfo(
        var id : String = "",
        var title : String = "",
        var name : String = "",
        var group : String = "",
        var fallbackName : String = "",
        var image : String = "",
        var code : String = "",
        var included : Boolean = true,
        var color : String = "#F39202",
        var additionalContent : ArrayList<AdditionalContent> = ArrayList(),
        var order : Int = 0,
        var description : String? = null,
        var disclaimer : String? = null,
        var bottomDisclaimer : String? = null,
        var visibility : Boolean? = false
)
