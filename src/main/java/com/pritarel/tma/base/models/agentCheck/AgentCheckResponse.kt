/*
 * Holds a check result; only customerNumber is optional, defaulting to an empty string, and
 * nullable.
 */
package com.pritarel.tma.base.models.agentCheck

data class AgentCheckResponse(
    val programLevel: String,
    val membershipRole: String,
    val membershipExpiryDate: String,
    val matched: Boolean,
    val details: String,
    val agentStatus: String,
    val customerNumber: String? = ""
)
