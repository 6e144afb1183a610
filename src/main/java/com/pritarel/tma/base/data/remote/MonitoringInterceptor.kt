package com.pritarel.tma.base.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that injects necessary headers in each backend request.
 */
class MonitoringInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        // Apply monitoring headers
        builder.header("Mobile-App", "True")
        // English only where the request has no Accept-Language, so the sv-SE value from
        // RemoteConfig.defaultHeaderMap is kept.
        if (originalRequest.header("Accept-Language") == null) builder.header("Accept-Language", "en;q=1")

        builder.method(originalRequest.method, originalRequest.body)
        return chain.proceed(builder.build())
    }
}
