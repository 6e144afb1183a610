/*
 * Mutable request that wraps a list of FeeRequestData entries, each carrying only a code.
 */
package com.pritarel.tma.base.models.payment

data class FeeRequest(
    var fees:List<FeeRequestData>
)
