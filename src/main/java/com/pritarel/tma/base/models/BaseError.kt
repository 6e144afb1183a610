/*
 * Error payload mapped with Gson, with the annotated fields read from the JSON keys shown and
 * context nested as an ErrorContext. Every parameter has a default, so Kotlin also gives the class
 * a no-argument constructor. Through that constructor, keys missing from the JSON keep their
 * defaults.
 */
package com.pritarel.tma.base.models

import com.google.gson.annotations.SerializedName

/**
 * errorCode and code default to ERROR_CODE (-1). Unlike the fields above, eventId and exception
 * carry no SerializedName.
 */
data class BaseError(
    @SerializedName("errorCode")
    val errorCode: Int = ERROR_CODE,
    @SerializedName("code")
    val code: Int = ERROR_CODE,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("detailedMessage")
    val detailedMessage: String = "",
    @SerializedName("traceId")
    val traceId: String? = "",
    @SerializedName("externalTraceId")
    val externalTraceId: String? = "",
    @SerializedName("errors")
    val errors: List<Any> = listOf(),
    @SerializedName("errorExtensionFields")
    val errorExtensionFields: Map<String, String> = LinkedHashMap(),
    @SerializedName("context")
    val context: ErrorContext = ErrorContext(),
    var eventId: String? = null,
    var exception: Exception? = null
) {
    /**
     * These are compile-time constants, so callers can use them in when branches and annotations.
     * The Firebase codes run consecutively from 101 to 107.
     */
    companion object {
        const val ERROR_CODE = -1
        const val ERROR_CODE_FIREBASE_AUTH = 101
        const val ERROR_CODE_FIREBASE_STATION = 102
        const val ERROR_CODE_FIREBASE_LOCALIZATION = 103
        const val ERROR_CODE_FIREBASE_FARE_INFO = 104
        const val ERROR_CODE_FIREBASE_SSR = 105
        const val ERROR_CODE_FIREBASE_GENERAL = 106
        const val ERROR_CODE_FIREBASE_FEES = 107
    }
}
