/*
 * Shows a message's title, HTML description and image in a dialog, filling the views from the view
 * model's messageDetails flow while the view is at least started. Links in the description are
 * rebuilt as clickable spans, so a tap dismisses the dialog and passes the parsed Uri to the
 * callback given to build. The binding exists only between onCreateView and onDestroyView, so view
 * access must stay inside that window. The title bar's left button closes the dialog and the right
 * one opens a share chooser.
 */
package com.ralrimex.android.flyone.ui.messages

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogDestinationBinding
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.invisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.text.parseAsHtml

class MessageDetailsDialogFragment : AnalyticsDialogFragment() {

    private val viewModel by viewModels<MessagesViewModel>()
    private var _binding: DialogDestinationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Set only by build; when it is null, a link tap just dismisses the dialog.
     */
    private var onDeepLinkLick: ((Uri) -> Unit)? = null

    private fun handleDeepLinkUrl(url: String) {
        val uri = Uri.parse(url)
        // The dialog is dismissed before the callback runs, so the callback acts with the dialog
        // already closing.
        dismiss()

        onDeepLinkLick?.invoke(uri)
    }

    // Replaces the URL spans of the text with clickable spans that go through the deep link handler.
    fun makeLinksDeepLinkAware(textView: TextView) {
        val text = textView.text
        // Text without spans cannot carry URL spans, so it is left as it is.
        if (text !is Spannable) return

        // Copies the characters and their spans, so spans can be swapped on the copy before it is
        // assigned back.
        val spannableString = SpannableString(text)
        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        spans.forEach { span ->
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            // Reusing the start, end and flags makes the new span cover exactly the same
            // characters with the same behaviour at its edges.
            val flags = spannableString.getSpanFlags(span)
            val url = span.url

            // Removing the URL span keeps its own link handling from running alongside the new
            // span on a tap.
            spannableString.removeSpan(span)

            val newSpan = object : ClickableSpan() {
                override fun onClick(widget: View) = handleDeepLinkUrl(url!!)

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            spannableString.setSpan(newSpan, start, end, flags)
        }

        textView.text = spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        return DialogDestinationBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            dialogTitleBar.dialogImgbtnRight.invisible()
            dialogTitleBar.dialogImgbtnRight.setImageResource(R.drawable.ic_share_green)
            bookFlightButton.hide()
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work for older details when a newer value arrives; a null
                // value leaves the views as they are.
                viewModel.messageDetails.collectLatest { details ->
                    if (details == null) {
                        return@collectLatest
                    }

                    binding.apply {
                        dialogTitleBar.dialogTitle.setText(details.title)
                        destinationDescription.apply {
                            text = details.description.parseAsHtml()
                            // A ClickableSpan only receives taps with LinkMovementMethod set; the
                            // transparent highlight hides the tap background.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT
                            // Runs after the text and movement method are set, since it reads the
                            // parsed link spans back from the view.
                            makeLinksDeepLinkAware(this)
                        }
                        // Glide loads the image asynchronously into destinationImage.
                        Glide.with(requireContext())
                            .load(details.image)
                            .into(destinationImage)
                    }
                }
            }
        }

        binding.apply {
            dialogTitleBar.dialogImgbtnLeft.setOnClickListener {
                dismiss()
            }
            dialogTitleBar.dialogImgbtnRight.setOnClickListener { onShareClick ->
                val shareIntent = Intent()
                    .setType("text/plain")
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, "This is data to send")
                startActivity(Intent.createChooser(shareIntent, "choose one"))

            }
        }
    }

    override fun size(): DialogSize = DialogSize.FIXED

    companion object {
        const val TAG = "DestinationDialog"
        const val NOTIFICATION_ID = "NOTIFICATION_ID"

        /**
         * The notification id goes into the arguments bundle under NOTIFICATION_ID, while the
         * callback is kept in a field on the new instance.
         */
        fun build(
            notificationId: String,
            onDeepLinkLick: ((Uri) -> Unit)
        ): MessageDetailsDialogFragment {
            return MessageDetailsDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(NOTIFICATION_ID, notificationId)
                }
                it.onDeepLinkLick = onDeepLinkLick
            }
        }
    }

}
