/*
 * Mutable data holder that wraps a single warning text string.
 */
package com.pritarel.tma.base.models.mmb

data class TmaBookingUpdateWarning(
    var warningText: String
)
