package com.pritarel.tma.base.data.remote.accesstoken

import com.pritarel.tma.base.data.remote.IntegrityHelpers
import serialization.JsonField

class AuthHelperV3 {

    enum class GRANT_TYPES {
        anonymous,
        member,
        social,
        refresh
    }

    /**
     * The interceptor treats every value except SUCCESS as a failure. Only BLOCKED gets its own
     * status code.
     */
    enum class OAUTH_RESPONSE{
        SUCCESS,
        WRONG_PASSWORD,
        FAIL,
        BLOCKED
    }

    data class OauthResponseV3(
        var responseCode: OAUTH_RESPONSE,
        var error: IntegrityHelpers.OauthErrorResponse? = null
    )

    /**
     * Request body for the token endpoints. Only token is non-null. type defaults to "", while the
     * other optional fields default to null.
     */
    data class LoginRequestV3(
        @field:JsonField("token")
        val token: String,
        @field:JsonField("clientId")
        val clientId: String?,
        @field:JsonField("deviceId")
        val deviceId: String?,
        @field:JsonField("grantType")
        val grantType: String?,
        @field:JsonField("clientSecret")
        val clientSecret: String? = null,
        @field:JsonField("username")
        val userName:String? = null,
        @field:JsonField("password")
        val password:String? = null,
        @field:JsonField("type")
        val type:String? = "",
        @field:JsonField("refreshToken")
        val refreshToken:String? = null
    )
}
