/*
 * Holds the fields of a token payload as mutable strings that default to empty, plus a blocked
 * flag that defaults to false.
 */
package com.pritarel.tma.base.models.authentification

data class AccessToken(
    var access_token: String = "",
    var token_type: String = "",
    var refresh_token: String = "",
    var expires_in: String = "",
    var scope: String = "",
    var jti: String = "",
    var sub: String = "",
    var tenant: String = "",
    var customerNumber: String = "",
    var personId: String = "",
    var blocked: Boolean = false
)
