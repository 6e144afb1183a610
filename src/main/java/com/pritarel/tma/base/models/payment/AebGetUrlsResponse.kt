/*
 * Holds a payment response carrying 3-D Secure 2 eligibility, nullable method URLs, packed method
 * data and server transaction ID, plus completion and success flags.
 */
package com.pritarel.tma.base.models.payment

data class AebGetUrlsResponse(
    val is3Ds2Eligible: Boolean,
    val threeDSMethodURL: String?,
    val threeDSMethodURLServer: String?,
    val threeDSMethodDataPacked: String?,
    val threeDSServerTransID: String?,
    val completed: Boolean,
    val success: Boolean,
)
