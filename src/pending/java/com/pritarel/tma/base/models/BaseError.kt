package com.pritarel.tma.base.models

import fe.b_2

/**
 * errorCode and code default to ERROR_CODE (-1). Unlike the fields above, eventId and exception
 * carry no b_2 name.
 */
data class BaseError(
    @b_2("errorCode")
    val errorCode: Int = ERROR_CODE,
    @b_2("code")
    val code: Int = ERROR_CODE,
    @b_2("message")
    val message: String = "",
    @b_2("detailedMessage")
    val detailedMessage: String = "",
    @b_2("traceId")
    val traceId: String? = "",
    @b_2("externalTraceId")
    val externalTraceId: String? = "",
    @b_2("errors")
    val errors: List<Any> = listOf(),
    @b_2("errorExtensionFields")
    val errorExtensionFields: Map<String, String> = LinkedHashMap(),
    @b_2("context")
    val context: ErrorContext = ErrorContext(),
    var eventId: String? = null,
    var exception: Exception? = null
) {
    companion object {
        /**
         * Codes 101 to 107 never equal this default.
         */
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
