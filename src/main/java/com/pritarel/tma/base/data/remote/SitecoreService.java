/*
 * Describes two Retrofit GET calls whose relative paths resolve against the Retrofit base URL.
 * Both calls send a fixed user-agent header and the client key as a query parameter. Each one
 * hands the caller the full Retrofit Response, so the caller must check the status itself.
 */
package com.pritarel.tma.base.data.remote;

import kotlin.coroutines.Continuation;

import com.pritarel.tma.base.models.sitecore.SitecoreEventResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

// Suspending calls: the last parameter is the coroutine continuation.
public interface SitecoreService {
    @GET("browser/create.json")
    @Headers("user-agent: Android")
    Object getBrowserId(@Query("client_key") String clientKey, Continuation<? super Response<SitecoreEventResponse>> continuation);
    /**
     * Retrofit URL-encodes message as a second query value next to client_key.
     */
    @GET("event/create.json")
    @Headers("user-agent: Android")
    Object sendEvent(@Query("client_key") String clientKey, @Query("message") String message, Continuation<? super Response<SitecoreEventResponse>> continuation);
}
