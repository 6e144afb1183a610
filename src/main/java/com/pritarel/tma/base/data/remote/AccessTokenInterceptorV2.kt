/*
 * Adds device, client and OAuth headers to outgoing OkHttp requests. When no token is stored it
 * first obtains an anonymous one, and after a 401 or 403 it refreshes the token once. intercept
 * reads the stored token and lets token and most /content/ endpoints through with only an
 * Authorization header. For other paths it runs AuthManager token generation, either Play
 * Integrity or classic as chosen by remoteConfig flags and mode1dot5, then decorates and sends the
 * request. Most responses pass through checkResponse, which reports an assessment header through
 * EvtetraAgent, and refreshes are serialized on the interceptor instance.
 */
package com.pritarel.tma.base.data.remote

import com.evtetra.android.agent.EvtetraAgent
import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that injects access token into requests.
 */
class AccessTokenInterceptorV2(val extraHeaders: Map<String, String>?, val remoteConfig: RemoteConfig, val mode1dot5: Boolean = false) :
        Interceptor {

    /**
     * Created on first use by reportHelper from remoteConfig, unless it was assigned from outside
     * beforehand.
     */
    var reportingHelper: ReportingHelper? = null

    /**
     * Set by provideAuthManager; reading it earlier throws UninitializedPropertyAccessException,
     * which can happen on the token-acquisition and 401/403 paths but not on the exempt paths.
     */
    private lateinit var authManager: AuthManager

    fun provideAuthManager(authManager: AuthManager) {
        this.authManager = authManager
    }

    fun reportHelper() : ReportingHelper {
        if(reportingHelper == null) {
            reportingHelper = ReportingHelper(remoteConfig)
        }
        return reportingHelper!!
    }

    /**
     * For every header named exactly kerberos-assessment-id it sends a block event when the status
     * is 401–499 and a report event otherwise. For example, a 403 with that header sends
     * getKerberosBlockEvent(value), while a 200 sends getKerberosReportEvent(value). Any exception
     * from building or sending the event is swallowed, so reporting does not fail the request.
     */
    private fun checkResponse(response: Response) {
        if(response.headers.size > 0) {
            for ((name, value) in response.headers) {
                if (name == "kerberos-assessment-id") {
                    try {
                        if (response.code in 401..499) {
                            EvtetraAgent.send(reportHelper().getKerberosBlockEvent(value))
                        } else {
                            EvtetraAgent.send(reportHelper().getKerberosReportEvent(value))
                        }
                    } catch (expcetion: Exception) {
                        // reporting failures are ignored
                    }
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A missing stored token becomes an empty string, which selects the token-acquisition path
        // below and is the value compared against after a 401/403.
        var oldToken = remoteConfig.sharedPreference.stringAccessToken.let {
            it ?: ""
        }

        // A stored token containing '<' is treated as unusable: it is wiped from preferences and
        // locally, so this request goes through token acquisition below.
        if(oldToken.isNotEmpty() && oldToken.contains("<"))
        {

            remoteConfig.sharedPreference.setAccessToken("")

            // remove token if contains <
            oldToken = ""
        }

        // REQUESTS WITHOUT ANY REQUIREMENTS
        val originalRequest = chain.request()
        // The same builder serves the first attempt and the retry after a refresh, so headers set
        // below are reused on retry.
        val builder = originalRequest.newBuilder()
        val path = originalRequest.url.encodedPath
        Log.e("ASDASDAD", path)


        // Exempt paths skip token acquisition, the device and login headers and the refresh retry.
        // A /content/ path counts unless it begins with one of the three listed prefixes:
        // /content/news is exempt, /content/configuration/app is not. The prefix checks are
        // case-sensitive.
        if (path == "/oauth/token"
                || path == "/api/v1/mobilevalidation/android/challenge"
                || path == "/api/v1/mobilevalidation/android/oauth/token"
                || (
                        path.startsWith("/content/", false)
                        && !path.startsWith("/content/configuration", false)
                        && !path.startsWith("/content/localizations", false)
                        && !path.startsWith("/content/disturbances", false)
                )
        ) {

            // Whatever access_token is stored is sent as is, with no check that a token exists.
            builder.addHeader("Authorization", String.format("Bearer %s", remoteConfig.sharedPreference.accessToken.access_token))

            val response = chain.proceed(builder.build())
            checkResponse(response)
            return response
        }

        // NO ACCESS TOKEN? GET TOKEN
        if (oldToken.isEmpty()) {
            // Classic flow: if anonymous token generation reports failure, the original request is
            // sent without any of the headers added below.
            if(!remoteConfig.usePlayIntegrity) {
                val isValid = authManager.generateAnonymousToken()

                if(!isValid) {
                    val response = chain.proceed(originalRequest)
                    checkResponse(response)
                    return response
                }
            }
            else {
                // if using integrity
                val response = authManager.generateAnonymousTokenIntegrity()

                // Without mode1dot5, FAIL falls back to the classic anonymous token only when
                // allowFallback is set, and FALLBACK always falls back. BLOCKED falls back when
                // allowFallback is set; otherwise it posts true to blockObservable and carries on
                // with whatever token is stored. A failed fallback sends the original request
                // unchanged.
                if(!mode1dot5) {
                    if (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FAIL) {
                        if (!remoteConfig.allowFallback)
                            return chain.proceed(originalRequest)

                        val isValid = authManager.generateAnonymousToken()
                        if (!isValid)
                            return chain.proceed(originalRequest)

                    } else if (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FALLBACK || (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED && remoteConfig.allowFallback)) {

                        val isValid = authManager.generateAnonymousToken()
                        if (!isValid)
                            return chain.proceed(originalRequest)

                    } else if (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED) {
                        remoteConfig.blockObservable.postValue(true)
                    }
                }
                else {
                    // With mode1dot5, allowFallback is ignored: FAIL sends the original request,
                    // while FALLBACK and BLOCKED both try the classic anonymous token.
                    if (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FAIL) {
                        return chain.proceed(originalRequest)

                    } else if (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FALLBACK || (response.responseCode == IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED)) {
                        val isValid = authManager.generateAnonymousToken()
                        if (!isValid)
                            return chain.proceed(originalRequest)
                    }
                }
            }
        }

        // header() replaces any existing value of the same name, so these values override ones
        // already on the request.
        builder.header("device-id", remoteConfig.sharedPreference.deviceId.let {
            it ?: ""
        })

        builder.header("platform", "android")
        builder.header("user-agent", remoteConfig.userAgent)
        builder.header("app-version", remoteConfig.appVersion)

        // A non-empty personId marks a member session and also adds the username hash; otherwise
        // the request is labelled anonymous.
        val memberLogin = remoteConfig.sharedPreference.accessToken.personId.isNotEmpty()
        builder.header("login-type", if(memberLogin) "member" else "anonymous")
        if(memberLogin) {
            builder.header("username-hash", remoteConfig.sharedPreference.userName.hashUsername())
        }
        // Apply OAuth token
        builder.addHeader("Authorization", String.format("Bearer %s", remoteConfig.sharedPreference.accessToken.access_token))

        // addHeader appends, so an extra header whose name is already present is sent twice
        // instead of replacing it.
        if (extraHeaders != null) {
            for ((key, value) in extraHeaders) {
                builder.addHeader(key, value)
            }
        }


        val response: Response = chain.proceed(builder.build())
        checkResponse(response)

        // UNAUTHORIZED? RENEW TOKEN
        when (response.code) {
            401, 403 -> {



                // string() consumes the body, so its text is kept in bodyText to be reattached if
                // the failure response is rebuilt below.
                val responseBody = response.body
                var bodyText: String? = null
                if (responseBody != null) {
                    val sp = responseBody.string()
                    bodyText = sp


                    Log.d("Interceptor",sp)


                    // A body starting with px_error (case-sensitive) is handed back as a 200 with
                    // an application/json body and no token refresh; headers of the original
                    // response are not copied.
                    if(sp.startsWith("px_error",false)) {
                        val responseBuilder = Response.Builder()
                        responseBuilder.code(200)
                        responseBuilder.protocol(response.protocol)
                        responseBuilder.message(response.message)
                        responseBuilder.request(chain.request())

                        val contentType = "application/json".toMediaType()
                        responseBuilder.body(sp.toResponseBody(contentType))

                        return responseBuilder.build()

                    }
                }



                // Only one thread refreshes at a time. A thread that waited here rereads the
                // stored token, and if another thread already replaced it, the refresh is skipped
                // and the request is retried with the newer value.
                return synchronized(this) {


                    // RETRIEVE LATEST ACCESS TOKEN
                    val newToken = remoteConfig.sharedPreference.stringAccessToken

                    Log.e("COMPARING TOKENS", "COMPARE")

                    // Access token must not have changed
                    if (newToken == oldToken) {

                        Log.e("COMPARING TOKENS", "THEY WERE THE SAME")

                        val refreshSuccess: Boolean

                        // Stays null when Play Integrity is off; null compares unequal to every
                        // OAUTH_RESPONSE_CODE checked below.
                        var responseCode:IntegrityHelpers.OauthResponse? = null

                        if(!remoteConfig.usePlayIntegrity) {

                        }
                        else if(remoteConfig.sharedPreference.accessToken.refresh_token.isEmpty())
                        {
                            // With Play Integrity, an empty refresh_token means a new anonymous
                            // integrity token is requested instead of a refresh.
                            responseCode = authManager.generateAnonymousTokenIntegrity()
                        }
                        else {
                            responseCode = authManager.refreshTokenIntegrity()
                        }

                        Log.e("COMPARING TOKEN", "Useplay is ${remoteConfig.usePlayIntegrity}. ")

                        // Decides whether the classic flow runs. With Play Integrity off and a
                        // refresh token stored, the first test fails and responseCode is null, so
                        // null != FAIL holds and refreshToken() sets refreshSuccess. With Play
                        // Integrity on, the classic flow is reached only on BLOCKED.
                        if(mode1dot5) {
                            if(remoteConfig.usePlayIntegrity && responseCode?.responseCode != IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED) {
                                refreshSuccess = false
                            }
                            else if (remoteConfig.sharedPreference.accessToken.refresh_token.isEmpty()) {
                                Log.e("TOKEN", "No Refresh token")
                                refreshSuccess = authManager.generateAnonymousToken()
                            } else if (responseCode?.responseCode != IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FAIL) {
                                Log.e("TOKEN", "Refresh token exists")
                                refreshSuccess = authManager.refreshToken()
                            }
                            else {
                                refreshSuccess = false
                            }
                        }
                        else {
                            // Without mode1dot5, integrity results reach the classic flow only
                            // when BLOCKED with allowFallback set; every other integrity result
                            // leaves refreshSuccess false.
                            if(remoteConfig.usePlayIntegrity && (responseCode?.responseCode != IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED || !remoteConfig.allowFallback)) {
                                refreshSuccess = false
                            }
                            else if (remoteConfig.sharedPreference.accessToken.refresh_token.isEmpty() ) {
                                Log.e("TOKEN", "No Refresh token")
                                refreshSuccess = authManager.generateAnonymousToken()
                            } else {
                                Log.e("TOKEN", "Refresh token exists")
                                refreshSuccess = authManager.refreshToken()
                            }
                        }


                        // Gives up only when neither path worked, so an integrity SUCCESS with
                        // refreshSuccess false still skips this block and retries. Giving up
                        // clears the stored token, so the next request starts with token
                        // acquisition.
                        if(responseCode?.responseCode != IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.SUCCESS && !refreshSuccess) {
                            remoteConfig.sharedPreference.setAccessToken("")

                            // simply return first unauthorized response and dont retry
                            val responseBuilder = Response.Builder()
                            // The rebuilt response carries status 600, the saved body text and its
                            // original content type, and is returned without a retry.
                            responseBuilder.code(600)
                            responseBuilder.protocol(response.protocol)
                            responseBuilder.message(response.message)
                            responseBuilder.body(bodyText?.toResponseBody(responseBody?.contentType()))
                            responseBuilder.request(chain.request())

                            return responseBuilder.build()
                        }


                    }

                    // Apply new Access Token
                    builder.header("Authorization", String.format("Bearer %s", remoteConfig.sharedPreference.accessToken.access_token))



                    // The retry reuses the builder, whose Authorization was replaced with header()
                    // rather than appended, so only the current token is sent. It is attempted
                    // exactly once.
                    val responseFinished = chain.proceed(builder.build())
                    checkResponse(responseFinished)

                    responseFinished
                    // NOTE: If we get 401/403 again, refresh token was no good
                    // We should not attempt refresh again thus this is "leaf" authenticator
                    // in authentication chain
                }
            }
            // Redirect statuses 300–303, 307 and 308 are returned as 200 with the original
            // protocol, message and body; the redirect's headers, including Location, are not
            // carried over.
            307,308,300,301,302,303-> {
                val responseBuilder = Response.Builder()
                responseBuilder.code(200)
                responseBuilder.protocol(response.protocol)
                responseBuilder.message(response.message)
                responseBuilder.body(response.body)
                responseBuilder.request(chain.request())
                return responseBuilder.build()
            }
            else -> return response
        }
    }
}
