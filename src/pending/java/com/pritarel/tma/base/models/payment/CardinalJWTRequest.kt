package com.pritarel.tma.base.models.payment

import fe.b_2
import java.util.UUID

data class CardinalJWTRequest(
    @b_2("OrderDetails")
    val orderDetails: OrderDetails
) {

    /**
     * OrderNumber defaults to a new random UUID for each instance unless one is passed.
     */
    data class OrderDetails(
        @b_2("OrderNumber")
        val orderNumber: String = UUID.randomUUID().toString(),

        @b_2("Amount")
        val amount: Double,

        @b_2("CurrencyCode")
        val currencyCode: String
    )
}
