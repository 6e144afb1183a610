/*
 * Carries a first name, last name and email as three required, mutable strings.
 */
package com.pritarel.tma.base.models.payment

data class PaymentAdditionalFields(
        var firstName: String,
        var lastName: String,
        var email: String)
