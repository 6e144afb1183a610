/*
 * Obtains and refreshes OAuth access tokens over OkHttp, anonymously or for a member, against two
 * token endpoints: the form-encoded oauth/token and the mobilevalidation endpoint, which takes a
 * JSON IntegrityRequest wrapping a token from IntegrityHelpers.getIntegrityTokenFromGoogle. The
 * integrity variants first inspect that token's value. Depending on mode1dot5 and
 * remoteConfig.allowFallback, they may stop with BLOCKED or FAIL, switch to the form-encoded path,
 * or go on to the JSON endpoint. A 200 body is stored as the access token in
 * remoteConfig.sharedPreference, and some paths post true to remoteConfig.blockObservable. Error
 * bodies are parsed into OauthErrorResponse and reported through a ReportingHelper created lazily.
 * Every request uses OkHttp's blocking execute, so callers must run these methods off the main
 * thread.
 */
package com.pritarel.tma.base.data.remote

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.pritarel.tma.base.data.remote.IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.BLOCKED
import com.pritarel.tma.base.data.remote.IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.FAIL
import com.pritarel.tma.base.data.remote.IntegrityHelpers.Companion.OAUTH_RESPONSE_CODE.SUCCESS
import com.pritarel.tma.base.data.remote.IntegrityHelpers.Companion.parseResponse
import com.pritarel.tma.base.data.remote.IntegrityHelpers.Companion.playErrorCodes
import com.pritarel.tma.base.data.remote.IntegrityHelpers.IntegrityRequest
import com.pritarel.tma.base.data.remote.IntegrityHelpers.OauthErrorResponse
import com.pritarel.tma.base.data.remote.IntegrityHelpers.OauthResponse
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.user.LoginRequest

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * mode1dot5 defaults to false; when true, the integrity methods return BLOCKED or FAIL from a bad
 * integrity token instead of falling back, and loginUserV2 never picks the form-encoded endpoint
 * on its own.
 */
