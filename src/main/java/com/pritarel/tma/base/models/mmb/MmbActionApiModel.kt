/*
 * Immutable record of a name, an enabled flag and an integer order.
 */
package com.pritarel.tma.base.models.mmb

data class MmbActionApiModel(
    val name: String,
    val enabled: Boolean,
    val order: Int
)
