/*
 * Plain mutable class rather than a data class, so equality compares identity.
 */
package com.pritarel.tma.base.models.payment

class Invex(
    var accountNumber: String
)
