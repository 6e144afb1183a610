/*
 * Carries one passenger's identity fields as required non-null strings with no defaults.
 */
package com.pritarel.tma.base.models.agentCheck

data class AgentCheckArrayRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val birthday: String,
    val nationality: String
)
