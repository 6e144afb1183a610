/*
 * A full-screen dialog with a header bar holding a cancel control, an optional action button and a
 * WebView whose content depends on a path and a type. The companion's build creates the instance
 * and stores title, url, type, button label and callback in private fields. init reads those
 * fields to set up the header and button, then hands url and type to initiateWebView, which picks
 * one of four ways to load the content. getFileFromAssets supplies text for asset HTML pages,
 * getCachePDFFallback copies a bundled PDF into the cache directory, and getHtml returns a fixed
 * terms document as markup.
 */
package com.ralrimex.android.flyone.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bumptech.glide.Glide

import app.dialog.DialogSize

import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.WebViewFragmentDialogBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WebViewFragmentDialog : FOBindingBaseDialogFragment<WebViewFragmentDialogBinding>() {

    /**
     * Title shown in the header; stays empty unless build sets it.
     */
    private var title: String = ""
    /**
     * Either a location to load or, when type is "html", the markup itself.
     */
    private var url: String = ""
    /**
     * A null or blank label hides the select button entirely.
     */
    private var button: String? = null
    /**
     * Runs after the dialog has been dismissed by the select button.
     */
    private var onSelect: (() -> Unit)? = null
    /**
     * Only the value "html" changes loading; any other value, including null, falls through to the
     * suffix checks.
     */
    private var type: String? = null

    /**
     * Reads the html file content from the assets folder and returns the content as a string.
     */
    fun getFileFromAssets(context: Context?, name: String): String = context?.let { ctx ->
        return@let try {
            // The buffer is sized from what the stream reports as available, filled by a single
            // read, and decoded with the platform default charset.
            ctx.assets.open(name).use { stream ->
                val size = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                String(buffer)
            }
        } catch (ex: IOException) {
            // On an IOException the trace is printed and an empty string is returned, matching the
            // result for a null context, so callers always get a String.
            ex.printStackTrace()
            ""
        }
    } ?: ""

    /**
     * Does nothing while the binding is null; the progress bar starts invisible and is then driven
     * by the page callbacks below.
     */
    private fun initiateWebView(path: String, type: String?) {
        binding?.let { v ->
            v.progressBar.visibility = View.INVISIBLE
            v.webView.settings.javaScriptEnabled = true
            v.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            v.webView.settings.domStorageEnabled = true
            v.webView.settings.databaseEnabled = true
            v.webView.settings.useWideViewPort = true
            v.webView.settings.loadsImagesAutomatically = true
            v.webView.settings.loadWithOverviewMode = true
            v.webView.settings.builtInZoomControls = true
            v.webView.settings.allowFileAccess = true
            v.webView.settings.allowContentAccess = true
            v.webView.settings.allowFileAccessFromFileURLs = true
            // A plain WebChromeClient is set alongside the settings above that let scripts open
            // windows automatically.
            v.webView.webChromeClient = WebChromeClient()
            // The progress bar appears when each page starts loading and is removed from layout
            // when it finishes.
            v.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    v.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    v.progressBar.visibility = View.VISIBLE
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                }
            }
            if (type == "html") {
                // The null base URL means the markup has no origin for resolving relative links.
                v.webView.loadDataWithBaseURL(null, path, "text/html", "utf-8", null)
            } else if (path.endsWith(".html")) {
                val html = getFileFromAssets(context, path)
                v.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            } else if (path.endsWith(".pdf")) {
                // Only the two loadUrl branches force the WebView visible; the HTML branches leave
                // its visibility as the layout defines it.
                v.webView.visibility = View.VISIBLE
                v.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$path")
            } else {
                v.webView.visibility = View.VISIBLE
                v.webView.loadUrl(path)
            }
        }
    }

    /**
     * Passing false returns the inflated view unattached, leaving attachment to the caller.
     */
    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewFragmentDialogBinding {
        return WebViewFragmentDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Sets up the header and button before loading content, so the cancel control works even while
     * a page is still loading.
     */
    override fun init() {
        binding?.let { v ->
            v.include.dialogRightControl.visibility = View.VISIBLE
            v.include.dialogTextbtnRight.visibility = View.VISIBLE
            v.include.dialogTextbtnRight.text = v.root.context.getString(R.string.cancel)
            v.include.dialogImgbtnRight.visibility = View.GONE
            v.include.dialogRightControl.setOnClickListener {
                dismiss()
            }

            // INVISIBLE rather than GONE keeps the left control's space in the header layout.
            v.include.dialogLeftControl.visibility = View.INVISIBLE
            v.include.dialogImgbtnLeft.visibility = View.INVISIBLE

            v.include.dialogTitle.text = title
            // Glide loads the loading drawable into the progress image view.
            Glide.with(v.root.context).load(R.drawable.flyone_loading).into(v.progressGif)

            // The label is shown only when it is non-null and not blank; on tap the dialog is
            // dismissed first and the callback runs afterwards.
            button?.let {
                if (!it.isBlank()) {
                    v.selectButton.visibility = View.VISIBLE
                    v.selectButton.text = button
                    v.selectButton.setOnClickListener {
                        dismiss()
                        onSelect?.invoke()
                    }
                } else {
                    v.selectButton.visibility = View.GONE
                }
            } ?: run {
                v.selectButton.visibility = View.GONE
            }

            // Loading starts last, after every header and button view has been configured.
            initiateWebView(url, type)
        }
    }

    /**
     * Asks the base dialog for its full-size layout.
     */
    override fun size(): DialogSize {
        return DialogSize.FULL
    }

    /**
     * Copies the bundled asset into a cache file of the same name, overwriting any earlier copy,
     * and returns that File.
     */
    fun getCachePDFFallback(): File {
        val pdfFile = File(requireContext().cacheDir, "Term_and_Conditions_FLYONE_Club_en.pdf")

        try {
            requireContext().assets.open("pdf/Term_and_Conditions_FLYONE_Club_en.pdf").use { inputStream ->
                FileOutputStream(pdfFile).use { outputStream ->
                    val bytes = ByteArray(1024)
                    var read: Int

                    // Copies in 1024-byte chunks; read returns -1 at end of stream, so the
                    // greater-than-zero test ends the loop.
                    while (inputStream.read(bytes).also { read = it } > 0) {
                        outputStream.write(bytes, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            // The error is only logged; the File is still returned and may not exist or may hold
            // only the bytes written before the failure.
            Log.e("PDF", "Couldn't open file")
        }

        return pdfFile
    }

    /**
     * The string is complete HTML markup, so it can be passed as url with type "html" to render it
     * inline.
     */
    fun getHtml(): String {
        return """<h4>SKYWAY Club Terms and Conditions </h4>

<p><strong>1. General Information and Legislation </strong>. </p>
<p>
    1.1. All SKYWAY promotions and offers are subject to terms and conditions specifically pertaining to that offer. <br> 1.2. Benefits of the SKYWAY Club members cannot be combined with other offers. 1.3. In order to benefit from the SKYWAY Club conditions, you must ensure that you are named as a Passenger in a booking. Benefits of the SKYWAY Club members are personal and in case there are changes in the reservation and you are not a passenger in the reservation, the regular fare will be applicable to all remaining passengers and the fare difference shall be paid. Otherwise, the reservation will be cancelled. Also, one of the passengers in the reservation can become a SKYWAY Club member and can keep the benefits for the other passengers in the reservation, by paying the membership fee. <br> 1.4. When applying for a SKYWAY Club membership, accurate and true information must be provided and shall be maintained when using any SKYWAY Club benefits. In case of noncompliance with the above obligations, the company reserves the right to terminate the membership. <br> 1.5. SKYWAY company reserves the right to unilaterally amend these Terms and Conditions at any time by publishing them on the website. <br> 1.6. These Terms and Conditions are subject to the laws of the Republic of Moldova and the nonexclusive jurisdiction of Moldovan Courts.
</p>

<p><strong>2. Eligibility and Registration</strong>. </p>
<p>
    2.1. You can become a SKYWAY Club member (i) via booking while completing the application form and by paying the annual Club membership fee;(ii) or via our Call Center. <br> 2.2. Membership is conditioned to subscription to SKYWAY offers and promotions. When joining the club, you will automatically subscribe for SKYWAY offers and promotions with the email address that was provided when creating the account. <br> 2.3. Membership cancellation can be done at any time.
</p>
<p><strong>3. Types of SKYWAY Club Membership  </strong>. </p>
<p>
    <p><strong>SKYWAY Club </strong>. </p>
    5 EUR discount per flight for 2 passengers in a booking
    <p><strong>SKYWAY Club+ </strong>. </p>
    5 EUR discount per flight and 2 EUR * for luggage and other services for 2 passengers in a booking <br>*for services over 5 EUR
    <p><strong>SKYWAY Family:  </strong>. </p>
    5 EUR discount per flight and 2 EUR * for luggage and other services for 4 passengers in a booking <br>*for services over 5 EUR
    <p><strong>SKYWAY Family+: </strong>. </p>
    5 EUR discount per flight and 2 EUR * for luggage and other services for 6 passengers in a booking <br>*for services over 5 EUR
</p>

<p><strong>4. Payment of the SKYWAY Club Membership Fee </strong>. </p>
<p>
    4.1 To become a SKYWAY Club member, an annual membership fee shall be paid. <br> 4.2. The membership fee is paid annually while booking. <br> 4.3. Payment of the membership fee can be made by bank transfer. <br> 4.4. Upon termination of the subscription, the membership fee is not refunded.<br>
</p>

<p><strong>5.  Benefits of SKYWAY Club Membership </strong>. </p>
<p>
    5.1. SKYWAY Club membership entitles members to special SKYWAY Club fares, which are not available to non-members, and other benefits, depending on the type of membership. <br> 5.2.Benefits can be changed with prior notice. <br> 5.3.The company reserves the right to change, enhance or reduce the benefits at any time. <br> 5.4.Benefits are personal and apply only to you if you are named as a Passenger in a booking and to certain number of passengers (depending on the membership type), if they are in the same booking as you and the total number of passengers in the booking does not exceed the number of admitted beneficiaries in the selected type of membership. <br> 5.5. Benefits are not available for passenger(s) who made a separate booking. <br> 5.6. Benefits are not available for passenger(s) who booked tickets prior to the commencement of the SKYWAY Club membership. <br>
</p>

<p><strong>6. Validity and Termination </strong>. </p>
<p>
    6.1. SKYWAY Club membership commences when the membership fee is paid and the application is accepted. <br> 6.2. The membership is valid for 12 (twelve) calendar months commencing on the day of the acceptance of passenger's application.<br> 6.3. The subscription can be extended starting with one month before the expiry date. The extended term will start on the day immediately subsequent to the expiry date. <br> 6.4. Membership cancellation can be done at any time on passenger's account. <br> 6.5. Once membership is terminated, cancelled or expires, you will not be entitled to the SKYWAY Club benefits. <br>
</p>

<p><strong>7. Privacy Policy  </strong>. </p>
<p>
    a. By registering for Club membership, you agree to SKYWAY processing your data in accordance with the Privacy Policy. <br>
</p>"""
    }

    companion object {

        /**
         * Constant string equal to the class name.
         */
        const val tag = "WebViewFragmentDialog"

        /**
         * The only configuration path shown; type, button and onSelect default to null, which
         * loads by suffix and hides the select button.
         */
        fun build(
            title: String,
            url: String,
            type: String? = null,
            button: String? = null,
            onSelect: (() -> Unit)? = null,
        ): WebViewFragmentDialog {
            return WebViewFragmentDialog().apply {
                // The values are set as plain fields rather than arguments, so a dialog recreated
                // by the system starts with the empty defaults.
                retainInstance = false
                this.title = title
                this.url = url
                this.button = button
                this.onSelect = onSelect
                this.type = type
            }
        }
    }
}
