/*
 * Holds the amount and url returned for an affinity request, both as strings.
 */
package com.pritarel.tma.base.models.affinity

data class AffinityResponse(val amount: String, val url: String)
