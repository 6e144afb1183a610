/*
 * Wraps a single error message text in a mutable data class.
 */
package com.pritarel.tma.base.models.mmb

data class TmaBookingUpdateError(var errorText: String)
