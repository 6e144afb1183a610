/*
 * Holds login credentials and client details and turns them into an OkHttp form body or a mutable
 * string map, both with the same seven keys.
 */
package com.pritarel.tma.base.models.user

import com.google.gson.annotations.SerializedName
import okhttp3.FormBody

data class LoginRequest(
    var grant_type: String,
    var username: String,
    var password: String,
    var client_id: String,
    @field:SerializedName("device_id")
    var device_id: String,
    var type: String = "",
    var version: String = "",
) {

    /**
     * type and version are added even at their empty defaults, so the body always carries seven
     * fields.
     */
    fun toFormBody(): FormBody {
        val formBody = FormBody.Builder()
        formBody.add("grant_type", grant_type)
        formBody.add("username", username)
        formBody.add("password", password)
        formBody.add("client_id", client_id)
        formBody.add("type", type)
        formBody.add("version", version)
        formBody.add("device_id", device_id)

        return formBody.build()
    }

    /**
     * Builds a fresh map on each call, so callers can change entries without touching this object.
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
