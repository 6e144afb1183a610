/*
 * Holds nullable authentication result fields, each defaulting to null when omitted.
 */
package com.pritarel.tma.base.models.payment

data class TDSResponse(
        var PaRes: String? = null,
        var MD: String? = null,
        var jwt: String? = null,
        var TransactionId: String? = null)
