/*
 * Immutable pair of name and reference, with data-class equality and copy.
 */
package com.pritarel.tma.base.models.mmb

data class HealthDeclarationRequest(
    val name: String,
    val reference: String
)
