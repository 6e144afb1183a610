/*
 * Holds one stored payment method: its type, value, expiry, card type, holder name and a private
 * flag, which defaults to false.
 */
package com.pritarel.tma.base.models.user

import com.pritarel.tma.base.models.corporate.CorporateTAC

data class FormOfPayment(
    var id: String,
    var fopType: String,
    var value: String,
    var expires: String,
    var creditCardType: String,
    var cardHolderName: String,
    var `private`: Boolean = false,
    val additionalData: AdditionalData,
) {
    /**
     * Both extra fields are nullable, so either reference may be absent.
     */
    class AdditionalData(
        var rcReference: String?,
        var travelAccount: CorporateTAC?,
    )
}
