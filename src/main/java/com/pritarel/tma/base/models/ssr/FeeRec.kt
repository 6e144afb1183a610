/*
 * Carries a single fee code, which defaults to an empty string.
 */
package com.pritarel.tma.base.models.ssr

data class FeeRec(var code: String="")
