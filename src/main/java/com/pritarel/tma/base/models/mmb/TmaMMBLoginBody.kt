/*
 * Mutable data holder grouping a record locator, last name and flow value.
 */
package com.pritarel.tma.base.models.mmb

data class TmaMMBLoginBody(
    var recordLocator: String,
    var lastName: String,
    var flow: TmaMMBFlow
)
