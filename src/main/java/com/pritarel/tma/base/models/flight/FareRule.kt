/*
 * Holds one fare rule as a title and its text.
 */
package com.pritarel.tma.base.models.flight

data class FareRule(
    val title: String,
    val text: String
)
