package com.pritarel.tma.base.data.remote.accesstoken.captcha

/** Told the outcome of a captcha that CaptchaAssistant presented. */
interface CaptchaCompletionListener {
    fun onComplete(captchaResponse: CaptchaResponse)
}
