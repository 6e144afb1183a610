package com.pritarel.tma.base.models.content

/** An aircraft of the fleet, named by its code. */
data class Aircraft(
    var code: String = "",
    var name: String = ""
)
