/*
 * Runs one captcha round at a time: presentCaptcha stores a request holding the caller's listener
 * and raises captchaTrigger, and consumeCaptcha lowers it, delivers the result to that request and
 * clears it.
 */
package com.pritarel.tma.base.data.remote.accesstoken.captcha

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pritarel.tma.base.data.remote.RemoteConfig
import javax.inject.Inject

class CaptchaAssistant @Inject constructor(
    val context: Context,
    val remoteConfig: RemoteConfig
) {
    var captchaTrigger = MutableLiveData<Boolean>()
    var captchaRequest: CaptchaRequest? = null

    fun consumeCaptcha(
        completed: Boolean,
        ticket: String,
        seed: String,
        error: Int = 0,
        errorMsg: String = ""
    ) {
        captchaTrigger.value = false
        // With no pending request, the result is dropped.
        captchaRequest?.complete(CaptchaResponse(completed, ticket, seed, error, errorMsg))
        captchaRequest = null
    }

    fun presentCaptcha(completeListener: CaptchaCompletionListener) {
        // Calling again before consumeCaptcha replaces the earlier request, so its listener is
        // never called.
        captchaRequest = CaptchaRequest()
        captchaRequest?.addOnCompletionListener(completeListener)
        captchaTrigger.value = true
    }

}