class AuthManager @Inject constructor(
  val context: Context,
  val extraHeaders: Map<String, String>?,
  val remoteConfig: RemoteConfig,
  val okHttpClient: OkHttpClient,
  val mode1dot5: Boolean = false,
) {

  /**
   * Read through reportHelper, which fills this in on first use if it is still null; being a
   * public var, it can be set beforehand.
   */
  var reportingHelper: ReportingHelper? = null

  /**
   * Lets the integrity anonymous flow return the form-encoded result as an OauthResponse; the
   * result is only SUCCESS or FAIL, never BLOCKED, even when a 403 posted a block.
   */
  fun fallbackAnon(): OauthResponse {
    return if (generateAnonymousToken()) OauthResponse(SUCCESS) else OauthResponse(FAIL)
  }

  /**
   * Counterpart of fallbackAnon for refreshTokenIntegrity, wrapping the Boolean from refreshToken.
   */
  fun fallbackRefresh(): OauthResponse {
    return if (refreshToken()) OauthResponse(SUCCESS) else OauthResponse(FAIL)
  }

  /**
   * Anonymous grant through the form-encoded oauth/token endpoint, with the anonymous client
   * credentials from remoteConfig; returns true only for a 2xx response.
   */
  open fun generateAnonymousToken(): Boolean {
    Log.e("TOKEN", "Generating anonymous token")
    val formBody: RequestBody = FormBody.Builder()
      .apply {
        add("client_id", remoteConfig.anonymousClientId)
        add("client_secret", remoteConfig.anonymousSecret)
        add("grant_type", remoteConfig.anonymousGrantType)
        // A missing device id is sent as an empty string, here and in every other request in this
        // class.
        add("device_id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        add("platform", "Android")
        add("user-agent", remoteConfig.userAgent)
        add("app-version", remoteConfig.appVersion)
        add("login-type", "anonymous")
      }
      .build()

    if(remoteConfig.debug) {
      Log.e("NEW TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")
    }

    remoteConfig.debug

    val request = Request.Builder().apply {
      addHeader("Content-Type", "application/json")
      url(remoteConfig.apiUrl + "oauth/token")
      addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
      addHeader("grant-type", remoteConfig.anonymousGrantType)
      addHeader("platform", "android")
      addHeader("user-agent", remoteConfig.userAgent)
      addHeader("app-version", remoteConfig.appVersion)
      addHeader("login-type", "anonymous")
      post(formBody)
    }.build()

    // execute blocks the calling thread and throws IOException on network failure; nothing here
    // catches it, so it reaches the caller.
    val response = okHttpClient.newCall(request).execute()

    //Save the token
    when (response.code) {
      200 -> {
        // The raw body is stored with no check on its content, unlike the integrity paths, which
        // reject an empty body or one containing "<".
        remoteConfig.sharedPreference.setAccessToken(response.body?.string() ?: "")
      }

      403 -> {
        // A 403 only raises the block signal; the method still returns false, and other non-2xx
        // codes change nothing.
        remoteConfig.blockObservable.postValue(true)
      }
    }

    // use closes the response; for 200 the body was already consumed by string() above, so only
    // the status is read here.
    return response.use { it.isSuccessful }
  }

  /**
   * Integrity-checked anonymous grant. A token of exactly "FALLBACK" skips all checks below and is
   * sent as-is to the integrity endpoint.
   */
  open fun generateAnonymousTokenIntegrity(): OauthResponse {
    remoteConfig.debug

    val integrityResponse = IntegrityHelpers.getIntegrityTokenFromGoogle(context, okHttpClient, remoteConfig)

    if(integrityResponse.token != "FALLBACK"){
      // In mode1dot5, "CHALLENGE_BLOCKED" gives BLOCKED and an empty or "CHALLENGE_FAILED" token
      // gives FAIL, with no fallback and no shouldBlock call.
      if(mode1dot5){
        if(integrityResponse.token == "CHALLENGE_BLOCKED"){
          return OauthResponse(BLOCKED)
        } else if(integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED"){
          return OauthResponse(FAIL)
        }
      } else {
        // Without mode1dot5: with allowFallback, an empty or failed token goes to fallbackAnon;
        // otherwise shouldBlock runs. For example, allowFallback false and token "" call
        // shouldBlock, skip the BLOCKED test and return FAIL below. With allowFallback true and
        // "CHALLENGE_BLOCKED", neither early return fires and that token is posted to the
        // endpoint.
        if( (integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
          && remoteConfig.allowFallback){
          return fallbackAnon()
        } else {
          IntegrityHelpers.shouldBlock(integrityResponse)
        }

        if(integrityResponse.token == "CHALLENGE_BLOCKED" && !remoteConfig.allowFallback){
          return OauthResponse(BLOCKED)
        }

        if((integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
          && !remoteConfig.allowFallback){
          return OauthResponse(FAIL)
        }
      }
    }


    val requestBody = IntegrityRequest(
      integrityResponse.token,
      IntegrityHelpers.LoginRequest(
        remoteConfig.anonymousClientId,
        remoteConfig.anonymousSecret,
        remoteConfig.sharedPreference.getDeviceId() ?: "",
        remoteConfig.anonymousGrantType,
        "Android",
        remoteConfig.userAgent,
        remoteConfig.appVersion,
        null,
        null,
        null,
        "anonymous",
        null
      )
    )

    Log.e("NEW TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")

    val request = Request.Builder().apply {
      addHeader("Content-Type", "application/json")
      url(remoteConfig.apiUrl + "api/v1/mobilevalidation/android/oauth/token")
      addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
      addHeader("grant-type", remoteConfig.anonymousGrantType)
      addHeader("platform", "android")
      addHeader("user-agent", remoteConfig.userAgent)
      addHeader("login-type", "anonymous")
      addHeader("app-version", remoteConfig.appVersion)
      post(GsonBuilder().create().toJson(requestBody).toRequestBody())
    }.build()

    // Same status handling as loginUserV2 below, except that a faulty 200 body is only logged
    // here.
    val response = okHttpClient.newCall(request).execute()

    val body = response.body

    if(response.code == 200) {
      val newToken = body?.string() ?: ""
      // A body containing "<" is rejected, for example "<html>…" returned with status 200. It is
      // logged and not stored, but isSuccessful is still true, so SUCCESS is returned.
      if(newToken.isNotEmpty() && !newToken.contains("<")) {
        remoteConfig.sharedPreference.setAccessToken(newToken)
      } else {
        Log.e("TOKEN", "Faulty token: $newToken")
      }
    }

    // Only 500 and 403 bodies are parsed; the 200 body was already consumed by string(), so it is
    // never parsed.
    val errorResponse = if((response.code == 500 || response.code == 403) && body != null)
      body.parseResponse(OauthErrorResponse::class.java)
    else
      null

    // Closed before the when, which only reads code, message and isSuccessful; those live on the
    // Response, not the body, so they remain readable.
    response.close()

    return when {
      response.isSuccessful -> {
        OauthResponse(SUCCESS)
      }

      (response.code == 500 || response.code == 403) &&
          playErrorCodes.contains(errorResponse?.errorCode ?: 0) -> {
        reportHelper().reportIntegrityBlockEvent(errorResponse)
        OauthResponse(BLOCKED, errorResponse)
      }

      else -> {
        if(errorResponse != null){
          reportHelper().reportMiddlewareError(remoteConfig, response.code, errorResponse.toBaseError(), "api/v1/mobilevalidation/android/oauth/token")
        } else {
          // With no parsed error, the generic report gets -1 as the error code and an empty path.
          reportHelper().reportGenericError(remoteConfig, response.code, -1, response.message, "")
        }
        OauthResponse(FAIL)
      }
    }
  }

  /**
   * Member login that always returns Single.just(...). Every non-success ends in Response.error with the
   * raw body.
   */
  fun loginUser(
    userName: String,
    password: String,
    type: String = ""
  ): Single<Response<AccessToken>> {
    remoteConfig.debug

    // Set only by an empty or "CHALLENGE_FAILED" integrity token with allowFallback; mode1dot5 has
    // no effect in this method.
    var fallback = false

    val integrityResponse = IntegrityHelpers.getIntegrityTokenFromGoogle(context, okHttpClient, remoteConfig)

    // Unlike the anonymous flow, nothing returns early here. shouldBlock runs even when fallback
    // is chosen, and a "CHALLENGE_BLOCKED" token is still posted to the integrity endpoint.
    if(integrityResponse.token != "FALLBACK"){
      if( (integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
        && remoteConfig.allowFallback){
        fallback = true
      }
      IntegrityHelpers.shouldBlock(integrityResponse)
    }


      // Built on every call, but only posted when fallback is false.
      val requestBody = IntegrityRequest(
        integrityResponse.token,
        IntegrityHelpers.LoginRequest(
          remoteConfig.clientId,
          null,
          remoteConfig.sharedPreference.getDeviceId() ?: "",
          remoteConfig.grantType,
          "Android",
          remoteConfig.userAgent,
          remoteConfig.appVersion,
          null,
          userName,
          password,
          "member",
          type,
        )
      )

      Log.e("NEW TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")

      val request = Request.Builder().apply {
        addHeader("Content-Type", "application/json")

        // Fallback picks the legacy endpoint, which takes the form body below.
        if(fallback){
          url(remoteConfig.apiUrl + "oauth/token")
        } else {
          url(remoteConfig.apiUrl + "api/v1/mobilevalidation/android/oauth/token")
        }

        addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        addHeader("grant-type", remoteConfig.grantType)
        addHeader("platform", "android")
        addHeader("user-agent", remoteConfig.userAgent)
        addHeader("login-type", "member")
        addHeader("app-version", remoteConfig.appVersion)
        if(fallback){
          // The models LoginRequest is a different type from IntegrityHelpers.LoginRequest;
          // toFormBody encodes it for the form endpoint.
          post(LoginRequest(
            remoteConfig.grantType,
            userName,
            password,
            remoteConfig.clientId,
            remoteConfig.sharedPreference.getDeviceId() ?: "",
            "",
            remoteConfig.appVersion,
          ).toFormBody())
        } else {
          post(GsonBuilder().create().toJson(requestBody).toRequestBody())
        }
      }.build()


    val response = okHttpClient.newCall(request).execute()

    val body = response.body

    if(response.code == 200) {
      val newToken = body?.string() ?: ""
      if(newToken.isNotEmpty() && !newToken.contains("<")) {
        remoteConfig.sharedPreference.setAccessToken(newToken)
      } else {
        Log.e("TOKEN", "Faulty token: $newToken")
        // A faulty 200 body turns into a 500 error response carrying the rejected text, so nothing
        // further is parsed or reported.
        return Single.just(Response.error(500, newToken.toResponseBody()))
      }
    }

    // Unlike the other methods, any non-success body is parsed here, not just 500 and 403.
    val errorResponse = if(!response.isSuccessful && body != null)
      body.parseResponse(OauthErrorResponse::class.java)
    else
      null

    return when {
      response.isSuccessful -> {
        // On success the result is read back from shared preferences, so it holds whatever token
        // was last stored; a rejected body has already returned an error above.
        Single.just(Response.success(remoteConfig.sharedPreference.getAccessToken()))
      }

      (response.code == 500 || response.code == 403) &&
          playErrorCodes.contains(errorResponse?.errorCode ?: 0) -> {
        reportHelper().reportIntegrityBlockEvent(errorResponse)
        // 600 is a status chosen by this code to mark a play-integrity block to the caller, with
        // the unread error body attached.
        Single.just(Response.error(600, body!!))
      }

      else -> {
        if(errorResponse != null && errorResponse.toBaseError() != null){
          reportHelper().reportMiddlewareError(remoteConfig, response.code, errorResponse.toBaseError(), "api/v1/mobilevalidation/android/oauth/token")
          // errorCode becomes the Retrofit status when it is at least 400, since Response.error
          // throws below that; otherwise 500 is used as in the generic branch.
          Single.just(Response.error(if (errorResponse.errorCode >= 400) errorResponse.errorCode else 500, body!!))
        } else {
          // Taken when there is no parsed error or toBaseError returns null; the HTTP status is
          // reported but the caller gets 500.
          reportHelper().reportGenericError(remoteConfig, response.code, -1, response.message, "")
          Single.just(
            Response.error(
              500,
              body!!
            )
          )
        }

      }
    }

  }

  /**
   * Synchronous member login that returns the Retrofit Response directly. forceLegacy sends the
   * form-encoded request and prevents any further retry, so the recursion below goes at most one
   * level deep.
   */
  fun loginUserV2(
    userName: String,
    password: String,
    type: String = "",
    forceLegacy: Boolean = false
  ): Response<AccessToken> {

    remoteConfig.debug

    val integrityResponse = IntegrityHelpers.getIntegrityTokenFromGoogle(context, okHttpClient, remoteConfig)

    // Starting from forceLegacy means a forced call counts as a fallback call in the reporting
    // branches below.
    var fallback = forceLegacy

    // Only a non-mode1dot5 call with an empty or "CHALLENGE_FAILED" token and allowFallback
    // switches to fallback. shouldBlock is never called here, and "CHALLENGE_BLOCKED" is sent on
    // like any other token.
    if(integrityResponse.token != "FALLBACK") {
      if (!mode1dot5){
        if ((integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
          && remoteConfig.allowFallback
        ) {
          fallback = true
        }
      }
    }


      val requestBody = IntegrityRequest(
        integrityResponse.token,
        IntegrityHelpers.LoginRequest(
          remoteConfig.clientId,
          null,
          remoteConfig.sharedPreference.getDeviceId() ?: "",
          remoteConfig.grantType,
          "Android",
          remoteConfig.userAgent,
          remoteConfig.appVersion,
          null,
          userName,
          password,
          "member",
          type,
        )
      )

      // Both bodies are built up front; the condition repeated below picks one of them.
      val fallbackRequest = LoginRequest(
        remoteConfig.grantType,
        userName,
        password,
        remoteConfig.clientId,
        remoteConfig.sharedPreference.getDeviceId() ?: "",
        "",
        remoteConfig.appVersion,
      )

      Log.e("NEW TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")

      val request = Request.Builder().apply {
          addHeader("Content-Type", "application/json")

          // Integrity endpoint unless forceLegacy, or fallback without mode1dot5. For example:
          // mode1dot5 false, token "CHALLENGE_FAILED", allowFallback true gives fallback true, so
          // oauth/token is used. mode1dot5 true with that same token still uses the integrity
          // endpoint.
          if((mode1dot5 || !fallback) && !forceLegacy){
            url(remoteConfig.apiUrl + "api/v1/mobilevalidation/android/oauth/token")
          } else {
            url(remoteConfig.apiUrl + "oauth/token")
          }

          addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
          addHeader("grant-type", remoteConfig.grantType)
          addHeader("platform", "android")
          addHeader("user-agent", remoteConfig.userAgent)
          addHeader("login-type", "member")
          addHeader("app-version", remoteConfig.appVersion)

          if((mode1dot5 || !fallback) && !forceLegacy){
            post(GsonBuilder().create().toJson(requestBody).toRequestBody())
          } else {
            post(fallbackRequest.toFormBody())
          }

      }.build()


    val response = okHttpClient.newCall(request).execute()

    val body = response.body

    if(response.code == 200) {
      val newToken = body?.string() ?: ""
      if(newToken.isNotEmpty() && !newToken.contains("<")) {
        remoteConfig.sharedPreference.setAccessToken(newToken)
      } else {
        Log.e("TOKEN", "Faulty token: $newToken")
        // Returns straight away, before any parsing or reporting, with the rejected text as a 500
        // error body.
        return Response.error(500, newToken.toResponseBody())
      }
    }

    // Only 500 and 403 bodies are parsed, so any other error code has a null errorResponse and
    // ends in a generic report.
    val errorResponse = if((response.code == 500 || response.code == 403) && body != null)
      body.parseResponse(OauthErrorResponse::class.java)
    else
      null

    return when {
      response.isSuccessful -> {
        Response.success(remoteConfig.sharedPreference.getAccessToken())
      }

      (response.code == 500 || response.code == 403) &&
          (playErrorCodes.contains(errorResponse?.errorCode ?: 0)
              ) -> {
        reportHelper().reportIntegrityBlockEvent(errorResponse)

        // In mode1dot5 a play-integrity block is always retried once against the legacy endpoint,
        // whatever getAllowFallback says. Without mode1dot5 the retry needs getAllowFallback;
        // otherwise, or when the forced retry is blocked again, the block is posted.
        if(mode1dot5 && !forceLegacy){
          // The retry's result is returned as this call's result, and the first response's body is
          // left unread.
          loginUserV2(userName, password, type, true)
        } else if(remoteConfig.allowFallback && !forceLegacy) {
          loginUserV2(userName, password, type, true)
        } else {
          remoteConfig.blockObservable.postValue(true)
          // A block on the forced retry, or with no retry allowed, returns status 600 with the raw
          // body.
          Response.error(600, body!!)
        }
      }

      else -> {
        // With forceLegacy false, any parsed error takes this first branch, even on a fallback
        // call. The two 403 branches below are reached on the forced retry, or, for the last of
        // them, on a non-mode1dot5 fallback call whose 403 gave no parsed error.
        if(((!mode1dot5 && !fallback) || !forceLegacy) && errorResponse != null){
          reportHelper().reportMiddlewareError(remoteConfig, response.code, errorResponse.toBaseError(), "api/v1/mobilevalidation/android/oauth/token")
        } else if(((!mode1dot5 && fallback) || forceLegacy) && response.code == 403 && errorResponse != null){
          reportHelper().reportMiddlewareError(remoteConfig, response.code, errorResponse.toBaseError(), "api/v1/oauth/token")
          remoteConfig.blockObservable.postValue(true)
        } else if(((!mode1dot5 && fallback) || forceLegacy) && response.code == 403){
          reportHelper().reportGenericError(remoteConfig, response.code, -1, response.message,"api/v1/oauth/token")
          remoteConfig.blockObservable.postValue(true)
        } else {
          reportHelper().reportGenericError(remoteConfig, response.code, -1, response.message, "")
        }
        // Every branch here passes the real HTTP status through, unlike loginUser, which maps
        // errors to 500 or errorCode.
        Response.error(response.code, body!!)
      }
    }
  }

  /**
   * Refresh through the form-encoded endpoint, using the refresh_token of the currently stored
   * access token; stores and signals exactly as generateAnonymousToken does.
   */
  open fun refreshToken(): Boolean {
    val formBody: RequestBody = FormBody.Builder()
      .apply {
        add("client_id", remoteConfig.clientId)
        add("refresh_token", remoteConfig.sharedPreference.getAccessToken().refresh_token)
        add("grant_type", "refresh_token")
        add("device_id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        add("platform", "android")
        // The login-type form field is "anonymous" when the stored token has no sub; the
        // login-type header below is always "member".
        add("login-type", if (remoteConfig.sharedPreference.getAccessToken().sub.isNullOrEmpty()) "anonymous" else "member")
      }
      .build()

    Log.e("REFRESH TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")

    remoteConfig.debug

    val request = Request.Builder().apply {
      addHeader("Content-Type", "application/json")
      url(remoteConfig.apiUrl + "oauth/token")
      addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
      addHeader("user-agent", remoteConfig.userAgent)
      addHeader("platform", "android")
      addHeader("grant-type", "refresh_token")
      addHeader("app-version", remoteConfig.appVersion)
      addHeader("login-type", "member")
      post(formBody)
    }.build()

    val response = okHttpClient.newCall(request).execute()

    //Save the token
    when (response.code) {
      200 -> {
        remoteConfig.sharedPreference.setAccessToken(response.body?.string() ?: "")
      }

      403 -> {
        remoteConfig.blockObservable.postValue(true)
      }
    }

    return response.use { it.isSuccessful }
  }

  /**
   * Refresh through the integrity endpoint. The token checks match
   * generateAnonymousTokenIntegrity, except that the fallback is fallbackRefresh.
   */
  open fun refreshTokenIntegrity(): OauthResponse {
    remoteConfig.debug

    val integrityResponse = IntegrityHelpers.getIntegrityTokenFromGoogle(context, okHttpClient, remoteConfig)

    if(integrityResponse.token != "FALLBACK"){
      if(mode1dot5){
        if(integrityResponse.token == "CHALLENGE_BLOCKED"){
          return OauthResponse(BLOCKED)
        } else if(integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED"){
          return OauthResponse(FAIL)
        }
      } else {
        if( (integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
          && remoteConfig.allowFallback){
          return fallbackRefresh()
        } else {
          IntegrityHelpers.shouldBlock(integrityResponse)
        }

        if(integrityResponse.token == "CHALLENGE_BLOCKED" && !remoteConfig.allowFallback){
          return OauthResponse(BLOCKED)
        }

        if((integrityResponse.token.isEmpty() || integrityResponse.token == "CHALLENGE_FAILED")
          && !remoteConfig.allowFallback){
          return OauthResponse(FAIL)
        }
      }
    }

      // Grant type "refresh_token" with the stored refresh_token, so this relies on an access
      // token having been saved earlier.
      val requestBody = IntegrityRequest(
        integrityResponse.token,
        IntegrityHelpers.LoginRequest(
          remoteConfig.clientId,
          null,
          remoteConfig.sharedPreference.getDeviceId() ?: "",
          "refresh_token",
          "Android",
          remoteConfig.userAgent,
          remoteConfig.appVersion,
          remoteConfig.sharedPreference.getAccessToken().refresh_token,
          null,
          null,
          "member",
          null,
        )
      )

      Log.e("REFRESH TOKEN", remoteConfig.sharedPreference.getDeviceId() ?: "NO ID")

      val request = Request.Builder().apply {
        addHeader("Content-Type", "application/json")
        url(remoteConfig.apiUrl + "api/v1/mobilevalidation/android/oauth/token")
        addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        addHeader("user-agent", remoteConfig.userAgent)
        addHeader("platform", "android")
        addHeader("grant-type", "refresh_token")
        addHeader("app-version", remoteConfig.appVersion)
        addHeader("login-type", "member")
        GsonBuilder().create().toJson(requestBody).let {
          post(it.toRequestBody())
        }
      }.build()


    val response = okHttpClient.newCall(request).execute()

    val body = response.body

    // A faulty 200 body is only logged; the stored token stays as it was while SUCCESS is still
    // returned below.
    if(response.code == 200) {
      val newToken = body?.string() ?: ""
      if(newToken.isNotEmpty() && !newToken.contains("<")) {
        remoteConfig.sharedPreference.setAccessToken(newToken)
      } else {
        Log.e("TOKEN", "Faulty token: $newToken")
      }
    }

    val errorResponse = if((response.code == 500 || response.code == 403) && body != null)
      body.parseResponse(OauthErrorResponse::class.java)
    else
      null

    response.close()

    return when {
      response.isSuccessful -> {
        OauthResponse(SUCCESS)
      }

      (response.code == 500 || response.code == 403) &&
          playErrorCodes.contains(errorResponse?.errorCode ?: 0) -> {

        reportHelper().reportIntegrityBlockEvent(errorResponse)
        OauthResponse(BLOCKED, errorResponse)
      }

      else -> {
        if(errorResponse != null){
          reportHelper().reportMiddlewareError(remoteConfig, response.code, errorResponse.toBaseError(), "api/v1/mobilevalidation/android/oauth/token")
        } else {
          reportHelper().reportGenericError(remoteConfig, response.code, -1, response.message, "")
        }
        OauthResponse(FAIL)
      }
    }
  }

  /**
   * Builds the helper from remoteConfig on first call and then reuses it, so every report shares
   * one instance unless the field was set from outside.
   */
  fun reportHelper(): ReportingHelper {
    if(reportingHelper == null){
      reportingHelper = ReportingHelper(remoteConfig)
    }
    return reportingHelper!!
  }
}
