/*
 * Wraps a mutable list of fee records, which starts empty.
 */
package com.pritarel.tma.base.models.ssr

class FeePriceRequest (
    var fees: MutableList<FeeRec> = mutableListOf()
)
