/*
 * Wraps the outcome of a call as a Resource holding a SUCCESS or ERROR status, optional data, a
 * BaseError and optional response headers. Retrofit responses enter through the two constructors.
 * Both take the status from the raw HTTP result. One builds the error quietly; the other, given a
 * RemoteConfig, reports failures through ReportingHelper and stores the returned event id on the
 * error. Companion factories build results directly from codes, messages, throwables or failed
 * responses. Error bodies are parsed as JSON into BaseError with Gson, and parse failures fall
 * back to errors built from the HTTP status.
 */
package com.pritarel.tma.base.models

import com.google.gson.Gson
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.ReportingHelper
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * A generic class that holds a value with its status and error.
 */
class Resource<T>(var status: Status, var data: T?, var error: BaseError, var headers: Headers? = null) {

    /**
     * Only two states exist; isSuccessful is true just for SUCCESS, whatever the error or data
     * hold.
     */
    enum class Status {
        SUCCESS, ERROR
    }

    /**
     * Uses baseErrorFrom even for successful responses, so a 2xx result still carries a BaseError
     * built from the raw code and message, e.g. errorCode 200, since Retrofit leaves errorBody
     * null on success; nothing is reported.
     */
    constructor(response: Response<T>): this(if (response.raw().isSuccessful) Status.SUCCESS else Status.ERROR, response.body(), baseErrorFrom(response.raw(), response.errorBody()), response.raw().headers) {

    }

    /**
     * Unlike the plain constructor, a successful response gets a default BaseError and nothing is
     * reported; only failures reach ReportingHelper.
     */
    constructor(
        response: Response<T>,
        remoteConfig: RemoteConfig
    ): this(
        status = if (response.raw().isSuccessful) Status.SUCCESS else Status.ERROR,
        data = response.body(),
        error = reportedErrorFrom(response.raw(), response.errorBody(), remoteConfig),
        headers = response.raw().headers
    )

    fun isSuccessful(): Boolean {
        return status == Status.SUCCESS
    }

