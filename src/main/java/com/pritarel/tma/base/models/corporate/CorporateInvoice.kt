/*
 * Mutable holder for a single invoice reference string, empty by default.
 */
package com.pritarel.tma.base.models.corporate

data class CorporateInvoice (
    var rcReference: String = ""
)
