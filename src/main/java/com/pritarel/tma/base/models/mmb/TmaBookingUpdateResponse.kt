/*
 * Wraps the response data object as the only field of a response.
 */
package com.pritarel.tma.base.models.mmb

data class TmaBookingUpdateResponse(
        var bookingUpdateResponseData: TmaBookingUpdateResponseData
)
