/*
 * Holds an event response's status, version and reference fields as read-only values.
 */
package com.pritarel.tma.base.models.sitecore

data class SitecoreEventResponse(
    val status: String,
    val version: String,
    val client_key: String,
    val ref: String,
    val customer_ref: String,
)
