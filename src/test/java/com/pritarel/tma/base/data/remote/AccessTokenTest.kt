/*
 * Tests the token handling of AccessTokenInterceptorV2 and AuthManager with real HTTP against a
 * backend process started from a copy of its data file. Every test goes through one client whose
 * interceptor holds an AuthManager on that same client, and the token is kept in preferences that
 * are emptied when each test instance is created. The tests cover getting a first token,
 * refreshing an expired user token, a failed renewal, and how MonitoringInterceptor keeps the
 * Accept-Language header.
 */
package com.pritarel.tma.base.data.remote

import android.app.Application
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Locale

/**
 * The access-token rules of AccessTokenInterceptorV2 and AuthManager against the backend stand-in
 * (stubs/backend/server.py), whose tokens here live five seconds: longer than a slow answer takes to
 * bring one, short enough to expire within the test. Play Integrity is on and its
 * challenge fails, so the app's fallback to the plain token endpoint runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessTokenTest {

    companion object {
        private lateinit var server: Process
        private lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The copy has whatever number followed "tokenSeconds" replaced by 5. The original
            // data file is left unchanged.
            val data = File.createTempFile("backend", ".json").apply { deleteOnExit() }
            data.writeText(File("stubs/backend/data.json").readText()
                .replace(Regex("\"tokenSeconds\": *\\d+"), "\"tokenSeconds\": 5"))
            // --data points the server at the edited copy.
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--data", data.path)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            // The first output line's last word is the port, and the call blocks until that line
            // arrives.
            val port = server.inputStream.bufferedReader().readLine().split(" ").last()
            apiUrl = "http://127.0.0.1:$port/"
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts with no stored token.
     */
    private val preferences = PreferencesHelper(app, "flyone_test").apply { setAccessToken("") }
    private val remoteConfig = RemoteConfig(
        preferences, apiUrl, false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    /**
     * The AuthManager needs the client and the client needs the interceptor, so the AuthManager is
     * supplied after the build.
     */
    private val client = AccessTokenInterceptorV2(mapOf(), remoteConfig).let { interceptor ->
        OkHttpClient.Builder().addInterceptor(interceptor).build()
            .also { interceptor.provideAuthManager(AuthManager(app, null, remoteConfig, it)) }
    }

    /**
     * Runs synchronously, and callers close the response with use.
     */
    private fun get(path: String) = client.newCall(Request.Builder().url(apiUrl + path).build()).execute()

    @Test
    fun firstCallGetsAnAnonymousToken() {
        get("api/v1/content/fees").use { assertEquals(200, it.code) }
        // The first call stored a token with an empty sub, so it belongs to no user.
        val token = preferences.accessToken
        assertTrue(token.access_token.isNotEmpty())
        assertEquals("", token.sub)
    }

    @Test
    fun expiredUserTokenIsRefreshedAndTheCallRetried() {
        // The sign-up posts raw JSON, and the response is closed without being checked.
        val user = """{"username":"ann@example.com","password":"secret123",""" +
            """"profiles":[{"name":{"first":"Ann","last":"Lee"}}]}"""
        client.newCall(Request.Builder().url(apiUrl + "api/v1/users")
            .post(user.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The login stores the user's token, with its sub and refresh token, in the shared
        // preferences.
        val login = AuthManager(app, null, remoteConfig, client).loginUserV2("ann@example.com", "secret123")
        assertEquals(200, login.code())
        val first = preferences.accessToken
        assertTrue(first.sub.isNotEmpty() && first.refresh_token.isNotEmpty())

        // The token's lifetime (a second more than its expires_in) passes.
        Thread.sleep((first.expires_in.toLong() + 1) * 1000 + 500)
        get("api/v1/users/${first.sub}").use { assertEquals(200, it.code) }
        // The refreshed token keeps the same user but has a new access token.
        assertEquals(first.sub, preferences.accessToken.sub)
        assertNotEquals(first.access_token, preferences.accessToken.access_token)
    }

    @Test
    fun failedRenewalClearsTheTokenAndAnswers600() {
        // A user token whose refresh token the server does not know, so the renewal fails.
        preferences.setAccessToken("""{"access_token":"gone","refresh_token":"unknown","sub":"u1","personId":"p1"}""")
        get("api/v1/users/u1").use { assertEquals(600, it.code) }
        // After the failure the stored token string is empty.
        assertEquals("", preferences.stringAccessToken)
    }

    @Test
    fun monitoringHeadersKeepTheLanguageOfTheDefaultHeaders() {
        val sent = mutableListOf<String?>()
        // The network interceptor runs after every application interceptor, so it records the
        // header as actually sent.
        val monitored = client.newBuilder().addInterceptor(MonitoringInterceptor())
            .addNetworkInterceptor { chain -> sent += chain.request().header("Accept-Language"); chain.proceed(chain.request()) }
            .build()
        fun send(headers: Map<String, String>) = monitored.newCall(
            Request.Builder().url(apiUrl + "api/v1/content/fees").headers(headers.toHeaders()).build()
        ).execute().use { assertEquals(200, it.code) }

        val locale = Locale.getDefault()
        Locale.setDefault(Locale("sv", "SE"))
        // The locale is changed only while the default headers are built, and the finally block
        // restores it even if the call fails.
        try { send(remoteConfig.defaultHeaderMap()) } finally { Locale.setDefault(locale) }
        send(mapOf())
        // The first request keeps the language of the headers built under sv-SE, and the request
        // sent with no headers gets "en;q=1".
        assertEquals(listOf("sv-SE", "en;q=1"), sent)
    }
}
