/*
 * Wraps a mutable list of fare entries, empty by default.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList

data class FareInfoProduct (
    var products: ArrayList<FareInfo> = ArrayList()
)
