/*
 * Lists the references to cancel, with a culture code that defaults to EN. Both fields can be
 * reassigned.
 */
package com.pritarel.tma.base.models.mmb

data class CancelRequest(
    var references: List<String>,
    var cultureCode: String = "EN"
)
