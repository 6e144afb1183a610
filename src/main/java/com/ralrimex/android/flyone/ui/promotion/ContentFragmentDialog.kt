/*
 * Shows one content item in a full-size dialog. The dialog has a header with the item's title, a
 * back control and a share button, and a body filled from the item's html field. When the type is
 * "webview", html is loaded as a URL into a WebView set up here; for other types it is rendered as
 * inline markup with a font style appended. For destination items a button is shown that passes
 * the item's code to the listener and closes the dialog. A horizontal image gallery is sized from
 * the screen width. build must be used to create the dialog, since it is the only place that sets
 * mPromo and listener. Header and content are set up in separate try blocks, so a failure in one
 * does not stop the other.
 */
package com.ralrimex.android.flyone.ui.promotion

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import app.dialog.DialogSize
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.ContentType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogPromotionsBinding
import com.ralrimex.android.flyone.utils.PromotionsLinkClickedListener
import com.ralrimex.android.flyone.utils.shareScreenshot
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContentFragmentDialog : Hilt_ContentFragmentDialog<DialogPromotionsBinding>() {

    /**
     * May be null; in that case the promo button only dismisses the dialog.
     */
    var listener: PromotionsLinkClickedListener? = null
    /**
     * Set only by build and not saved in the arguments. init checks isInitialized before some of
     * its uses.
     */
    lateinit var mPromo: ContentFirestore

    companion object {
        const val tag = "PromotionsFragmentDialog"
        fun build(promo: ContentFirestore, listener: PromotionsLinkClickedListener?): ContentFragmentDialog {
            val frg = ContentFragmentDialog()
            // retainInstance keeps this instance across configuration changes, which keeps mPromo
            // and listener, since they live only in fields.
            frg.retainInstance = true
            frg.mPromo = promo
            frg.listener = listener

            return frg
        }
    }

    private fun onCloseClicked(v: View?) {
        dismiss()
    }

    /**
     * Hands the dialog's mainLayout, the file name "promotion.png" and a string resource to
     * shareScreenshot, which decides what is shared and how.
     */
    private fun onShareClicked(binding: DialogPromotionsBinding, v: View?) {
        binding.mainLayout.shareScreenshot(
            context,
            "promotion.png",
            R.string.share_promotion
        )
    }

    /**
     * The listener gets the code before the dialog closes.
     */
    private fun onPromoLinkClicked(v: View?) {
        listener?.onPromotionLinkClicked(mPromo.code)
        dismiss()
    }

    override fun init() {

        // Header setup; an exception here is printed and the content block below still runs.
        try {
            binding?.apply {
                if (this@ContentFragmentDialog::mPromo.isInitialized) {
                    // Clones the header's constraints and links dialog_left_control and
                    // linearLayout4 to each other end to start. applyTo then writes the change
                    // back to the header root. This is done only when mPromo has been set,
                    // together with the title.
                    ConstraintSet().apply {
                        clone(include.root)
                        connect(
                            R.id.dialog_left_control,
                            ConstraintSet.END,
                            R.id.linearLayout4,
                            ConstraintSet.START
                        )
                        connect(
                            R.id.linearLayout4,
                            ConstraintSet.START,
                            R.id.dialog_left_control,
                            ConstraintSet.END
                        )
                        applyTo(include.root)
                    }

                    include.dialogTitle.text = mPromo.title
                }
                include.dialogImgbtnRight.setImageResource(R.drawable.ic_share)
                // Applies a color filter using the transparent color resource to the right (share)
                // button's icon.
                include.dialogImgbtnRight.setColorFilter(
                    resources.getColor(
                        R.color.transparent,
                        null
                    )
                )
                include.dialogLeftControl.visibility = View.VISIBLE
                include.dialogImgbtnLeft.setImageResource(R.drawable.ic_arrow_back)
                include.dialogImgbtnLeft.setColorFilter(
                    resources.getColor(
                        R.color.colorPrimary,
                        null
                    )
                )
                // The left control closes the dialog, and the right image button shares a
                // screenshot of this binding's layout.
                include.dialogLeftControl.setOnClickListener { onCloseClicked(it) }
                include.dialogImgbtnRight.setOnClickListener { onShareClicked(this, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            binding?.apply {
                if (mPromo.type == "webview") {
                    if (this@ContentFragmentDialog::mPromo.isInitialized) {
                        // Turns on JavaScript, DOM storage and database storage, and turns off
                        // file, content and file-URL access. Wide viewport and overview mode make
                        // the page fit the view's width.
                        webContent.settings.apply {
                            javaScriptEnabled = true
                            javaScriptCanOpenWindowsAutomatically = true
                            domStorageEnabled = true
                            databaseEnabled = true
                            useWideViewPort = true
                            loadsImagesAutomatically = true
                            loadWithOverviewMode = true
                            builtInZoomControls = true
                            loadWithOverviewMode = true
                            allowFileAccess = false
                            allowContentAccess = false
                            useWideViewPort = true
                            allowFileAccessFromFileURLs = false
                            allowUniversalAccessFromFileURLs = false
                        }

                        webContent.webChromeClient = WebChromeClient()
                        webContent.webViewClient = object : WebViewClient() {
                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                e: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, e)
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                if (request?.url?.toString()?.startsWith("fb://") == true) {
                                    if (request.url?.host?.contains("profile") == true) {
                                        // intercept this
                                        return true
                                    }
                                }
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                        // For this type, html holds a URL rather than markup.
                        webContent.loadUrl(mPromo.html)
                    }
                } else {
                    // html is treated as markup here. A stylesheet link and a style rule are
                    // appended that set the Montserrat font on p and h3 elements, and the whole
                    // string is loaded with no base URL.
                    webContent.loadDataWithBaseURL(
                        null, "${mPromo.html}" +
                                "<link href='https://fonts.googleapis.com/css?family=Montserrat' rel='stylesheet'> " +
                                "<style>\n" +
                                "p {font-family:Montserrat;} " +
                                "h3 {font-family:Montserrat;}" +
                                "</style>", "text/html", "utf-8", null
                    );
                }

                if (mPromo.type == ContentType.DESTINATION.value) {
                    if (this@ContentFragmentDialog::mPromo.isInitialized) {
                        // The button becomes visible only for DESTINATION items; the click
                        // listener below is set either way.
                        promotionsButton.visibility = View.VISIBLE
                    }
                }

                promotionsButton.setOnClickListener { onPromoLinkClicked(it) }

                // Configure the Destination Holder Adapter
                val metrics = DisplayMetrics()
                // If the fragment has no activity, the metrics stay at their defaults and width is
                // 0.
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                val width = metrics.widthPixels
                // The width in pixels goes to the adapter, which sizes each gallery item from it.
                destinationGallery.adapter = ImagesAdapter(mPromo.images, width)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPromotionsBinding {
        return DialogPromotionsBinding.inflate(inflater, container, false)
    }

    override fun size(): DialogSize {
        return DialogSize.FULL
    }
}
