/*
 * Holds the value types for the token flow: the grant kinds, the outcome codes of an OAuth call,
 * an outcome paired with an optional error body, and the request body sent to the token endpoints,
 * whose Kotlin field names map to camelCase JSON keys through Gson's SerializedName.
 */
package com.pritarel.tma.base.data.remote.accesstoken

import com.pritarel.tma.base.data.remote.IntegrityHelpers
import com.google.gson.annotations.SerializedName

class AuthHelperV3 {

    /**
     * The constant names are lowercase, so their name strings are lowercase too.
     */
    enum class GRANT_TYPES {
        anonymous,
        member,
        social,
        refresh
    }

    /**
     * The interceptor treats every value other than SUCCESS as a failure, and only BLOCKED maps to
     * the integrity block status code.
     */
    enum class OAUTH_RESPONSE{
        SUCCESS,
        WRONG_PASSWORD,
        FAIL,
        BLOCKED
    }

    /**
     * Both fields are var, so a caller can change the code or attach an error after the object is
     * built.
     */
    data class OauthResponseV3(
        var responseCode: OAUTH_RESPONSE,
        var error: IntegrityHelpers.OauthErrorResponse? = null
    )

    /**
     * Request body for the token endpoints. Only one_time_token is non-null. social_provider defaults to "", while the
     * other optional fields default to null.
     */
    data class LoginRequestV3(
        @field:SerializedName("token")
        val one_time_token: String,
        @field:SerializedName("clientId")
        val client_id: String?,
        @field:SerializedName("deviceId")
        val device_id: String?,
        @field:SerializedName("grantType")
        val grant_type: String?,
        @field:SerializedName("clientSecret")
        val anonymous_secret: String? = null,
        @field:SerializedName("username")
        val user_name:String? = null,
        @field:SerializedName("password")
        val password:String? = null,
        @field:SerializedName("type")
        val social_provider:String? = "",
        @field:SerializedName("refreshToken")
        val refresh_token:String? = null
    )
}
