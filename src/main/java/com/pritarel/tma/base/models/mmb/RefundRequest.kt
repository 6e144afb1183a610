/*
 * Request with an order id; additionalFields defaults to an empty map but also accepts null.
 */
package com.pritarel.tma.base.models.mmb

data class RefundRequest(
    var orderId: String,
    var additionalFields: Map<String, Any>? = mapOf()
)
