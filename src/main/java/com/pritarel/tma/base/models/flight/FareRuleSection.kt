/*
 * Pairs one fare rule with the title of its section.
 */
package com.pritarel.tma.base.models.flight

data class FareRuleSection(
    val sectionTitle: String,
    val fareRule: FareRule
)
