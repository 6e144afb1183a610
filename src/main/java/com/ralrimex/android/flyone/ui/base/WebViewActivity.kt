/*
 * Shows a web page on a screen with a back toolbar and a progress bar that is visible while a page
 * loads; JavaScript and DOM storage are on. When a page that starts loading begins with the
 * success address, the activity sets RESULT_OK and closes. Back walks the page history before
 * leaving.
 */
package com.ralrimex.android.flyone.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows EXTRA_URL under the title EXTRA_TITLE. Reaching EXTRA_SUCCESS_REDIRECT_URL, when given,
 * closes the page with RESULT_OK.
 */
@AndroidEntryPoint
open class WebViewActivity : Hilt_WebViewActivity() {
    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra shows an empty title.
        binding.appbar.toolbarTitle.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_back_light_blue)
        binding.appbar.toolbarProfileIcon.visibility = View.GONE
        binding.appbar.toolbarSettingsIcon.visibility = View.GONE
        binding.appbar.toolbar.setNavigationOnClickListener { finish() }
        val successUrl = intent.getStringExtra(EXTRA_SUCCESS_REDIRECT_URL)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Prefix match: with a success address of a/done, a load of a/done?id=7 closes the
                // screen; a null or empty extra turns the check off.
                if (!successUrl.isNullOrEmpty() && url.startsWith(successUrl)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    // Returns so the progress bar is not shown on a closing screen.
                    return
                }
                binding.toolbarProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.toolbarProgressBar.visibility = View.GONE
            }
        }
        // Without a URL extra, nothing is loaded.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webview.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) binding.webview.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SUCCESS_REDIRECT_URL = "EXTRA_SUCCESS_REDIRECT_URL"
    }
}
