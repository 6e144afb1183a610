/*
 * Mutable membership record whose id, code and fee price can be overwritten from a FeeObject.
 */
package com.pritarel.tma.base.models.membership

import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.ssr.SSRPrice

data class FlyoneCLubMembership(
    var id: String,
    var code: String,
    var name: String,
    var offers: Offers,
    var price: Map<String, String>,
    var feePrice: SSRPrice,
) {

    /**
     * Copies the fee code into both id and code; feePrice changes only when the first reference
     * exists and has a non-null price.
     */
    fun populateFromF1Fee(fee: FeeObject) {
        this.id = fee.code
        this.code = fee.code
        val ssr = fee.references.firstOrNull()
        ssr?.let {
            it.price?.let {
                this.feePrice = it
            }
        }
    }

    data class Offers(
        var paxCount: String,
        val segmentDiscount: String,
        val serviceDiscount: String,
    )
}
