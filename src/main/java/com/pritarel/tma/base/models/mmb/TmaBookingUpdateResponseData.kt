/*
 * Groups the error, success, warning and other service information parts of a booking update
 * reply, each declared non-null.
 */
package com.pritarel.tma.base.models.mmb

data class TmaBookingUpdateResponseData(
        var error: TmaBookingUpdateError,
        var otherServiceInformation: ArrayList<com.pritarel.tma.base.models.mmb.TmaOtherServiceInformations>,
        var success: TmaBookingUpdateSuccess,
        var warning: TmaBookingUpdateWarning
)