    companion object {
        /**
         * Both errorCode and code receive the same value, and data is always null.
         */
        fun <T> error(
            code: Int,
            message: String,
            detailedMessage: String,
            description: String = "",
            eventId: String? = null
        ): Resource<T> {
            return Resource(
                Status.ERROR,
                null,
                BaseError(
                    errorCode = code,
                    code = code,
                    message = message,
                    detailedMessage = detailedMessage,
                    eventId = eventId
                )
            )
        }


        /**
         * Success pairs the data, which may be null, with a default BaseError.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                BaseError()
            )
        }

        fun <T> error(code: Int, message: String = "", eventId: String? = null): Resource<T> {
            return Resource(Status.ERROR, null, BaseError(code, code, message, eventId = eventId))
        }

        fun <T> error(error: BaseError, data: T? = null):Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        /**
         * Message-only errors use -1 for both codes.
         */
        fun <T> error(message: String, eventId: String? = null): Resource<T> {
            return Resource(Status.ERROR, null, BaseError(-1,-1, message, eventId = eventId))
        }

        /**
         * The throwable's message and its cause's message go into the report, but the returned
         * error keeps an empty message and -1 codes, carrying only the event id.
         */
        fun <T> error(error: Throwable, remoteConfig: RemoteConfig): Resource<T> {
            val eventId = ReportingHelper(remoteConfig).reportGenericError(
                remoteConfig,
                code = -1,
                middlewareCode = -1,
                message = error.message ?: "",
                detailedMessage = error.cause?.message ?: "",
                error = error
            )

            return Resource(Status.ERROR, null, BaseError(-1,-1, "", eventId = eventId))
        }

        /**
         * Builds a reported error from a failed response in one of three ways: no error body, a
         * body Gson can parse, or a body that fails to parse.
         */
        fun <T> error(response: Response<T>, remoteConfig: RemoteConfig): Resource<T> {
            val errorBody = response.errorBody()
            // Without a body, the HTTP code and reason phrase fill both code fields and both
            // messages, and the report uses -1 as the middleware code.
            if (errorBody == null) {
                val eventId = ReportingHelper(remoteConfig).reportGenericError(
                    remoteConfig,
                    code = response.raw().code,
                    middlewareCode = -1,
                    message = response.raw().message,
                    detailedMessage = response.raw().message
                )
                return error(BaseError(
                    response.raw().code,
                    response.raw().code,
                    response.raw().message,
                    response.raw().message,
                    eventId = eventId)
                )
            }

            try {
                // string() consumes the OkHttp body, so it is read once here and cannot be read
                // again from the same response.
                var error: BaseError = Gson().fromJson(errorBody.string(), BaseError::class.java)
                // The middleware did not provide a code, fall back to the HTTP status code
                if (error.errorCode == -1) {
                    // The replacement keeps only the HTTP code, so any message parsed from the
                    // body is dropped, e.g. a 403 whose parsed errorCode is -1 becomes errorCode
                    // 403, code 403.
                    error = BaseError(response.raw().code, response.raw().code)
                }
                // The event id from the middleware report is written onto the error before it is
                // returned.
                error.eventId = ReportingHelper(remoteConfig).reportMiddlewareError(remoteConfig, response.raw().code, error)

                return Resource(Status.ERROR, null, error)
            } catch (serializationEx: Exception) {
                val eventId = ReportingHelper(remoteConfig).reportGenericError(
                    remoteConfig,
                    code = response.raw().code,
                    middlewareCode = -1,
                    message = response.raw().message,
                    detailedMessage = response.raw().message
                )
                return Resource(
                    Status.ERROR,
                    null,
                    BaseError(500, 500, "", eventId = eventId)
                )
            }
        }

        /**
         * Nothing is reported here, and a present error body is not parsed; any such response
         * yields 500 with an empty message.
         */
        fun <T> error(response: Response<T>): Resource<T> {
            if (response.errorBody() == null) {
                return error(
                    BaseError(
                        response.raw().code,
                        response.raw().code,
                        response.raw().message,
                        response.raw().message
                    )
                )
            }

            return Resource(
                Status.ERROR,
                null,
                BaseError(500, 500, "")
            )
        }

        /**
         * Follows the same rules as the single-argument version, but the result carries the given
         * data, whose type is independent of the response's.
         */
        fun <T, V> error(response: Response<T>, data: V?): Resource<V> {
            if (response.errorBody() == null) {
                return error(
                    BaseError(
                        response.raw().code,
                        response.raw().code,
                        response.raw().message,
                        response.raw().message
                    ),
                    data
                )
            }

            return Resource(
                Status.ERROR,
                data,
                BaseError(500, 500, "")
            )
        }

        /**
         * Falls back to the raw code and message when there is no body or the body cannot be
         * parsed.
         */
        private fun baseErrorFrom(raw: okhttp3.Response, errorBody: ResponseBody?): BaseError {
            val message = raw.message
            if (errorBody == null) {
                return BaseError(
                    errorCode = raw.code,
                    code = raw.code,
                    message = message
                )
            }

            return try {
                // Gson returns null for an empty body string; the !! turns that into an exception,
                // which the catch handles like malformed JSON.
                Gson().fromJson(errorBody.string(), BaseError::class.java)!!
            } catch (serializationEx: Exception) {
                BaseError(
                    errorCode = raw.code,
                    code = raw.code,
                    message = message
                )
            }
        }

        private fun reportedErrorFrom(
            raw: okhttp3.Response,
            errorBody: ResponseBody?,
            remoteConfig: RemoteConfig
        ): BaseError {
            // Successful responses skip reporting and get a default BaseError.
            if (raw.isSuccessful) {
                return BaseError()
            }

            val message = raw.message
            if (errorBody == null) {
                val eventId = ReportingHelper(remoteConfig).reportGenericError(
                    remoteConfig,
                    code = raw.code,
                    middlewareCode = -1,
                    message = message,
                    detailedMessage = message
                )
                return BaseError(
                    errorCode = raw.code,
                    code = raw.code,
                    message = message,
                    eventId = eventId
                )
            }

            return try {
                val error: BaseError = Gson().fromJson(errorBody.string(), BaseError::class.java)
                // The parsed error is reported together with the HTTP code, and the returned event
                // id is stored on the error.
                error.eventId = ReportingHelper(remoteConfig).reportMiddlewareError(
                    remoteConfig,
                    code = raw.code,
                    error = error
                )
                error
            } catch (serializationEx: Exception) {
                val eventId = ReportingHelper(remoteConfig).reportGenericError(
                    remoteConfig,
                    code = raw.code,
                    middlewareCode = -1,
                    message = message,
                    detailedMessage = message
                )
                BaseError(
                    errorCode = raw.code,
                    code = raw.code,
                    message = message,
                    eventId = eventId
                )
            }
        }
    }

    /**
     * Summarizes status, the error's errorCode and message, and the data, e.g.
     * Resource{status=ERROR, code=404, message='Not Found', data=null}.
     */
    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", code=" + error.errorCode +
                ", message='" + error.message + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
