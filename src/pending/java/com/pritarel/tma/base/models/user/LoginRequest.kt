package com.pritarel.tma.base.models.user

import c4.s_2
import fe.b_2
import sk.c0

data class LoginRequest(
    var grant_type: String,
    var username: String,
    var password: String,
    var client_id: String,
    @field:b_2("device_id")
    var device_id: String,
    var type: String = "",
    var version: String = "",
) {

    /**
     * Sends the same seven fields as toMap, so a new constructor field must go into both.
     */
    fun toFormBody(): c0 {
        val formBody = s_2(18)
        formBody.i("grant_type", grant_type)
        formBody.i("username", username)
        formBody.i("password", password)
        formBody.i("client_id", client_id)
        formBody.i("type", type)
        formBody.i("version", version)
        formBody.i("device_id", device_id)

        return formBody.j()
    }

    /**
     * Returns a new map on each call, in toFormBody's key order; empty type and version stay in.
     */
    fun toMap(): MutableMap<String, String> {
        val data = mutableMapOf<String, String>()
        data["grant_type"] = grant_type
        data["username"] = username
        data["password"] = password
        data["client_id"] = client_id
        data["type"] = type
        data["version"] = version
        data["device_id"] = device_id
        return data
    }

}
