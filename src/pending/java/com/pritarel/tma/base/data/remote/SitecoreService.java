package com.pritarel.tma.base.data.remote;

import coroutines.context.c_2;

import com.pritarel.tma.base.models.sitecore.SitecoreEventResponse;

import un.p0_2;

import yn.f_2;
import yn.k_2;
import yn.t_2;

// Suspending calls: the last parameter is the coroutine continuation.
public interface SitecoreService {
    /**
     * getBrowserId needs only the client key.
     */
    @f_2("browser/create.json")
    @k_2("user-agent: Android")
    Object getBrowserId(@t_2("client_key") String clientKey, c_2<? super p0_2<SitecoreEventResponse>> continuation);
    /**
     * sendEvent also takes the event message, with the same header and response type.
     */
    @f_2("event/create.json")
    @k_2("user-agent: Android")
    Object sendEvent(@t_2("client_key") String clientKey, @t_2("message") String message, c_2<? super p0_2<SitecoreEventResponse>> continuation);
}
