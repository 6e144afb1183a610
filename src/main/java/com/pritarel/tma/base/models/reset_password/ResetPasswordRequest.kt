/*
 * Request holding one email, which defaults to an empty string.
 */
package com.pritarel.tma.base.models.reset_password

data class ResetPasswordRequest (
    var email: String = "",
)
