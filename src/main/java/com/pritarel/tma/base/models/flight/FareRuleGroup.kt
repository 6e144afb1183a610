/*
 * Gathers an ordered list of fare rule sections under one page title.
 */
package com.pritarel.tma.base.models.flight

data class FareRuleGroup(
    val pageTitle: String,
    val fareRuleSections: List<FareRuleSection>
)
