package com.ralrimex.android.flyone

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener (pom.xml): starts the backend stand-in (stubs/backend/server.py) on a free
 * port before the first test of a test JVM and points the app's API at it, as the system property
 * that BuildConfig.API_URL reads; stops it after the last test.
 */
class TestBackend : RunListener() {
    private var server: Process? = null

    override fun testRunStarted(description: Description?) {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val port = process.inputStream.bufferedReader().readLine().split(" ").last()
        System.setProperty("flyone.api.url", "http://127.0.0.1:$port/")
    }

    override fun testRunFinished(result: Result?) {
        server?.destroy()
    }
}
