/*
 * Wraps the passenger entries into one request; the list may be empty.
 */
package com.pritarel.tma.base.models.agentCheck

import java.util.ArrayList

data class AgentCheckRequest(
    val passengerCheckList: ArrayList<AgentCheckArrayRequest>
)
