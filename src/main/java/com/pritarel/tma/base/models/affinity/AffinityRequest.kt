/*
 * Holds the pnr and last name sent as an affinity request, both required strings.
 */
package com.pritarel.tma.base.models.affinity

data class AffinityRequest(val pnr: String, val lastName: String)
