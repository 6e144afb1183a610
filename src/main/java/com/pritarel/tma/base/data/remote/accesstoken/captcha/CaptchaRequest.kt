/*
 * Holds at most one completion listener, since adding another replaces it; complete forwards the
 * response to it and does nothing if none was added.
 */
package com.pritarel.tma.base.data.remote.accesstoken.captcha

class CaptchaRequest {
    var onCompletionListener: CaptchaCompletionListener? = null

    fun addOnCompletionListener(completionListener: CaptchaCompletionListener) {
        this.onCompletionListener = completionListener
    }

    fun complete(captchaResponse: CaptchaResponse) {
        this.onCompletionListener?.onComplete(captchaResponse)
    }
}
