/*
 * Mutable single-field entry holding one code string for a FeeRequest list.
 */
package com.pritarel.tma.base.models.payment

data class FeeRequestData(
    var code:String
)
