/*
 * Mutable data holder pairing a record locator with a pnramount value.
 */
package com.pritarel.tma.base.models.mmb

data class TmaBookingUpdateSuccess(
    var pnramount: TmaBookingUpdatePnrAmount,
    var recordLocator: String
)
