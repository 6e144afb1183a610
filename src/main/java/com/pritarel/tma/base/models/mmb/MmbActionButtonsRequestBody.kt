/*
 * Immutable body of three required strings: record locator, last name and journey reference.
 */
package com.pritarel.tma.base.models.mmb

data class MmbActionButtonsRequestBody(
    val recordLocator: String,
    val lastName: String,
    val journeyReference: String
)
